package com.dorberia.galleryvault;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorberia.galleryvault.activities.HomeScreenActivity;
import com.dorberia.galleryvault.activities.LockScreen;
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

    private <T extends Activity> T unlock() {
        prefs.addInPreferences("IS_PASSWORD_SET", true);
        prefs.addInPreferences("LOCK_SCREEN_PASSWORD", "1234");
        prefs.addInPreferences("IS_ONBOARDING_DONE", true);
        LockScreen lock = AppFlow.next(AppFlow.launch());
        AppFlow.enterPin(lock, "1234");
        return AppFlow.next(lock);
    }

    @Test
    public void privateNotesOpenedFromHomeKeepTheTaskAndPressingHomeEndsIt() {
        HomeScreenActivity home = unlock();
        AppFlow.click(home.findViewById(R.id.private_notes));
        PrivateNotesListingActivity notes = AppFlow.next(home);
        assertFalse(home.isFinishing());
        assertFalse(notes.isFinishing());

        HomeScreenActivity again = unlock();
        AppFlow.pressHome(again);
        assertTrue(again.isFinishing());
    }

    @Test
    public void theRecycleBinOpenedFromTheOlderHomeKeepsTheTask() {
        prefs.addInPreferences("IS_DESIGN_UI_5", false);
        Vault.grantStorage();
        MainActivity home = unlock();
        AppFlow.click(home.findViewById(R.id.profileOption));
        AppFlow.click(home.findViewById(R.id.setting_RL));
        View option = text(home.findViewById(R.id.cardRecyclerView), home.getString(R.string.recycle_bin));
        while (!option.hasOnClickListeners()) option = (View) option.getParent();
        AppFlow.click(option);
        RecyclerBinActivity bin = AppFlow.next(home);
        assertFalse(home.isFinishing());
        assertFalse(bin.isFinishing());
    }

    private static View text(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            View found = text(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }
}
