package com.dorberia.galleryvault;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.util.HashMap;
import java.util.Map;

import static org.robolectric.util.reflector.Reflector.reflector;

/**
 * Robolectric shadow of the Remote Config stand-in: the app's fetch brings what the console would
 * publish for these tests, an AdMob ad map (format, scene, ids, as AdsData reads it), and it is
 * activated over the defaults, as on a device.
 */
@Implements(FirebaseRemoteConfig.class)
public class ShadowRemoteConfigFetch {
    /** The home screen's banner, the notes screen's interstitial and the vault screen's banner. */
    public static final String ADMOB_ADS_MAP = "{\"BANNER\":{\"11_Home_Screen\":[\"home-banner\"],\"9_ALBUM_SCREEN\":[\"vault-banner\"]},"
            + "\"INTERSTITIAL\":{\"25_Private_Notes_Listing\":[\"notes-interstitial\"],\"CP_AD\":[],\"FP_AD\":[]}}";

    /** Values that a test has activated on an earlier start: they stand over the defaults from the first read on. */
    public static final Map<String, String> ACTIVATED_BEFORE = new HashMap<>();

    @RealObject
    private FirebaseRemoteConfig config;

    @Implementation
    protected Task<Boolean> fetchAndActivate() {
        Map<String, Object> active = currentValues();
        active.put("ADMOB_ADS_MAP", ADMOB_ADS_MAP);
        config.setDefaultsAsync(active);
        return Tasks.forResult(true);
    }

    @Implementation
    protected Task<Void> setDefaultsAsync(int resourceId) {
        reflector(Defaults.class, config).setDefaultsAsync(resourceId);
        Map<String, Object> active = currentValues();
        active.putAll(ACTIVATED_BEFORE);
        return config.setDefaultsAsync(active);
    }

    private Map<String, Object> currentValues() {
        Map<String, Object> values = new HashMap<>();
        config.getAll().forEach((key, value) -> values.put(key, value.asString()));
        return values;
    }

    @ForType(FirebaseRemoteConfig.class)
    interface Defaults {
        @Direct
        Task<Void> setDefaultsAsync(int resourceId);
    }
}
