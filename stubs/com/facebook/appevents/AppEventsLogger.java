// Stand-in for the Facebook SDK's app-event logger (analytics): records nothing, sends nothing.
package com.facebook.appevents;

import android.app.Application;

public class AppEventsLogger {
    public static void activateApp(Application application) {
    }
}
