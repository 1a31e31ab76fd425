package com.dorberia.galleryvault.vault;

import com.dorberia.galleryvault.AppFlow;
import com.dorberia.galleryvault.R;
import com.dorberia.galleryvault.activities.update.UpdatedMainActivity;
import com.dorberia.galleryvault.models.FoldersModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CreateFolderTest {
    // Job 18 (issue 4): the rewarded ad stand-in loads nothing, and the folder is still created.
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
}
