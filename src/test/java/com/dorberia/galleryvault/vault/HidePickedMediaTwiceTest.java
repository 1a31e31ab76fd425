package com.dorberia.galleryvault.vault;

import android.app.Activity;
import android.content.Intent;

import com.dorberia.galleryvault.AppFlow;
import com.dorberia.galleryvault.R;
import com.dorberia.galleryvault.activities.HomeScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** In a class of its own: the file provider keeps the first Application's folders. */
@RunWith(RobolectricTestRunner.class)
public class HidePickedMediaTwiceTest {
    // An image picked again under the same name, with other content, is kept beside the first, which stays.
    @Test
    public void aPickedImageNamedLikeAHiddenOneKeepsBoth() throws Exception {
        Intent result = new Intent().setData(Vault.deviceFile("beach.jpg", new byte[]{1}));
        Vault.grantStorage();
        HomeScreenActivity home = Vault.unlock();
        for (byte b = 1; b <= 2; b++) {
            Vault.deviceFile("beach.jpg", new byte[]{b});
            AppFlow.click(home.findViewById(R.id.add));
            AppFlow.click(home.findViewById(R.id.photos));
            shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivityForResult().intent, Activity.RESULT_OK, result);
            AppFlow.idle();
        }
        assertArrayEquals(new byte[]{1}, Files.readAllBytes(Vault.vaultFile("Images/beach.jpg").toPath()));
        assertEquals(2, Vault.vaultFile("Images").list().length);
    }
}
