package com.dorberia.pentabitessentials.pref_manager

import android.content.Context
import android.content.SharedPreferences
import com.dorberia.pentabitessentials.firebase.AppsKitSDK
import com.google.gson.Gson
import java.lang.reflect.Type

/**
 * The SDK's store: the app's default preferences file (packageName + "_preferences"), shared with
 * AppsKitSDKPreferencesManager and the app's own preference manager. Objects are kept as Gson JSON.
 */
object PreferencesManager {

    private val preferences: SharedPreferences
        get() {
            val context = AppsKitSDK.getInstance().context
            return context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
        }

    @JvmOverloads
    fun getIntegerPreferences(key: String, defaultValue: Int = 0): Int = preferences.getInt(key, defaultValue)

    @JvmOverloads
    fun getBooleanPreferences(key: String, defaultValue: Boolean = false): Boolean =
        preferences.getBoolean(key, defaultValue)

    @JvmOverloads
    fun getStringPreferences(key: String, defaultValue: String = ""): String =
        preferences.getString(key, defaultValue) ?: defaultValue

    @JvmOverloads
    fun getLongPreferences(key: String, defaultValue: Long = 0L): Long = preferences.getLong(key, defaultValue)

    /** Null when the key is absent or empty. */
    fun <T> getCustomPreference(key: String, type: Type): T? =
        Gson().fromJson(preferences.getString(key, ""), type)

    fun addInPreferences(key: String, value: Int) = preferences.edit().putInt(key, value).apply()

    fun addInPreferences(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()

    fun addInPreferences(key: String, value: String?) = preferences.edit().putString(key, value).apply()

    fun addInPreferences(key: String, value: Any?) =
        preferences.edit().putString(key, Gson().toJson(value)).apply()

    fun addInPreferencesAsLong(key: String, value: Long) = preferences.edit().putLong(key, value).apply()
}
