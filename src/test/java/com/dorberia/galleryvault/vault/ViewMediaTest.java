package com.dorberia.galleryvault.vault;

import android.content.Intent;
import android.widget.VideoView;

import androidx.viewpager2.widget.ViewPager2;

import com.dorberia.galleryvault.AppFlow;
import com.dorberia.galleryvault.R;
import com.dorberia.galleryvault.activities.MediaSliderActivity;
import com.dorberia.galleryvault.activities.update.VideoPlayerActivity;
import com.dorberia.galleryvault.adapters.MediaSliderAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ViewMediaTest {
    // Job 19: the slider opens on the tapped image of its folder; the player plays the tapped video.
    @Test
    public void viewsImagesInTheSliderAndPlaysVideos() throws Exception {
        Vault.hidden("Images/a.jpg", new byte[]{1});
        File second = Vault.hidden("Images/b.jpg", new byte[]{2});
        File clip = Vault.hidden("Videos/clip.mp4", new byte[]{3});
        MediaSliderActivity slider = AppFlow.open(new Intent(Vault.app(), MediaSliderActivity.class)
                .putExtra("folderName", "Images").putExtra("content", second.getPath()).putExtra("subPath", "/"));
        ViewPager2 pager = slider.findViewById(R.id.preview_viewPager);
        assertEquals(second.getPath(), ((MediaSliderAdapter) pager.getAdapter()).getCurrentItemAt(pager.getCurrentItem()).getContent());

        VideoPlayerActivity player = AppFlow.open(new Intent(Vault.app(), VideoPlayerActivity.class).putExtra("path", clip.getPath()));
        assertEquals(clip.getPath(), shadowOf((VideoView) player.findViewById(R.id.videoView)).getVideoPath());
    }
}
