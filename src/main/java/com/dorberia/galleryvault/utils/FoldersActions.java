/*
 * Keeps per-folder passwords as one String-to-String map, keyed by folder name, stored under the
 * preference key "FOLDERS_KEYS". Every public method reads the whole map through the preferences
 * manager and treats a missing map as empty. Methods that change it (setPassword,
 * checkAndRemovePassword when the password matches, and changePasswordKey) write the whole map
 * back. isLocked and verifyPassword only read it, so an empty map is never saved by them.
 */
package com.dorberia.galleryvault.utils;

import com.google.common.reflect.TypeToken;
import com.dorberia.pentabitessentials.pref_manager.AppsKitSDKPreferencesManager;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class FoldersActions {
    private static FoldersActions instance;
    private FoldersActions(){

    }
    public static FoldersActions getInstance(){
        if(instance == null){
            instance = new FoldersActions();
        }
        return instance;
    }

    public void setPassword(String folder,String pass){
        // The arguments are swapped because addInPasswords takes the password first and the folder
        // second.
        addInPasswords(pass,folder);
    }
    private void addInPasswords(String pass,String folderName){
        // The anonymous TypeToken subclass keeps the generic type Map<String,String>, so the
        // stored value is read back as that map type and the unchecked cast below matches it.
        Type type = new TypeToken<Map<String,String>>() {}.getType();
        Map<String,String> mapping = (Map<String, String>) AppsKitSDKPreferencesManager.getInstance().getCustomPreference("FOLDERS_KEYS", type);
        if(mapping == null){
            mapping = new HashMap<>();
        }
        // A second call for the same folder overwrites the earlier password.
        mapping.put(folderName,pass);
        AppsKitSDKPreferencesManager.getInstance().addInPreferences("FOLDERS_KEYS",mapping);

    }
    public boolean isLocked(String folderName){
        Type type = new TypeToken<Map<String,String>>() {}.getType();
        Map<String,String> mapping = (Map<String, String>) AppsKitSDKPreferencesManager.getInstance().getCustomPreference("FOLDERS_KEYS", type);
        if(mapping == null){
            mapping = new HashMap<>();
        }
        // A folder counts as locked only when its entry holds a non-null value.
        return mapping.get(folderName) != null;
    }
    public boolean checkAndRemovePassword(String folderName,String password){
        Type type = new TypeToken<Map<String,String>>() {}.getType();
        Map<String,String> mapping = (Map<String, String>) AppsKitSDKPreferencesManager.getInstance().getCustomPreference("FOLDERS_KEYS", type);
        if(mapping == null){
            mapping = new HashMap<>();
        }
        // The passed password is the receiver, so a missing entry compares as false instead of
        // throwing. Example: with {"Trips":"1234"}, "1234" removes the entry, saves the map and
        // returns true, while "0000" returns false and writes nothing.
        if(password.equals(mapping.get(folderName))){
            mapping.remove(folderName);
            AppsKitSDKPreferencesManager.getInstance().addInPreferences("FOLDERS_KEYS",mapping);
            return true;
        }
        return false;
    }
    public boolean verifyPassword(String folderName,String password){
        Type type = new TypeToken<Map<String,String>>() {}.getType();
        Map<String,String> mapping = (Map<String, String>) AppsKitSDKPreferencesManager.getInstance().getCustomPreference("FOLDERS_KEYS", type);
        if(mapping == null){
            mapping = new HashMap<>();
        }
        // This is the same comparison as checkAndRemovePassword, but the stored entry is left in
        // place.
        return password.equals(mapping.get(folderName));

    }
    public void changePasswordKey(String oldFolderName,String newFolderName){
        Type type = new TypeToken<Map<String,String>>() {}.getType();
        Map<String,String> mapping = (Map<String, String>) AppsKitSDKPreferencesManager.getInstance().getCustomPreference("FOLDERS_KEYS", type);
        if(mapping == null){
            mapping = new HashMap<>();
        }
        // The password is taken from the old key as it is removed, so it moves to the new name.
        // If the old name had no entry, the new name gets a null value, which isLocked reads as
        // unlocked.
        mapping.put(newFolderName,mapping.remove(oldFolderName));
        AppsKitSDKPreferencesManager.getInstance().addInPreferences("FOLDERS_KEYS",mapping);
    }
}
