package com.dorberia.galleryvault.vault;

import android.content.Intent;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dorberia.galleryvault.AppFlow;
import com.dorberia.galleryvault.R;
import com.dorberia.galleryvault.activities.MainActivity;
import com.dorberia.galleryvault.activities.MediaSliderActivity;
import com.dorberia.galleryvault.activities.update.VideoPlayerActivity;
import com.dorberia.galleryvault.adapters.MediaSliderAdapter;
import com.dorberia.pentabitessentials.pref_manager.AppsKitSDKPreferencesManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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

    // Issue 20, older design from the launcher: a video tapped in Videos shows in the slider.
    @Test
    public void showsAVideoOfVideosInTheOlderSlider() throws Exception {
        AppsKitSDKPreferencesManager.getInstance().addInPreferences("IS_DESIGN_UI_5", false);
        File clip = Vault.hidden("Videos/clip.mp4", new byte[]{3});
        Vault.grantStorage();
        MainActivity home = Vault.unlock();
        AppFlow.click(((RecyclerView) home.findViewById(R.id.rv_folders)).getChildAt(1));
        AppFlow.click(Vault.firstRow(home.getSupportFragmentManager().findFragmentByTag("Videos").requireView().findViewById(R.id.album_RV)));
        ViewPager2 pager = AppFlow.<MediaSliderActivity>next(home).findViewById(R.id.preview_viewPager);
        assertNotNull("the pager has no pages", pager.getAdapter());
        assertEquals(clip.getPath(), ((MediaSliderAdapter) pager.getAdapter()).getCurrentItemAt(pager.getCurrentItem()).getContent());
    }
}
