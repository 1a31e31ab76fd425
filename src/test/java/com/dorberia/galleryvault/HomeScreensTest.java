package com.dorberia.galleryvault;

import com.dorberia.galleryvault.activities.HomeScreenActivity;
import com.dorberia.galleryvault.activities.MainActivity;
import com.dorberia.galleryvault.activities.PrivateNotesListingActivity;
import com.dorberia.galleryvault.activities.RecyclerBinActivity;
import com.dorberia.galleryvault.vault.Vault;
import com.dorberia.pentabitessentials.pref_manager.AppsKitSDKPreferencesManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A home screen keeps its task while a screen of the app is opened from it, and ends it when the user leaves the app. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest {
    private final AppsKitSDKPreferencesManager prefs = AppsKitSDKPreferencesManager.getInstance();

    @Test
    public void privateNotesOpenedFromHomeKeepTheTaskAndPressingHomeEndsIt() {
        HomeScreenActivity home = Vault.unlock();
        AppFlow.click(home.findViewById(R.id.private_notes));
        PrivateNotesListingActivity notes = AppFlow.next(home);
        assertFalse(home.isFinishing());
        assertFalse(notes.isFinishing());

        HomeScreenActivity again = Vault.unlock();
        AppFlow.pressHome(again);
        assertTrue(again.isFinishing());
    }

    @Test
    public void theRecycleBinOpenedFromTheOlderHomeKeepsTheTask() {
        prefs.addInPreferences("IS_DESIGN_UI_5", false);
        Vault.grantStorage();
        MainActivity home = Vault.unlock();
        AppFlow.click(home.findViewById(R.id.profileOption));
        AppFlow.click(home.findViewById(R.id.setting_RL));
        AppFlow.click(Vault.row(home.findViewById(R.id.cardRecyclerView), home.getString(R.string.recycle_bin)));
        RecyclerBinActivity bin = AppFlow.next(home);
        assertFalse(home.isFinishing());
        assertFalse(bin.isFinishing());
    }
}
