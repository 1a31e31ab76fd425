package com.dorberia.galleryvault.vault;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dorberia.galleryvault.AppFlow;
import com.dorberia.galleryvault.R;
import com.dorberia.galleryvault.activities.update.UpdatedMainActivity;
import com.dorberia.galleryvault.utils.FoldersActions;
import com.dorberia.pentabitessentials.pref_manager.AppsKitSDKPreferencesManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp") // a tall screen, so every folder row is laid out
public class FolderLockTest {
    // A pro user locks a folder; a locked folder can't be deleted, and opening it asks the password (a wrong one is refused).
    @Test
    public void locksAFolderWithAPassword() throws Exception {
        AppsKitSDKPreferencesManager.getInstance().addInPreferences("IS_PRO_SUBSCRIPTION", true);
        File secret = Vault.hidden("Secret/a.jpg", new byte[]{1}).getParentFile();
        UpdatedMainActivity vault = Vault.openVault();
        AppFlow.click(Vault.actions(vault, secret.getPath()).findViewById(R.id.password));
        ((EditText) Vault.dialog().findViewById(R.id.confirm_password)).setText("s3cret");
        Vault.answer(R.id.password, "s3cret");
        assertTrue(FoldersActions.getInstance().isLocked(secret.getPath()));
        AppFlow.click(Vault.actions(vault, secret.getPath()).findViewById(R.id.delete));
        assertEquals(vault.getString(R.string.please_remove_password_to_perform_this_action), ShadowToast.getTextOfLatestToast());
        assertTrue(secret.exists());

        RecyclerView folders = vault.findViewById(R.id.rv_folders);
        AppFlow.click(folders.getChildAt(folders.getAdapter().getItemCount() - 1));
        Vault.answer(R.id.password, "guess");
        assertEquals(vault.getString(R.string.password_is_incorrect), ShadowToast.getTextOfLatestToast());
        assertNull(vault.getSupportFragmentManager().findFragmentByTag("Secret"));
        Vault.answer(R.id.password, "s3cret");
        assertNotNull(vault.getSupportFragmentManager().findFragmentByTag("Secret"));
    }
}
