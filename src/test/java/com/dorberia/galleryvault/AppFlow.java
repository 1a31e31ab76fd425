package com.dorberia.galleryvault;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.IdentityHashMap;
import java.util.Map;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app as a device would: the launcher intent from the manifest, then each screen the
 * previous one starts. A screen left behind is paused, and stopped once the new one has resumed.
 */
public final class AppFlow {
    private AppFlow() {}

    private static final Map<Activity, ActivityController<?>> screens = new IdentityHashMap<>();

    public static Activity launch() {
        android.content.pm.PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        Intent intent = pm.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertNotNull("no launcher activity", intent);
        // The launcher entry is an activity-alias; the device opens the alias's target.
        android.content.pm.ActivityInfo entry = pm.resolveActivity(intent, 0).activityInfo;
        if (entry.targetActivity != null) intent.setClassName(entry.packageName, entry.targetActivity);
        return open(intent);
    }

    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) {
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // The app's static click time outlives a test; Robolectric's clock starts again.
            com.dorberia.galleryvault.utils.DebounceClickListener.lastClickTime = 0;
            // The view-model factory keeps the application, and so the files, of the class's first test.
            org.robolectric.util.ReflectionHelpers.setStaticField(androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.class, "_instance", null);
            ActivityController<T> screen = Robolectric.buildActivity(cls, intent).setup();
            T activity = screen.get();
            screens.put(activity, screen);
            idle();
            System.out.println("[screen] " + cls.getSimpleName());
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The screen that {@code from} started last, opened. */
    public static <T extends Activity> T next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(from.getClass().getSimpleName() + " started no screen", intent);
        ActivityController<?> left = screens.get(from);
        if (left != null) left.pause();
        T next = open(intent);
        if (left != null) leave(left);
        return next;
    }

    /** The screen has finished; the one below it, stopped by {@link #next}, comes back to the front. */
    public static void back(Activity finished, Activity below) {
        ActivityController<?> left = screens.get(finished).pause();
        screens.get(below).restart().resume();
        idle();
        leave(left);
    }

    /** The screen stops with no new screen of the app, as when the user presses Home. */
    public static void pressHome(Activity screen) {
        leave(screens.get(screen).pause());
    }

    private static void leave(ActivityController<?> screen) {
        screen.stop();
        if (screen.get().isFinishing()) screen.destroy();
        idle();
    }

    /** A click as a user makes it, after the debounce window has passed. */
    public static void click(View view) {
        idle();
        view.performClick();
        idle();
    }

    /** A view of the dialog on screen. */
    public static View dialogView(int id) {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        return dialog.findViewById(id);
    }

    /** Types a PIN on the lock screen's keypad and presses OK. */
    public static void enterPin(Activity lock, String pin) {
        for (char c : pin.toCharArray()) {
            lock.findViewById(lock.getResources().getIdentifier("btn_" + c, "id", lock.getPackageName())).performClick();
        }
        lock.findViewById(R.id.btn_ok).performClick();
        idle();
    }

    public static void idle() {
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
    }
}
