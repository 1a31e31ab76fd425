package com.dorberia.galleryvault.vault;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.dorberia.galleryvault.AppFlow;
import com.dorberia.galleryvault.activities.update.UpdatedMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ShareIntoVaultTest {
    // Job 16: a video shared from another app reaches the share alias and is locked into GalleryVault/Videos.
    @Test
    public void locksMediaSharedFromAnotherApp() throws Exception {
        Uri clip = Vault.deviceFile("clip.mp4", new byte[]{9, 8});
        Intent send = new Intent(Intent.ACTION_SEND).setType("video/mp4").putExtra(Intent.EXTRA_STREAM, clip)
                .setPackage(Vault.app().getPackageName());
        ResolveInfo target = Vault.app().getPackageManager().resolveActivity(send, 0);
        assertEquals(UpdatedMainActivity.class.getName(), target.activityInfo.targetActivity);
        Vault.grantStorage();
        Vault.vaultFile("Videos").mkdirs(); // the vault was opened before (its default folders exist)
        UpdatedMainActivity vault = AppFlow.open(send.setClassName(Vault.app(), target.activityInfo.targetActivity));
        assertArrayEquals(new byte[]{9, 8}, Files.readAllBytes(Vault.vaultFile("Videos/clip.mp4").toPath()));
        assertTrue(vault.isFinishing());
    }
}
