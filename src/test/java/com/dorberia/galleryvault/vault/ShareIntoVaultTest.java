package com.dorberia.galleryvault.vault;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.dorberia.galleryvault.AppFlow;
import com.dorberia.galleryvault.activities.update.UpdatedMainActivity;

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
public class ShareIntoVaultTest {
    // A picture shared from another app, before the vault was ever opened, reaches the share
    // alias and is locked into GalleryVault/Images; the device's copy is removed once it is there.
    @Test
    public void locksMediaSharedFromAnotherApp() throws Exception {
        Uri photo = Vault.deviceFile("photo.jpg", new byte[]{9, 8});
        Vault.grantStorage();
        AppFlow.pressHome(Vault.unlock());
        Intent send = new Intent(Intent.ACTION_SEND).setType("image/jpeg").putExtra(Intent.EXTRA_STREAM, photo)
                .setPackage(Vault.app().getPackageName());
        ResolveInfo target = Vault.app().getPackageManager().resolveActivity(send, 0);
        assertEquals(UpdatedMainActivity.class.getName(), target.activityInfo.targetActivity);
        UpdatedMainActivity vault = AppFlow.open(send.setClassName(Vault.app(), target.activityInfo.targetActivity));
        assertArrayEquals(new byte[]{9, 8}, Files.readAllBytes(Vault.vaultFile("Images/photo.jpg").toPath()));
        assertFalse(new File(Vault.app().getCacheDir(), "photo.jpg").exists());
        assertTrue(vault.isFinishing());
    }
}
