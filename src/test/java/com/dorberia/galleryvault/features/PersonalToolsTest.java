package com.dorberia.galleryvault.features;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorberia.galleryvault.AppFlow;
import com.dorberia.galleryvault.R;
import com.dorberia.galleryvault.activities.CreatePrivateNoteActivity;
import com.dorberia.galleryvault.activities.HomeScreenActivity;
import com.dorberia.galleryvault.activities.PrivateBrowserActivity;
import com.dorberia.galleryvault.activities.PrivateNotesListingActivity;
import com.dorberia.galleryvault.activities.SetWallpaperActivity;
import com.dorberia.galleryvault.activities.WallpaperActivity;
import com.dorberia.pentabitessentials.pref_manager.AppsKitSDKPreferencesManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PersonalToolsTest {
    private final AppsKitSDKPreferencesManager prefs = AppsKitSDKPreferencesManager.getInstance();
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void createsEditsListsAndDeletesPrivateNotes() {
        PrivateNotesListingActivity list = AppFlow.open(new Intent(app, PrivateNotesListingActivity.class));
        assertEquals(View.VISIBLE, list.findViewById(R.id.no_data).getVisibility());
        AppFlow.click(list.findViewById(R.id.fab));
        CreatePrivateNoteActivity create = AppFlow.next(list);
        AppFlow.click(create.findViewById(R.id.done));
        assertEquals("", prefs.getStringPreferences("PRIVATE_NOTES", ""));
        assertFalse(create.isFinishing());
        ((EditText) create.findViewById(R.id.title_et)).setText("Bank");
        ((EditText) create.findViewById(R.id.note_et)).setText("pin 0000");
        AppFlow.click(create.findViewById(R.id.done));
        assertTrue(create.isFinishing());

        list = AppFlow.open(new Intent(app, PrivateNotesListingActivity.class));
        View row = row(list, R.id.recyclerView, 0);
        assertEquals("Bank", ((TextView) row.findViewById(R.id.title)).getText().toString());
        AppFlow.click(row.findViewById(R.id.main));
        CreatePrivateNoteActivity edit = AppFlow.next(list);
        assertEquals("pin 0000", ((EditText) edit.findViewById(R.id.note_et)).getText().toString());
        ((EditText) edit.findViewById(R.id.note_et)).setText("pin 1111");
        AppFlow.click(edit.findViewById(R.id.done));
        String saved = prefs.getStringPreferences("PRIVATE_NOTES");
        assertTrue(saved, saved.contains("pin 1111") && !saved.contains("pin 0000"));

        list = AppFlow.open(new Intent(app, PrivateNotesListingActivity.class));
        assertEquals(1, ((RecyclerView) list.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        AppFlow.click(row(list, R.id.recyclerView, 0).findViewById(R.id.delete));
        AppFlow.click(AppFlow.dialogView(R.id.yes));
        assertEquals(View.VISIBLE, list.findViewById(R.id.no_data).getVisibility());
        assertFalse(prefs.getStringPreferences("PRIVATE_NOTES").contains("Bank"));
    }

    @Test
    public void homeSearchOpensTheUrlInThePrivateBrowser() {
        HomeScreenActivity home = AppFlow.open(new Intent(app, HomeScreenActivity.class));
        shadowOf(home).clearNextStartedActivities();
        AppFlow.click(home.findViewById(R.id.search));
        assertNull(shadowOf(home).getNextStartedActivity());
        ((EditText) home.findViewById(R.id.search_et)).setText("example.com");
        AppFlow.click(home.findViewById(R.id.search));
        PrivateBrowserActivity browser = AppFlow.next(home);
        assertEquals("example.com", browser.getIntent().getStringExtra("SEARCH_URL"));
        WebView web = browser.findViewById(R.id.webView);
        assertEquals("http://example.com", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void pickedWallpaperBecomesTheHomeBackground() throws Exception {
        prefs.addInPreferences("WALLPAPERS_LST", Arrays.asList("file:///wall/one.jpg", "file:///wall/two.jpg"));
        WallpaperActivity gallery = AppFlow.open(new Intent(app, WallpaperActivity.class));
        AppFlow.click(row(gallery, R.id.recyclerView, 1).findViewById(R.id.wallpaper));
        SetWallpaperActivity preview = AppFlow.next(gallery);
        assertEquals("file:///wall/two.jpg", preview.getIntent().getStringExtra("WALLPAPER_PATH"));
        AppFlow.click(preview.findViewById(R.id.set_wallpaper));
        assertEquals("file:///wall/two.jpg", prefs.getStringPreferences("HOME_WALLPAPER"));
        assertTrue(preview.isFinishing());

        HomeScreenActivity home = AppFlow.open(new Intent(app, HomeScreenActivity.class));
        Object request = home.findViewById(R.id.background).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        java.lang.reflect.Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        assertEquals("file:///wall/two.jpg", model.get(request));
    }

    private static View row(Activity activity, int recyclerId, int position) {
        RecyclerView recycler = activity.findViewById(recyclerId);
        RecyclerView.ViewHolder holder = recycler.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }
}
