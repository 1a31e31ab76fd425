package com.dorberia.galleryvault.vault;

import android.content.Intent;

import com.dorberia.galleryvault.AppFlow;
import com.dorberia.galleryvault.R;
import com.dorberia.galleryvault.activities.update.UpdatedRecyclerBinActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class RecycleBinTest {
    // The bin lists its items; restore brings a folder back into GalleryVault/Restored, delete removes one for good, empty clears the rest.
    @Test
    public void restoresDeletesAndEmptiesTheRecycleBin() throws Exception {
        File bin = new File(Vault.app().getFilesDir(), "MY_VAULT_BIN_FILE_DATA");
        new File(bin, "Trip").mkdirs();
        Files.write(new File(bin, "Trip/day1.jpg").toPath(), new byte[]{5});
        Files.write(new File(bin, "a.jpg").toPath(), new byte[]{1});
        Files.write(new File(bin, "b.jpg").toPath(), new byte[]{2});
        UpdatedRecyclerBinActivity screen = AppFlow.open(new Intent(Vault.app(), UpdatedRecyclerBinActivity.class));

        AppFlow.click(Vault.firstRow(screen.findViewById(R.id.album_RV)));
        AppFlow.click(Vault.sheet(screen).findViewById(R.id.restore));
        assertArrayEquals(new byte[]{5}, Files.readAllBytes(Vault.vaultFile("Restored/Trip/day1.jpg").toPath()));
        assertFalse(new File(bin, "Trip").exists());

        AppFlow.click(Vault.firstRow(screen.findViewById(R.id.album_RV)));
        AppFlow.click(Vault.sheet(screen).findViewById(R.id.permanent_delete));
        Vault.answer(0, null);
        assertEquals(1, bin.list().length);

        AppFlow.click(screen.findViewById(R.id.delete_all));
        Vault.answer(0, null);
        assertFalse(bin.exists() && bin.list().length > 0);
    }
}
