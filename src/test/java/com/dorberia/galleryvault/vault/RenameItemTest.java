package com.dorberia.galleryvault.vault;

import com.dorberia.galleryvault.AppFlow;
import com.dorberia.galleryvault.R;
import com.dorberia.galleryvault.activities.update.UpdatedMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RenameItemTest {
    // Job 24: "rename" gives the item the typed name and keeps its extension.
    @Test
    public void renamesAnItemKeepingItsExtension() throws Exception {
        File photo = Vault.hidden("Images/IMG_001.jpg", new byte[]{7});
        UpdatedMainActivity vault = Vault.openVault();
        AppFlow.click(Vault.actions(vault, photo.getPath()).findViewById(R.id.rename));
        Vault.answer(R.id.folderName_ET, "  beach  ");
        assertFalse(photo.exists());
        assertTrue(Vault.vaultFile("Images/beach.jpg").exists());
    }
}
