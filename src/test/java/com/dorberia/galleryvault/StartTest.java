package com.dorberia.galleryvault;

import android.app.Activity;
import android.widget.TextView;

import com.dorberia.galleryvault.activities.HomeScreenActivity;
import com.dorberia.galleryvault.activities.IntroActivity;
import com.dorberia.galleryvault.activities.LanguageActivity;
import com.dorberia.galleryvault.activities.LockScreen;
import com.dorberia.galleryvault.activities.ProvideEmailActivity;
import com.dorberia.pentabitessentials.pref_manager.AppsKitSDKPreferencesManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * From the launcher as a device starts the app: the fresh install (language, intro, new PIN,
 * email skipped) reaches the home screen, and the next start asks for the PIN. The README's start
 * command runs this class.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private final AppsKitSDKPreferencesManager prefs = AppsKitSDKPreferencesManager.getInstance();

    @Test
    public void freshInstallReachesHomeAndTheNextStartAsksForThePin() {
        Activity splash = AppFlow.launch();
        // MyApplication started from the manifest copied the remote-config defaults into preferences.
        assertEquals("http://127.0.0.1:8080/", prefs.getStringPreferences("API_BASE_URL"));
        LanguageActivity language = AppFlow.next(splash);
        AppFlow.click(language.findViewById(R.id.done));
        AppFlow.click(AppFlow.dialogView(R.id.ok));
        IntroActivity intro = AppFlow.next(language);
        for (int i = 0; i < 4; i++) AppFlow.click(intro.findViewById(R.id.next));
        AppFlow.click(intro.findViewById(R.id.done));
        LockScreen create = AppFlow.next(intro);
        AppFlow.enterPin(create, "1234");
        AppFlow.enterPin(create, "1234");
        assertEquals("1234", prefs.getStringPreferences("LOCK_SCREEN_PASSWORD"));
        ProvideEmailActivity email = AppFlow.next(create);
        AppFlow.click(email.findViewById(R.id.skip));
        AppFlow.click(AppFlow.dialogView(R.id.yes));
        AppFlow.<HomeScreenActivity>next(email);

        LockScreen lock = AppFlow.next(AppFlow.launch());
        assertEquals(lock.getString(R.string.enter_password_to_unlock), ((TextView) lock.findViewById(R.id.enterPassTextView)).getText().toString());
        AppFlow.enterPin(lock, "9999");
        assertNull(shadowOf(lock).getNextStartedActivity());
        assertTrue(prefs.getBooleanPreferences("IS_UNAUTHORIZED_ACCESS_MADE"));
        AppFlow.enterPin(lock, "1234");
        AppFlow.<HomeScreenActivity>next(lock);
    }

    @Test
    public void aWrongPinOfAProUserWithBreakInAlertsIsRecorded() {
        prefs.addInPreferences("IS_PASSWORD_SET", true);
        prefs.addInPreferences("LOCK_SCREEN_PASSWORD", "1234");
        prefs.addInPreferences("IS_ONBOARDING_DONE", true);
        prefs.addInPreferences("IS_PRO_SUBSCRIPTION", true);
        prefs.addInPreferences("IS_BREAK_IN_ALERT_ENABLED", true);
        LockScreen lock = AppFlow.next(AppFlow.launch());
        AppFlow.enterPin(lock, "4321");
        assertTrue(prefs.getStringPreferences("INCORRECT_PIN_LST").contains("4321"));
        assertFalse(lock.isFinishing());
    }
}
