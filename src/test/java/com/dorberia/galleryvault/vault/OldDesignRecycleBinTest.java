package com.dorberia.galleryvault.vault;

import android.content.Intent;

import com.dorberia.galleryvault.AppFlow;
import com.dorberia.galleryvault.R;
import com.dorberia.galleryvault.activities.RecyclerBinActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class OldDesignRecycleBinTest {
    // Older design: RecyclerBinActivity restores a binned file into GalleryVault/Restored.
    @Test
    public void restoresFromTheOlderRecycleBin() throws Exception {
        File bin = new File(Vault.app().getFilesDir(), "MY_VAULT_BIN_FILE_DATA");
        bin.mkdirs();
        Files.write(new File(bin, "a.jpg").toPath(), new byte[]{1});
        RecyclerBinActivity screen = AppFlow.open(new Intent(Vault.app(), RecyclerBinActivity.class));
        AppFlow.click(Vault.firstRow(screen.findViewById(R.id.album_RV)));
        AppFlow.click(Vault.sheet(screen).findViewById(R.id.restore));
        assertTrue(Vault.vaultFile("Restored/a.jpg").exists());
        assertFalse(new File(bin, "a.jpg").exists());
    }
}
