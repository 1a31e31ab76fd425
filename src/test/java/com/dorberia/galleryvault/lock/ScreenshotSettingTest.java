package com.dorberia.galleryvault.lock;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.dorberia.galleryvault.AppFlow;
import com.dorberia.galleryvault.R;
import com.dorberia.galleryvault.activities.HomeScreenActivity;
import com.dorberia.galleryvault.activities.LockScreen;
import com.dorberia.pentabitessentials.pref_manager.AppsKitSDKPreferencesManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** In a class of its own: the app's preference manager keeps the first Application's file. */
@RunWith(RobolectricTestRunner.class)
public class ScreenshotSettingTest {

    @Test // job 33
    @Config(qualifiers = "h3000dp")
    public void blockingScreenshotsSecuresTheScreens() {
        HomeScreenActivity home = AppFlow.open(new Intent(RuntimeEnvironment.getApplication(), HomeScreenActivity.class));
        AppFlow.click(home.findViewById(R.id.settings));
        View row = findText(home.getWindow().getDecorView(), home.getString(R.string.allow_screenshots));
        while (row.findViewById(R.id.optionSwitch) == null) row = (View) row.getParent();
        AppFlow.click(row.findViewById(R.id.optionSwitch));
        assertFalse(AppsKitSDKPreferencesManager.getInstance().getBooleanPreferences("IS_SCREENSHOTS", true));
        int secure = WindowManager.LayoutParams.FLAG_SECURE;
        assertEquals(secure, home.getWindow().getAttributes().flags & secure);
        LockScreen lock = AppFlow.open(new Intent(RuntimeEnvironment.getApplication(), LockScreen.class));
        assertEquals(secure, lock.getWindow().getAttributes().flags & secure);
    }

    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
