package com.dorberia.galleryvault.cloud;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.dorberia.galleryvault.AppFlow;
import com.dorberia.galleryvault.R;
import com.dorberia.galleryvault.activities.HomeScreenActivity;
import com.dorberia.galleryvault.activities.LockScreen;
import com.dorberia.galleryvault.activities.ProvideEmailActivity;
import com.dorberia.galleryvault.activities.ResetPinActivity;
import com.dorberia.galleryvault.activities.private_cloud.StorageSubscriptionActivity;
import com.dorberia.galleryvault.activities.private_cloud.SyncPlatformSelectionActivity;
import com.dorberia.galleryvault.api.BackendServer;
import com.dorberia.pentabitessentials.pref_manager.AppsKitSDKPreferencesManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The recovery email, verified through the local backend, and the PIN reset and cloud set-up that rest on it. */
@RunWith(RobolectricTestRunner.class)
public class RecoveryEmailTest {
    private static final int BACKEND_PORT = 18741;
    private final AppsKitSDKPreferencesManager prefs = AppsKitSDKPreferencesManager.getInstance();
    private final BackendServer backend = new BackendServer();

    @Before
    public void setUp() throws Exception {
        Cloud.asOnDevice();
        backend.start(BACKEND_PORT);
        prefs.addInPreferences("API_BASE_URL", "http://127.0.0.1:" + BACKEND_PORT + "/");
        prefs.addInPreferences("IS_PASSWORD_SET", true);
        prefs.addInPreferences("LOCK_SCREEN_PASSWORD", "1234");
        prefs.addInPreferences("IS_ONBOARDING_DONE", true);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void providesAndVerifiesARecoveryEmail() {
        ProvideEmailActivity provide = AppFlow.open(new Intent(RuntimeEnvironment.getApplication(), ProvideEmailActivity.class));
        ResetPinActivity verify = enterEmail(provide, "owner@vault.test");
        sendCode(verify);
        typeCode(verify, "wrong");
        Cloud.waitFor(() -> "Invalid verification code".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(prefs.getBooleanPreferences("IS_EMAIL_VERIFIED"));
        assertNull(shadowOf(verify).getNextStartedActivity());
        typeCode(verify, backend.codeFor("owner@vault.test"));
        Cloud.waitFor(() -> prefs.getBooleanPreferences("IS_EMAIL_VERIFIED"));
        AppFlow.<HomeScreenActivity>next(verify);
    }

    @Test
    public void resetsThePinViaTheRecoveryEmail() {
        prefs.addInPreferences("STORED_EMAIL", "owner@vault.test");
        LockScreen lock = AppFlow.open(new Intent(RuntimeEnvironment.getApplication(), LockScreen.class));
        AppFlow.click(lock.findViewById(R.id.forget_password));
        ResetPinActivity reset = AppFlow.next(lock);
        sendCode(reset);
        typeCode(reset, backend.codeFor("owner@vault.test"));
        Cloud.waitFor(() -> !prefs.getBooleanPreferences("IS_PASSWORD_SET"));
        assertEquals("", prefs.getStringPreferences("LOCK_SCREEN_PASSWORD"));
        LockScreen create = AppFlow.next(reset);
        AppFlow.enterPin(create, "5678");
        AppFlow.enterPin(create, "5678");
        assertEquals("5678", prefs.getStringPreferences("LOCK_SCREEN_PASSWORD"));
    }

    // Without a recovery email no code is sent
    @Test
    public void aResetWithoutARecoveryEmailSendsNoCode() {
        ResetPinActivity reset = AppFlow.open(new Intent(RuntimeEnvironment.getApplication(), ResetPinActivity.class));
        assertEquals(reset.getString(R.string.no_recovery_email_was_provided_when_creating_your_pin_recovery_is_not_possible),
                ((TextView) reset.findViewById(R.id.description)).getText().toString());
        AppFlow.click(reset.findViewById(R.id.send_code));
        assertEquals(reset.getString(R.string.email_not_availabled_to_send_verification_code), ShadowToast.getTextOfLatestToast());
        assertEquals("", prefs.getStringPreferences("STORED_JWT_TOKEN"));
    }

    @Test
    public void setsUpPrivateCloudSyncWithAVerifiedEmail() {
        SyncPlatformSelectionActivity platforms = AppFlow.open(new Intent(RuntimeEnvironment.getApplication(), SyncPlatformSelectionActivity.class));
        AppFlow.click(platforms.findViewById(R.id.google_sync));
        assertEquals(platforms.getString(R.string.coming_soon), ShadowToast.getTextOfLatestToast());
        AppFlow.click(platforms.findViewById(R.id.private_cloud));
        ProvideEmailActivity provide = AppFlow.next(platforms);
        assertEquals(provide.getString(R.string.private_cloud_setup), ((TextView) provide.findViewById(R.id.title)).getText().toString());
        ResetPinActivity verify = enterEmail(provide, "cloud@vault.test");
        sendCode(verify);
        typeCode(verify, backend.codeFor("cloud@vault.test"));
        Cloud.waitFor(() -> prefs.getBooleanPreferences("IS_EMAIL_VERIFIED"));
        AppFlow.<StorageSubscriptionActivity>next(verify);
        assertFalse(prefs.getStringPreferences("USER_ID").isEmpty());
    }

    private ResetPinActivity enterEmail(ProvideEmailActivity provide, String email) {
        ((EditText) provide.findViewById(R.id.email)).setText(email);
        AppFlow.click(provide.findViewById(R.id.continue_btn));
        assertEquals(email, prefs.getStringPreferences("STORED_EMAIL"));
        return AppFlow.next(provide);
    }

    private void sendCode(ResetPinActivity screen) {
        AppFlow.click(screen.findViewById(R.id.send_code));
        Cloud.waitFor(() -> !prefs.getStringPreferences("STORED_JWT_TOKEN").isEmpty());
    }

    private static void typeCode(Activity screen, String code) {
        ((EditText) screen.findViewById(R.id.verification_code)).setText(code);
        AppFlow.click(screen.findViewById(R.id.verify));
    }
}
