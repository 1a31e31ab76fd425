package com.dorberia.galleryvault.features;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;

import com.dorberia.galleryvault.AppFlow;
import com.dorberia.galleryvault.R;
import com.dorberia.galleryvault.activities.AKSConfigActivity;
import com.dorberia.galleryvault.activities.HomeScreenActivity;
import com.dorberia.galleryvault.activities.SplashScreen;
import com.dorberia.galleryvault.notification.LocalNotificationBroadcastReceiver;
import com.dorberia.pentabitessentials.pref_manager.AppsKitSDKPreferencesManager;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppExtrasTest {
    private final AppsKitSDKPreferencesManager prefs = AppsKitSDKPreferencesManager.getInstance();
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void drawerRatesSharesAndOpensStorePolicyAndTerms() {
        HomeScreenActivity home = AppFlow.open(new Intent(app, HomeScreenActivity.class));
        shadowOf(home).clearNextStartedActivities();
        Menu drawer = ((NavigationView) home.findViewById(R.id.navigation)).getMenu();
        String pkg = app.getPackageName();

        drawer.performIdentifierAction(R.id.share_app, 0);
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + pkg));

        drawer.performIdentifierAction(R.id.more_apps, 0);
        assertTrue(shadowOf(home).getNextStartedActivity().getDataString().startsWith("market://search?q=pub:"));
        drawer.performIdentifierAction(R.id.privacy_policy, 0);
        assertTrue(shadowOf(home).getNextStartedActivity().getDataString().contains("privacy"));
        drawer.performIdentifierAction(R.id.terms_of_use, 0);
        assertTrue(shadowOf(home).getNextStartedActivity().getDataString().contains("terms"));

        drawer.performIdentifierAction(R.id.rate_us, 0);
        AppFlow.idle();
        assertTrue(prefs.getBooleanPreferences("RATE_US_ASKED"));
        ((android.view.ViewGroup) AppFlow.dialogView(R.id.simpleRatingBar)).getChildAt(1).performClick();
        AppFlow.dialogView(R.id.rate).performClick();
        assertNull(shadowOf(home).getNextStartedActivity());
        drawer.performIdentifierAction(R.id.rate_us, 0);
        AppFlow.idle();
        AppFlow.dialogView(R.id.rate).performClick();
        assertEquals("market://details?id=" + pkg, shadowOf(home).getNextStartedActivity().getDataString());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void updateCheckWithoutPlayStoreLeavesHomeRunning() {
        ActivityController<HomeScreenActivity> controller = Robolectric.buildActivity(HomeScreenActivity.class).setup();
        AppFlow.idle();
        controller.pause().resume();
        AppFlow.idle();
        HomeScreenActivity home = controller.get();
        assertNull(shadowOf(home).getLastIntentSenderRequest());
        assertNull(shadowOf(home).getNextStartedActivityForResult());
        assertFalse(home.isFinishing());
    }

    @Test
    public void dailyReminderPostsNotificationsThatOpenTheApp() {
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertNotNull("no alarm scheduled at process start", alarm);
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(LocalNotificationBroadcastReceiver.class.getName(), fired.getComponent().getClassName());

        prefs.addInPreferences("IS_UNAUTHORIZED_ACCESS_MADE", true);
        new LocalNotificationBroadcastReceiver().onReceive(app, fired);
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(3, posted.size());
        for (Notification n : posted) {
            assertEquals(SplashScreen.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
        }
        assertFalse(prefs.getBooleanPreferences("IS_UNAUTHORIZED_ACCESS_MADE"));

        manager.cancelAll();
        new LocalNotificationBroadcastReceiver().onReceive(app, fired);
        assertEquals(0, shadowOf(manager).getAllNotifications().size());
    }

    @Test
    public void sevenTapsOnTheVersionAndThePinOpenGodModeConfig() {
        prefs.addInPreferences("GOD_MODE_PIN", "4242");
        HomeScreenActivity home = AppFlow.open(new Intent(app, HomeScreenActivity.class));
        Menu drawer = ((NavigationView) home.findViewById(R.id.navigation)).getMenu();
        for (int i = 0; i < 6; i++) drawer.performIdentifierAction(R.id.version, 0);
        assertNull(ShadowDialog.getLatestDialog());
        drawer.performIdentifierAction(R.id.version, 0);
        ((EditText) AppFlow.dialogView(R.id.password)).setText("0000");
        AppFlow.dialogView(R.id.done).performClick();
        assertFalse(prefs.getBooleanPreferences("IS_PLACEHOLDER_DISPLAY_ENABLED"));
        ((EditText) AppFlow.dialogView(R.id.password)).setText("4242");
        AppFlow.dialogView(R.id.done).performClick();
        assertTrue(prefs.getBooleanPreferences("IS_PLACEHOLDER_DISPLAY_ENABLED"));
        AppFlow.idle();

        View config = home.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_action);
        assertNotNull("no god-mode snackbar", config);
        AppFlow.click(config);
        AKSConfigActivity screen = AppFlow.next(home);
        AppFlow.click(screen.findViewById(R.id.testMode));
        assertTrue(prefs.getBooleanPreferences("IS_SDK_TEST_MODE"));
    }
}
