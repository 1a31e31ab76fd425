package com.dorberia.galleryvault.vault;

import com.dorberia.galleryvault.AppFlow;
import com.dorberia.galleryvault.R;
import com.dorberia.galleryvault.activities.update.UpdatedMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class UnhideTest {
    // Job 20: "unhide" on a folder copies its files to Download/VaultRecover/<folder> and removes them from the vault.
    @Test
    public void unhidesAFolderToDownloadVaultRecover() throws Exception {
        File storage = new File(Vault.app().getCacheDir(), "storage");
        DeviceMediaStore.install(storage);
        File trips = Vault.hidden("Trips/a.jpg", new byte[]{6, 6}).getParentFile();
        UpdatedMainActivity vault = Vault.openVault();
        AppFlow.click(Vault.actions(vault, trips.getPath()).findViewById(R.id.unhide));
        Vault.answer(0, null);
        for (int i = 0; i < 100 && trips.exists(); i++) { Thread.sleep(20); AppFlow.idle(); }
        assertFalse(trips.exists());
        File[] recovered = new File(storage, "Download/VaultRecover/Trips").listFiles();
        assertEquals(1, recovered.length);
        assertArrayEquals(new byte[]{6, 6}, Files.readAllBytes(recovered[0].toPath()));
    }
}
