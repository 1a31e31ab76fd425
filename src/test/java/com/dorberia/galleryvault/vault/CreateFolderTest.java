package com.dorberia.galleryvault.vault;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dorberia.galleryvault.AppFlow;
import com.dorberia.galleryvault.R;
import com.dorberia.galleryvault.activities.update.UpdatedMainActivity;
import com.dorberia.galleryvault.models.FoldersModel;
import com.dorberia.pentabitessentials.pref_manager.AppsKitSDKPreferencesManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CreateFolderTest {
    // The rewarded ad stand-in loads nothing, and the folder is still created.
    @Test
    public void createsACustomFolderAfterTheRewardedAd() {
        UpdatedMainActivity vault = Vault.openVault();
        AppFlow.click(vault.findViewById(R.id.add_folder));
        assertFalse(Vault.dialog().getButton(android.app.AlertDialog.BUTTON_POSITIVE).isEnabled());
        Vault.answer(R.id.folderName_ET, "Trips");
        assertTrue(Vault.vaultFile("Trips").isDirectory());
        boolean listed = false;
        for (FoldersModel f : Vault.albums(vault).getFoldersList().getValue()) listed |= "Trips".equals(f.getTitle());
        assertTrue(listed);
    }

    // After Home pressed inside Videos, a new start's vault adds a folder at its root, in both designs.
    @Test
    public void addsAFolderAtTheRootAfterANewStart() {
        Vault.grantStorage();
        for (String name : new String[]{"Work", "Old"}) { // the newer design, then the older one
            AppsKitSDKPreferencesManager.getInstance().addInPreferences("IS_DESIGN_UI_5", name.equals("Work"));
            FragmentActivity vault = Vault.unlockVault();
            AppFlow.click(((RecyclerView) vault.findViewById(R.id.rv_folders)).getChildAt(1));
            AppFlow.pressHome(vault);
            vault = Vault.unlockVault();
            AppFlow.click(vault.findViewById(R.id.add_folder));
            Vault.answer(R.id.folderName_ET, name);
            assertTrue(Vault.vaultFile(name).isDirectory());
            assertTrue(Vault.albums(vault).getFoldersList().getValue().stream().anyMatch(f -> name.equals(f.getTitle())));
        }
    }
}
