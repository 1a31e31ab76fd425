package com.dorberia.pentabitessentials.pref_manager;

import java.lang.reflect.Type;

/**
 * Java entry to the SDK's preference store; every call goes to PreferencesManager, so both read
 * and write the same file.
 */
public class AppsKitSDKPreferencesManager {
    private static AppsKitSDKPreferencesManager instance;
    private final PreferencesManager store = PreferencesManager.INSTANCE;

    public static synchronized AppsKitSDKPreferencesManager getInstance() {
        if (instance == null) instance = new AppsKitSDKPreferencesManager();
        return instance;
    }

    public void addInPreferences(String key, String value) { store.addInPreferences(key, value); }

    public void addInPreferences(String key, int value) { store.addInPreferences(key, value); }

    public void addInPreferences(String key, boolean value) { store.addInPreferences(key, value); }

    /** Anything else is stored as Gson JSON. */
    public void addInPreferences(String key, Object value) { store.addInPreferences(key, value); }

    public boolean getBooleanPreferences(String key) { return store.getBooleanPreferences(key); }

    public boolean getBooleanPreferences(String key, boolean defaultValue) { return store.getBooleanPreferences(key, defaultValue); }

    public String getStringPreferences(String key) { return store.getStringPreferences(key); }

    public String getStringPreferences(String key, String defaultValue) { return store.getStringPreferences(key, defaultValue); }

    public int getIntegerPreferences(String key) { return store.getIntegerPreferences(key); }

    public int getIntegerPreferences(String key, int defaultValue) { return store.getIntegerPreferences(key, defaultValue); }

    public <T> T getCustomPreference(String key, Type type) { return store.getCustomPreference(key, type); }
}
