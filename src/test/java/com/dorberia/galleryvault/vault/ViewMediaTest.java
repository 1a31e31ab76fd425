package com.dorberia.galleryvault.vault;

import android.content.Intent;
import android.view.View;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dorberia.galleryvault.AppFlow;
import com.dorberia.galleryvault.R;
import com.dorberia.galleryvault.activities.MainActivity;
import com.dorberia.galleryvault.activities.MediaSliderActivity;
import com.dorberia.galleryvault.activities.update.UpdatedMainActivity;
import com.dorberia.galleryvault.activities.update.VideoPlayerActivity;
import com.dorberia.galleryvault.adapters.MediaSliderAdapter;
import com.dorberia.pentabitessentials.pref_manager.AppsKitSDKPreferencesManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ViewMediaTest {
    // The slider opens on the tapped image of its folder; the player plays the tapped video.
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

    // Older design from the launcher: a video tapped in Videos shows in the slider.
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

    // A video that is not the first of its folder opens in the slider on that video.
    @Test
    public void opensTheTappedVideoOfItsFolderInTheSlider() throws Exception {
        Vault.hidden("Videos/a.mp4", new byte[]{1});
        File[] listed = Vault.hidden("Videos/b.mp4", new byte[]{2}).getParentFile().listFiles();
        File second = listed[listed.length - 1]; // the folder lists it after the other one
        MediaSliderActivity slider = AppFlow.open(new Intent(Vault.app(), MediaSliderActivity.class)
                .putExtra("folderName", "Videos").putExtra("content", second.getPath()).putExtra("subPath", "/"));
        ViewPager2 pager = slider.findViewById(R.id.preview_viewPager);
        assertEquals(second.getPath(), ((MediaSliderAdapter) pager.getAdapter()).getCurrentItemAt(pager.getCurrentItem()).getContent());
    }

    // A voice note the player cannot read (a corrupt file) is refused without closing the app.
    @Test
    @Config(qualifiers = "h2000dp") // a tall screen, so every folder row is laid out
    public void aCorruptVoiceNoteDoesNotCloseTheApp() throws Exception {
        File note = Vault.hidden("Voice Note/note.mp3", new byte[]{4});
        ShadowMediaPlayer.addException(DataSource.toDataSource(note.getPath()), new IOException("corrupt"));
        Vault.grantStorage();
        UpdatedMainActivity vault = Vault.unlockVault();
        AppFlow.click(((RecyclerView) vault.findViewById(R.id.rv_folders)).getChildAt(3));
        View album = vault.getSupportFragmentManager().findFragmentByTag("Voice Note").requireView();
        AppFlow.click(Vault.firstRow(album.findViewById(R.id.album_RV)));
        assertEquals(View.GONE, album.findViewById(R.id.bottomNav_cardView).getVisibility());
    }
}
