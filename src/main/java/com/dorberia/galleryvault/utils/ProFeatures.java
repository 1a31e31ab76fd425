/*
 * Names the features treated as pro, and getFeatureList gives them as strings.
 */
package com.dorberia.galleryvault.utils;

import java.util.ArrayList;
import java.util.List;

public enum ProFeatures {
    SHARE_TO_APP,
    CHANGE_PASS,
    SCREEN_OFF_ACTION,
    ICON_DISGUISE_SCREEN,
    BIOMETRIC_SCREEN,
    SHAKE_TO_CLOSE,
    PRIVATE_CAMERA_BOTTOM_SHEET,
    BREAK_IN_ALERT,
    ScreenFolderLock,
    RandomPin;
    /**
     * Builds a new list on each call, in declaration order, from "SHARE_TO_APP" to "RandomPin",
     * keeping each constant's exact case.
     */
    public static List<String> getFeatureList(){
        List<String> featureList = new ArrayList<>();
        for(ProFeatures type : ProFeatures.values()){
            featureList.add(type.name());
        }
        return featureList;

    }

}
