package com.dorberia.galleryvault.vault;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorberia.galleryvault.AppFlow;
import com.dorberia.galleryvault.R;
import com.dorberia.galleryvault.activities.update.UpdatedMainActivity;
import com.dorberia.galleryvault.fragments.update.UpdatedAlbumFragment;
import com.dorberia.galleryvault.fragments.update.UpdatedHomeAlbumFragment;
import com.dorberia.pentabitessentials.pref_manager.AppsKitSDKPreferencesManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BrowseFoldersTest {
    // From home, grid mode is kept, the search narrows the folders, a folder and its sub-folder
    // open with their path; back at the folders, a second folder lists its own items.
    @Test
    public void browsesFoldersInGridWithSearchAndNesting() throws Exception {
        Vault.hidden("Trips/Day1/a.jpg", new byte[]{1});
        Vault.hidden("Images/b.jpg", new byte[]{2});
        Vault.grantStorage();
        UpdatedMainActivity vault = Vault.unlockVault();
        UpdatedHomeAlbumFragment home = (UpdatedHomeAlbumFragment) vault.getSupportFragmentManager().findFragmentByTag("HOME");
        RecyclerView folders = vault.findViewById(R.id.rv_folders);
        AppFlow.click(vault.findViewById(R.id.grid_opt));
        assertTrue(AppsKitSDKPreferencesManager.getInstance().getBooleanPreferences("IS_GRID_MODE"));
        assertTrue(folders.getLayoutManager() instanceof GridLayoutManager);

        ((SearchView) vault.findViewById(R.id.iv_search)).setQuery("TRI", false);
        for (int i = 0; i < 50 && home.getFoldersAdapter().getItemCount() != 1; i++) { Thread.sleep(20); AppFlow.idle(); }
        assertEquals("Trips", home.getFoldersAdapter().getCurrentList().get(0).getTitle());

        AppFlow.click(folders.getChildAt(0));
        UpdatedAlbumFragment trips = (UpdatedAlbumFragment) vault.getSupportFragmentManager().findFragmentByTag("Trips");
        assertEquals("/Trips/", AppsKitSDKPreferencesManager.getInstance().getStringPreferences("FOLDER_HIERARCHY"));
        AppFlow.click(Vault.firstRow(trips.requireView().findViewById(R.id.album_RV)));
        assertEquals(2, vault.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof UpdatedAlbumFragment).count()); // Trips, Day1
        assertEquals("/Trips/Day1/", AppsKitSDKPreferencesManager.getInstance().getStringPreferences("FOLDER_HIERARCHY"));

        for (int i = 0; i < 2; i++) // Day1 (tagged with its parent's name), then Trips
            AppFlow.click(vault.getSupportFragmentManager().findFragmentByTag("Trips").requireView().findViewById(R.id.back_IV));
        ((SearchView) vault.findViewById(R.id.iv_search)).setQuery("", false);
        for (int i = 0; i < 50 && home.getFoldersAdapter().getItemCount() == 1; i++) { Thread.sleep(20); AppFlow.idle(); }
        AppFlow.click(folders.getChildAt(0));
        assertEquals("b.jpg", Vault.firstName(vault, "Images"));
    }
}
