package com.dorberia.galleryvault.vault;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dorberia.galleryvault.AppFlow;
import com.dorberia.galleryvault.R;
import com.dorberia.galleryvault.activities.update.UpdatedMainActivity;
import com.dorberia.pentabitessentials.pref_manager.AppsKitSDKPreferencesManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UnhideTest {
    // "unhide" on a folder copies its files to Download/VaultRecover/<folder> and removes them from the vault.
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

    // From the launcher: a picture unhidden from the slider and a video from the player land in
    // Download/VaultRecover and leave their vault folder and its list; the older design's slider likewise.
    @Test
    public void unhidesFromTheSliderAndThePlayer() throws Exception {
        DeviceMediaStore.install(new File(Vault.app().getCacheDir(), "storage"));
        File photo = Vault.hidden("Images/a.jpg", new byte[]{1});
        File clip = Vault.hidden("Videos/clip.mp4", new byte[]{2});
        Vault.grantStorage();
        UpdatedMainActivity vault = Vault.unlockVault();
        unhideFromViewer(vault, 0, photo);
        AppFlow.click(vault.getSupportFragmentManager().findFragmentByTag("Images").requireView().findViewById(R.id.back_IV));
        unhideFromViewer(vault, 1, clip);
    }

    @Test
    public void unhidesFromTheOlderSlider() throws Exception {
        DeviceMediaStore.install(new File(Vault.app().getCacheDir(), "storage"));
        AppsKitSDKPreferencesManager.getInstance().addInPreferences("IS_DESIGN_UI_5", false);
        File photo = Vault.hidden("Images/a.jpg", new byte[]{1});
        Vault.grantStorage();
        unhideFromViewer(Vault.unlockVault(), 0, photo);
    }

    /** The folder at {@code row} and its only file opened, the file unhidden with the lock icon, the viewer left. */
    private static void unhideFromViewer(FragmentActivity vault, int row, File file) throws Exception {
        AppFlow.click(((RecyclerView) vault.findViewById(R.id.rv_folders)).getChildAt(row));
        String album = file.getParentFile().getName();
        AppFlow.click(Vault.firstRow(vault.getSupportFragmentManager().findFragmentByTag(album).requireView().findViewById(R.id.album_RV)));
        Activity viewer = AppFlow.next(vault);
        AppFlow.click(viewer.findViewById(R.id.icLock_IV));
        Vault.answer(0, null);
        for (int i = 0; i < 100 && file.exists(); i++) { Thread.sleep(20); AppFlow.idle(); }
        if (!viewer.isFinishing()) viewer.onBackPressed(); // the slider stays open
        AppFlow.back(viewer, vault);
        assertFalse(file.exists());
        assertTrue(Vault.albums(vault).getMediaMap().getValue().get(album).isEmpty());
        File[] recovered = new File(DeviceMediaStore.root, "Download/VaultRecover").listFiles((dir, name) -> name.endsWith(file.getName()));
        assertEquals(1, recovered.length);
    }
}
