package com.dorberia.galleryvault.vault;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.dorberia.galleryvault.AppFlow;
import com.dorberia.galleryvault.R;
import com.dorberia.galleryvault.activities.update.UpdatedMainActivity;
import com.dorberia.galleryvault.activities.update.UpdatedRecyclerBinActivity;
import com.dorberia.galleryvault.models.MediaModel;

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
    // Job 14 (issue 5): an image picked with ACTION_OPEN_DOCUMENT is copied into GalleryVault/Images, listed, binned and restored.
    @Test
    public void hidesPickedImageIntoTheVault() throws Exception {
        Uri uri = Vault.deviceFile("beach.jpg", new byte[]{1, 2, 3});
        UpdatedMainActivity vault = Vault.openVault();
        AppFlow.click(vault.findViewById(R.id.image_fab));
        ShadowActivity.IntentForResult chooser = shadowOf(vault).getNextStartedActivityForResult();
        Intent pick = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        shadowOf(vault).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(uri));
        AppFlow.idle();

        File hidden = Vault.vaultFile("Images/beach.jpg");
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(hidden.toPath()));
        boolean listed = false;
        for (MediaModel m : Vault.albums(vault).getMediaList().getValue()) listed |= hidden.getPath().equals(m.getContent());
        assertTrue(listed);

        Vault.albums(vault).moveToRecycleBin(hidden.getPath()); // issue 5: to the bin and back
        assertFalse(hidden.exists());
        UpdatedRecyclerBinActivity bin = AppFlow.open(new Intent(vault, UpdatedRecyclerBinActivity.class));
        AppFlow.click(Vault.firstRow(bin.findViewById(R.id.album_RV)));
        AppFlow.click(Vault.sheet(bin).findViewById(R.id.restore));
        assertTrue(Vault.vaultFile("Restored/beach.jpg").exists());
    }
}
