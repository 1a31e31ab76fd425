// Stand-in for Firebase core (the served SDK needs Google's services): initializeApp sets up
// nothing and reaches no server; the stand-ins of Remote Config and Messaging need no app object.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static FirebaseApp instance;

    public static synchronized FirebaseApp initializeApp(Context context) {
        if (instance == null) instance = new FirebaseApp();
        return instance;
    }
}
