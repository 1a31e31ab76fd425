/*
 * Keeps the privacy-policy link from Firebase Remote Config in the app's default-named
 * SharedPreferences. When no link has been stored yet, the constructor starts a fetch, and its
 * completion listener saves whatever value Remote Config then returns. getPrivacyPolicyLink reads
 * only from preferences, so it gives an empty string until that write lands.
 */
package com.dorberia.galleryvault.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.dorberia.galleryvault.R;

public class FirebaseConfigWrapper {
    private static FirebaseConfigWrapper instance;

    SharedPreferences preferences;
    private static final String POLICY_CONFIG = "PRIVACY_POLICY";
    /**
     * Set only when a link was already stored when the instance was built.
     */
    String privacyPolicyLink;


    FirebaseRemoteConfig mFirebaseRemoteConfig;
    FirebaseRemoteConfigSettings configSettings;


    private FirebaseConfigWrapper(Context context) {
        preferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);

        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // Fetches within 3000 seconds of the last fetch are served from the Remote Config cache.
        configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3000)
                .build();
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        // The bundled XML defaults give getString a value even if the fetch fails.
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);

        if (!getPrivacyPolicyLink().equals("")) {
            privacyPolicyLink = getPrivacyPolicyLink();
        } else {
            mFirebaseRemoteConfig.fetchAndActivate()
                    .addOnCompleteListener(task -> {
                        // Runs on success and on failure alike. On failure it stores the active or
                        // default value.
                        setPreferences(mFirebaseRemoteConfig.getString(POLICY_CONFIG));
                    })
            ;
        }


    }

    /**
     * The first caller's Context builds the instance, and later Contexts are ignored.
     */
    public static FirebaseConfigWrapper getInstance(Context context) {
        if (instance == null)
            instance = new FirebaseConfigWrapper(context);
        return instance;
    }

    private void setPreferences(String value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(POLICY_CONFIG, value);
        editor.apply();
    }

    /**
     * Returns the stored link, or an empty string when none has been saved.
     */
    public String getPrivacyPolicyLink() {
        return preferences.getString(POLICY_CONFIG, "");
    }
}
