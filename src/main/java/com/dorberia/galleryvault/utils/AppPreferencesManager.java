package com.dorberia.galleryvault.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.dorberia.galleryvault.application.MyApplication;

import java.lang.reflect.Type;

/**
 * Process-wide singleton over the app's default-named SharedPreferences file.
 */
public class AppPreferencesManager {
    private static AppPreferencesManager instance = null;
    SharedPreferences preferences ;

    /**
     * The migration runs before the file is opened, so migrated values are visible from the first
     * read. A failed migration is logged, and the preferences still open.
     */
    private AppPreferencesManager() {
        try {
            PreferenceHelper preferenceHelper = new PreferenceHelper();
            preferenceHelper.migrateAllDataFromEncryptedToSimplePrefs();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // packageName + "_preferences" is the same file name that
        // PreferenceManager.getDefaultSharedPreferences uses.
        preferences = MyApplication.Companion.getInstance().getSharedPreferences(MyApplication.Companion.getInstance().getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }


    /**
     * The context is ignored and the shared instance is returned.
     */
    public static AppPreferencesManager getInstance(Context context) {
        return getInstance();
    }

    public static AppPreferencesManager getInstance() {
        if (instance == null) {
            instance = new AppPreferencesManager();
        }

        return instance;
    }

    /**
     * All writers use apply(), so the write to disk happens asynchronously. Reads made right away
     * through this instance see the new value.
     */
    public void addInPreferences(String key, int value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public void addInPreferences(String key, String value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.apply();


    }

    /**
     * Catches any argument that is not a primitive int, boolean or a String, including boxed
     * Integer or Long values. These are stored as JSON text, so getIntegerPreferences cannot read
     * them back.
     */
    public void addInPreferences(String key, Object value) {
        Gson gson = new Gson();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, gson.toJson(value));
        editor.apply();
    }


    public void addInPreferences(String key, boolean value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        editor.apply();


    }


    public Object getCustomPreference(String key, Type type) {
        Gson gson = new Gson();
        // A missing key gives "", and Gson returns null for empty input, so callers must handle
        // null.
        String json = preferences.getString(key, "");
        return gson.fromJson(json, type);
    }

    public boolean getBooleanPreferences(String key) {
        return preferences.getBoolean(key, false);

    }


    public boolean getBooleanPreferences(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);

    }

    public String getStringPreferences(String key) {
        return preferences.getString(key, "");

    }

    public int getIntegerPreferences(String key) {
        return preferences.getInt(key, 0);


    }



}
