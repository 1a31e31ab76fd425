package com.dorberia.galleryvault.lock;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;

import com.dorberia.galleryvault.AppFlow;
import com.dorberia.galleryvault.R;
import com.dorberia.galleryvault.activities.HomeScreenActivity;
import com.dorberia.galleryvault.activities.LockScreen;
import com.dorberia.galleryvault.activities.MainActivity;
import com.dorberia.galleryvault.vault.Vault;
import com.dorberia.pentabitessentials.pref_manager.AppsKitSDKPreferencesManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

/** In a class of its own: the app's preference manager keeps the first Application's file. */
@RunWith(RobolectricTestRunner.class)
public class ScreenshotSettingTest {

    // From the launcher, in both designs: a tap on the "Allow Screenshots" row (not only its switch) flips the
    // switch and the setting together, off then on again; while off, the screens are secured.
    @Test
    @Config(qualifiers = "h3000dp")
    public void blockingScreenshotsSecuresTheScreens() {
        Vault.grantStorage();
        HomeScreenActivity home = Vault.unlock();
        AppFlow.click(home.findViewById(R.id.settings));
        tapScreenshotsRow(home, false);
        int secure = WindowManager.LayoutParams.FLAG_SECURE;
        assertEquals(secure, home.getWindow().getAttributes().flags & secure);
        LockScreen lock = AppFlow.open(new Intent(RuntimeEnvironment.getApplication(), LockScreen.class));
        assertEquals(secure, lock.getWindow().getAttributes().flags & secure);
        tapScreenshotsRow(home, true);

        AppsKitSDKPreferencesManager.getInstance().addInPreferences("IS_DESIGN_UI_5", false);
        MainActivity main = Vault.unlock();
        AppFlow.click(main.findViewById(R.id.profileOption));
        AppFlow.click(main.findViewById(R.id.setting_RL));
        tapScreenshotsRow(main, false);
        tapScreenshotsRow(main, true);
    }

    private static void tapScreenshotsRow(Activity screen, boolean on) {
        View row = Vault.row(screen.getWindow().getDecorView(), screen.getString(R.string.allow_screenshots));
        AppFlow.click(row);
        assertEquals(on, ((CompoundButton) row.findViewById(R.id.optionSwitch)).isChecked());
        assertEquals(on, AppsKitSDKPreferencesManager.getInstance().getBooleanPreferences("IS_SCREENSHOTS", true));
    }
}
