package com.dorberia.galleryvault.view_models;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dorberia.galleryvault.application.MyApplication;
import com.dorberia.galleryvault.utils.AppPreferencesManager;

/**
 * Screenshot permission, persisted as IS_SCREENSHOTS (missing means allowed).
 */
public class MainViewModel extends ViewModel {
    private final MutableLiveData<Boolean> allowScreenShot = new MutableLiveData<>(
            AppPreferencesManager.getInstance().getBooleanPreferences("IS_SCREENSHOTS", true));

    public LiveData<Boolean> getAllowScreenShot() {
        return allowScreenShot;
    }

    public void setAllowScreenShot(boolean allow) {
        AppPreferencesManager.getInstance().addInPreferences("IS_SCREENSHOTS", allow);
        MyApplication.Companion.getInstance().setScreenshotsAllowed(allow);
        allowScreenShot.setValue(allow);
    }
}
