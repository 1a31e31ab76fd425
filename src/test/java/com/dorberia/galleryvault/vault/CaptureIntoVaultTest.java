package com.dorberia.galleryvault.vault;

import android.app.Activity;
import android.net.Uri;
import android.provider.MediaStore;

import com.dorberia.galleryvault.AppFlow;
import com.dorberia.galleryvault.R;
import com.dorberia.galleryvault.activities.update.UpdatedMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CaptureIntoVaultTest {
    // The camera's photo, taken into a media-store row, is copied into GalleryVault/Images.
    @Test
    public void capturesAPhotoIntoTheVault() throws Exception {
        DeviceMediaStore.install(new File(Vault.app().getCacheDir(), "storage"));
        UpdatedMainActivity vault = Vault.openVault();
        AppFlow.click(vault.findViewById(R.id.take_photo));
        ShadowActivity.IntentForResult camera = shadowOf(vault).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File shot = DeviceMediaStore.fileOf(output);
        shot.getParentFile().mkdirs();
        Files.write(shot.toPath(), new byte[]{3, 1, 4});
        shadowOf(vault).receiveResult(camera.intent, Activity.RESULT_OK, null);
        AppFlow.idle();
        assertArrayEquals(new byte[]{3, 1, 4}, Files.readAllBytes(Vault.vaultFile("Images/" + shot.getName()).toPath()));
    }
}
