package com.dorberia.galleryvault.vault;

import com.dorberia.galleryvault.AppFlow;
import com.dorberia.galleryvault.R;
import com.dorberia.galleryvault.activities.update.UpdatedMainActivity;
import com.dorberia.galleryvault.utils.FoldersActions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RenameItemTest {
    // "rename" gives the item the typed name and keeps its extension.
    @Test
    public void renamesAnItemKeepingItsExtension() throws Exception {
        File photo = Vault.hidden("Images/IMG_001.jpg", new byte[]{7});
        UpdatedMainActivity vault = Vault.openVault();
        AppFlow.click(Vault.actions(vault, photo.getPath()).findViewById(R.id.rename));
        Vault.answer(R.id.folderName_ET, "  beach  ");
        assertFalse(photo.exists());
        assertTrue(Vault.vaultFile("Images/beach.jpg").exists());
    }

    // A locked folder renamed to the name it already has stays locked.
    @Test
    public void renamingALockedFolderToItsOwnNameKeepsItLocked() throws Exception {
        File secret = Vault.hidden("Secret/a.jpg", new byte[]{1}).getParentFile();
        FoldersActions.getInstance().setPassword(secret.getPath(), "s3cret");
        UpdatedMainActivity vault = Vault.openVault();
        AppFlow.click(Vault.actions(vault, secret.getPath()).findViewById(R.id.rename));
        Vault.answer(R.id.folderName_ET, "Secret");
        assertTrue(secret.exists());
        assertTrue(FoldersActions.getInstance().isLocked(secret.getPath()));
    }
}
