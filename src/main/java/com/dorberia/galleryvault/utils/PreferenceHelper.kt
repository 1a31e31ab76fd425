/*
 * Copies values from EncryptedSharedPreferences into AppsKitSDKPreferencesManager, once per
 * install. The constructor gets or creates the AES256-GCM master key alias. getSharedPref needs
 * that alias to open the encrypted file named after the app_name string. A flag in the target
 * store ensures later calls only log that the migration already ran.
 */
package com.dorberia.galleryvault.utils

import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import com.dorberia.galleryvault.R
import com.dorberia.galleryvault.application.MyApplication
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogManager
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogType
import com.dorberia.pentabitessentials.pref_manager.AppsKitSDKPreferencesManager

class PreferenceHelper {
    private val masterKeyAlias: String
    init {
        // MasterKeys.getOrCreate returns the alias of a key kept in the Android Keystore and
        // creates the key on first use. Because of this, building a PreferenceHelper can touch the
        // keystore.
        masterKeyAlias = createGetMasterKey()
    }
    private fun createGetMasterKey(): String {
        return MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
    }
    private fun getSharedPref():SharedPreferences{
        // A new EncryptedSharedPreferences instance is created on each call, with AES256-SIV for
        // keys and AES256-GCM for values.
        val pref = EncryptedSharedPreferences.create(
            MyApplication.getInstance().resources.getString(R.string.app_name),
            masterKeyAlias,
            MyApplication.getInstance().applicationContext,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
        return pref
    }

    fun migrateAllDataFromEncryptedToSimplePrefs() {
        if (!AppsKitSDKPreferencesManager.getInstance().getBooleanPreferences("IS_PREFERENCE_MIGRATED",false)) {
            // The flag is written before any value is copied. If the copy throws midway, the flag
            // stays set and the remaining keys are not copied on a later run.
            AppsKitSDKPreferencesManager.getInstance().addInPreferences("IS_PREFERENCE_MIGRATED",true)
            // Get all the preferences
            val sharedPreferences: SharedPreferences = getSharedPref()
            val allPreferences = sharedPreferences.all

            // Iterate through the preferences and copy them
            for (key in allPreferences.keys) {
                val value = allPreferences[key]
                // Only String, Int, Long, Float and Boolean values are copied. Other value types,
                // such as string sets, are skipped without a log. The encrypted source is left
                // unchanged.
                when (value) {
                    is String -> {
                        AppsKitSDKPreferencesManager.getInstance()
                            .addInPreferences(key, value)
                    }

                    is Int -> {
                        AppsKitSDKPreferencesManager.getInstance()
                            .addInPreferences(key, value)
                    }

                    is Long -> {
                        try {
                            AppsKitSDKPreferencesManager.getInstance()
                                .addInPreferences(key, value.toInt())
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    is Float -> {
                        try {
                            AppsKitSDKPreferencesManager.getInstance()
                                .addInPreferences(key, value.toInt())
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    is Boolean -> {
                        AppsKitSDKPreferencesManager.getInstance()
                            .addInPreferences(key, value)
                    }


                }
            }
        } else {
            //Already Migrated
            AppsKitSDKLogManager.getInstance()
                .log(AppsKitSDKLogType.INFO,"Preferences Already Migrated")
        }


    }
}
