package com.dorberia.galleryvault.lock;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.dorberia.galleryvault.AppFlow;
import com.dorberia.galleryvault.R;
import com.dorberia.galleryvault.activities.BreakInAlertsActivity;
import com.dorberia.galleryvault.activities.CalculatorActivity;
import com.dorberia.galleryvault.activities.ChangePinActivity;
import com.dorberia.galleryvault.activities.HiddenCameraDataDisplayActivity;
import com.dorberia.galleryvault.activities.HomeScreenActivity;
import com.dorberia.galleryvault.activities.LockScreen;
import com.dorberia.galleryvault.activities.PreviewSingleImageActivity;
import com.dorberia.galleryvault.activities.ScreenOffActivity;
import com.dorberia.galleryvault.activities.SubscriptionActivity;
import com.dorberia.galleryvault.activities.update.BiometricUnlockActivity;
import com.dorberia.galleryvault.activities.update.IconDisguiseActivity;
import com.dorberia.galleryvault.activities.update.MainBreakInAlertActivity;
import com.dorberia.galleryvault.activities.update.PrivateCamActivity;
import com.dorberia.galleryvault.activities.update.RandomPINActivity;
import com.dorberia.galleryvault.activities.update.ShakeCloseActivity;
import com.dorberia.galleryvault.application.MyApplication;
import com.dorberia.galleryvault.notification.LocalNotificationBroadcastReceiver;
import com.dorberia.pentabitessentials.pref_manager.AppsKitSDKPreferencesManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowSensor;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The lock screen's settings and disguises, each from the screen where a user starts it. */
@RunWith(RobolectricTestRunner.class)
public class LockJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final AppsKitSDKPreferencesManager prefs = AppsKitSDKPreferencesManager.getInstance();

    @Before
    public void pinIsSet() {
        prefs.addInPreferences("IS_ONBOARDING_DONE", true);
        prefs.addInPreferences("IS_PASSWORD_SET", true);
        prefs.addInPreferences("LOCK_SCREEN_PASSWORD", "1234");
    }

    private <T extends Activity> T open(Class<T> cls) {
        return AppFlow.open(new Intent(app, cls));
    }

    private void pro() {
        prefs.addInPreferences("IS_PRO_SUBSCRIPTION", true);
    }

    private String started(Activity from) {
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void wrongPinsAreListedAsBreakInAlertsAndNotified() {
        pro();
        MainBreakInAlertActivity settings = open(MainBreakInAlertActivity.class);
        AppFlow.click(settings.findViewById(R.id.disguise_switch));
        assertTrue(prefs.getBooleanPreferences("IS_BREAK_IN_ALERT_ENABLED"));
        AppFlow.enterPin(open(LockScreen.class), "4321");
        AppFlow.click(settings.findViewById(R.id.action));
        BreakInAlertsActivity list = AppFlow.next(settings);
        RecyclerView alerts = list.findViewById(R.id.recyclerView);
        assertEquals(1, alerts.getAdapter().getItemCount());
        assertEquals("4321", ((TextView) alerts.getChildAt(0).findViewById(R.id.pin)).getText().toString());

        new LocalNotificationBroadcastReceiver().onReceive(app, new Intent());
        List<Notification> posted = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        assertTrue(posted.stream().anyMatch(n -> app.getString(R.string.unauthorize_access).equals(n.extras.getString(Notification.EXTRA_TITLE))));
        assertFalse(prefs.getBooleanPreferences("IS_UNAUTHORIZED_ACCESS_MADE"));
    }

    @Test
    public void aWrongPinAsksForTheCameraAndTheIntruderGalleryListsPhotos() throws Exception {
        pro();
        PrivateCamActivity settings = open(PrivateCamActivity.class);
        AppFlow.click(settings.findViewById(R.id.disguise_switch));
        assertTrue(prefs.getBooleanPreferences("IS_PRIVATE_CAMERA_ENABLED"));
        LockScreen lock = AppFlow.next(AppFlow.launch());
        AppFlow.enterPin(lock, "4321");
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, shadowOf(lock).getLastRequestedPermission().requestedPermissions);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        AppFlow.enterPin(lock, "4321");
        // Handed to CameraX, which finds no camera here: the app's own catch logs it.
        ProcessCameraProvider.getInstance(app).get(30, TimeUnit.SECONDS);
        AppFlow.idle();
        assertFalse(lock.isFinishing());

        File photo = new File(app.getDir("private_camera", 0), "20260101_120000.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(1);
        }
        AppFlow.click(settings.findViewById(R.id.action));
        HiddenCameraDataDisplayActivity gallery = AppFlow.next(settings);
        RecyclerView photos = gallery.findViewById(R.id.recyclerView);
        assertEquals(1, photos.getAdapter().getItemCount());
        assertEquals(View.GONE, gallery.findViewById(R.id.no_data).getVisibility());
        AppFlow.click(((ViewGroup) photos.getChildAt(0)).findViewById(R.id.image));
        Intent preview = shadowOf(gallery).getNextStartedActivity();
        assertEquals(PreviewSingleImageActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(photo.getAbsolutePath(), preview.getStringExtra("PATH"));
    }

    @Test
    public void biometricUnlockOpensTheLockScreenWithTheFingerprint() {
        pro();
        AppFlow.click(open(BiometricUnlockActivity.class).findViewById(R.id.disguise_switch));
        assertTrue(prefs.getBooleanPreferences("UNLOCK_WITH_FINGERPRINT"));
        LockScreen lock = open(LockScreen.class);
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        AppFlow.idle();
        AppFlow.<HomeScreenActivity>next(lock);
    }

    @Test
    public void randomPinKeypadShufflesTheLockScreenDigits() {
        pro();
        AppFlow.click(open(RandomPINActivity.class).findViewById(R.id.disguise_switch));
        assertTrue(prefs.getBooleanPreferences("IS_RANDOM_PASS_KEY"));
        LockScreen lock = open(LockScreen.class);
        String[] labels = new String[10];
        Button[] keys = new Button[10];
        for (int i = 0; i < 10; i++) {
            keys[i] = lock.findViewById(lock.getResources().getIdentifier("btn_" + i, "id", lock.getPackageName()));
            labels[i] = keys[i].getText().toString();
        }
        String[] sorted = labels.clone();
        Arrays.sort(sorted);
        assertArrayEquals(new String[]{"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"}, sorted);
        assertNotEquals(Arrays.asList(sorted), Arrays.asList(labels));
        for (char c : "1234".toCharArray()) keys[Arrays.asList(labels).indexOf(String.valueOf(c))].performClick();
        lock.findViewById(R.id.btn_ok).performClick();
        AppFlow.idle();
        AppFlow.<HomeScreenActivity>next(lock);
    }

    @Test
    public void changePinReplacesTheStoredPin() {
        ChangePinActivity change = open(ChangePinActivity.class);
        AppFlow.enterPin(change, "1234");
        AppFlow.enterPin(change, "5678");
        AppFlow.enterPin(change, "5678");
        assertEquals("5678", prefs.getStringPreferences("LOCK_SCREEN_PASSWORD"));
        assertTrue(change.isFinishing());
    }

    @Test
    public void calculatorComputesAndADoubleEqualsOnThePinUnlocks() {
        CalculatorActivity calc = open(CalculatorActivity.class);
        assertEquals("30", LockRulesTest.calculate(calc, "12+3X2"));
        LockRulesTest.calculate(calc, "C9999");
        calc.findViewById(R.id.equalsTo).performClick();
        AppFlow.idle();
        assertNull(shadowOf(calc).getNextStartedActivity());
        LockRulesTest.calculate(calc, "C1234");
        calc.findViewById(R.id.equalsTo).performClick();
        AppFlow.idle();
        AppFlow.<HomeScreenActivity>next(calc);
    }

    /** The launcher's entries of the app: alias name and label. */
    private List<String> launcherEntries() {
        PackageManager pm = app.getPackageManager();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        return pm.queryIntentActivities(main, 0).stream()
                .map(r -> r.activityInfo.name + " " + r.loadLabel(pm)).collect(Collectors.toList());
    }

    @Test
    public void iconDisguiseSwapsTheLauncherIconAndOpensTheCalculator() {
        String original = "com.dorberia.galleryvault.alias.AppOriginalIcon " + app.getString(R.string.app_name);
        assertEquals(List.of(original), launcherEntries());
        IconDisguiseActivity settings = open(IconDisguiseActivity.class);
        AppFlow.click(settings.findViewById(R.id.disguise_switch));
        assertEquals(List.of("com.dorberia.galleryvault.alias.CalculatorIcon " + app.getString(R.string.calculator)), launcherEntries());
        CalculatorActivity calc = AppFlow.next(AppFlow.launch());
        // A whole result is plain digits, so the calculation goes on from it.
        assertEquals("1200", LockRulesTest.calculate(calc, "600+600"));
        assertEquals("1205", LockRulesTest.calculate(calc, "+5"));
        AppFlow.click(settings.findViewById(R.id.disguise_switch));
        assertEquals(List.of(original), launcherEntries());
        AppFlow.<LockScreen>next(AppFlow.launch());
    }

    @Test
    public void shakingClosesTheAppForAProUserWithShakeClose() {
        pro();
        ShakeCloseActivity settings = open(ShakeCloseActivity.class);
        AppFlow.click(settings.findViewById(R.id.disguise_switch));
        assertTrue(prefs.getBooleanPreferences("SHAKE_CLOSE_ENABLED"));
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        MyApplication.Companion.getInstance().getShakeDetector().onSensorChanged(
                SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[]{40f, 0f, 9.8f}).build());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void screenOffClosesTheAppOrLocksItAgain() {
        ScreenOffActivity settings = open(ScreenOffActivity.class);
        AppFlow.click(settings.findViewById(R.id.goToHomeScreen_switch));
        assertTrue(prefs.getBooleanPreferences("CLOSE_APP_ON_CLOSE"));
        assertFalse(prefs.getBooleanPreferences("PASSWORD_ON_APP_CLOSE"));
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        AppFlow.idle();
        Intent exit = shadowOf(app).getNextStartedActivity();
        assertTrue(exit.getBooleanExtra("EXIT", false));
        assertTrue(AppFlow.open(exit).isFinishing());

        AppFlow.click(settings.findViewById(R.id.lockAgain_switch));
        assertTrue(prefs.getBooleanPreferences("PASSWORD_ON_APP_CLOSE"));
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        AppFlow.idle();
        Intent relock = shadowOf(app).getNextStartedActivity();
        assertTrue(relock.getBooleanExtra("PASSWORD_ON_APP_CLOSE", false));
        LockScreen lock = AppFlow.open(relock);
        AppFlow.enterPin(lock, "1234");
        assertTrue(lock.isFinishing());
        assertNull(shadowOf(lock).getNextStartedActivity());
    }

    @Test
    public void proSettingsSendAnUnpaidUserToThePaywall() {
        for (Class<? extends Activity> cls : Arrays.asList(MainBreakInAlertActivity.class, PrivateCamActivity.class,
                BiometricUnlockActivity.class, RandomPINActivity.class, ShakeCloseActivity.class)) {
            Activity settings = open(cls);
            CompoundButton toggle = settings.findViewById(R.id.disguise_switch);
            AppFlow.click(toggle);
            assertFalse(cls.getSimpleName(), toggle.isChecked());
            assertEquals(SubscriptionActivity.class.getName(), started(settings));
            View action = settings.findViewById(R.id.action);
            if (action != null) {
                AppFlow.click(action);
                assertEquals(SubscriptionActivity.class.getName(), started(settings));
            }
        }
        for (String key : new String[]{"IS_BREAK_IN_ALERT_ENABLED", "IS_PRIVATE_CAMERA_ENABLED", "UNLOCK_WITH_FINGERPRINT", "IS_RANDOM_PASS_KEY", "SHAKE_CLOSE_ENABLED"}) {
            assertFalse(key, prefs.getBooleanPreferences(key));
        }
    }
}
