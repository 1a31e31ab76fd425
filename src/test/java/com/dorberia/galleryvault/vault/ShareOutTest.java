package com.dorberia.galleryvault.vault;

import android.content.Intent;
import android.net.Uri;

import com.dorberia.galleryvault.AppFlow;
import com.dorberia.galleryvault.R;
import com.dorberia.galleryvault.activities.MediaSliderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShareOutTest {
    // "share" in the viewer offers the image to other apps through a chooser with a readable FileProvider uri.
    @Test
    public void sharesAnImageOutThroughAChooser() throws Exception {
        File photo = Vault.hidden("Images/a.jpg", new byte[]{4, 2});
        MediaSliderActivity slider = AppFlow.open(new Intent(Vault.app(), MediaSliderActivity.class)
                .putExtra("folderName", "Images").putExtra("content", photo.getPath()).putExtra("subPath", "/"));
        AppFlow.click(slider.findViewById(R.id.icShare_IV));
        Intent chooser = shadowOf(slider).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(Vault.app().getPackageName() + ".fileprovider", uri.getAuthority());
        assertEquals("/gallery_vault/Images/a.jpg", uri.getPath());
    }
}
