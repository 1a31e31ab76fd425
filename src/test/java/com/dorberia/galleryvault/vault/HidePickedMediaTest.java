package com.dorberia.galleryvault.vault;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;

import com.dorberia.galleryvault.AppFlow;
import com.dorberia.galleryvault.R;
import com.dorberia.galleryvault.activities.HomeScreenActivity;
import com.dorberia.galleryvault.activities.update.UpdatedMainActivity;
import com.dorberia.galleryvault.activities.update.UpdatedRecyclerBinActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HidePickedMediaTest {
    // Two images picked with ACTION_OPEN_DOCUMENT from Home → Add → Photos land in
    // GalleryVault/Images before the vault was ever opened; the vault lists them, bins one and restores it.
    @Test
    public void hidesPickedImagesFromHomeIntoTheVault() throws Exception {
        ClipData picked = ClipData.newRawUri("", Vault.deviceFile("beach.jpg", new byte[]{1, 2, 3}));
        picked.addItem(new ClipData.Item(Vault.deviceFile("dunes.jpg", new byte[]{4})));
        Vault.grantStorage();
        HomeScreenActivity home = Vault.unlock();
        AppFlow.click(home.findViewById(R.id.add));
        AppFlow.click(home.findViewById(R.id.photos));
        ShadowActivity.IntentForResult chooser = shadowOf(home).getNextStartedActivityForResult();
        Intent pick = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        Intent result = new Intent();
        result.setClipData(picked);
        shadowOf(home).receiveResult(chooser.intent, Activity.RESULT_OK, result);
        AppFlow.idle();

        File hidden = Vault.vaultFile("Images/beach.jpg");
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(hidden.toPath()));
        assertArrayEquals(new byte[]{4}, Files.readAllBytes(Vault.vaultFile("Images/dunes.jpg").toPath()));
        AppFlow.click(home.findViewById(R.id.private_folder));
        UpdatedMainActivity vault = AppFlow.next(home);
        assertEquals(2, Vault.albums(vault).getFoldersList().getValue().get(0).getItemsCount()); // Images

        Vault.albums(vault).moveToRecycleBin(hidden.getPath()); // to the bin and back
        assertFalse(hidden.exists());
        UpdatedRecyclerBinActivity bin = AppFlow.open(new Intent(vault, UpdatedRecyclerBinActivity.class));
        AppFlow.click(Vault.firstRow(bin.findViewById(R.id.album_RV)));
        AppFlow.click(Vault.sheet(bin).findViewById(R.id.restore));
        assertTrue(Vault.vaultFile("Restored/beach.jpg").exists());
    }
}
