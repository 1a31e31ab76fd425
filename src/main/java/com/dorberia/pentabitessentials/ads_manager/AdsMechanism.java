package com.dorberia.pentabitessentials.ads_manager;

/** Interstitial request rule, stored as its index in INTERSTITIAL_REQUEST_LOGIC; other indexes give NONE. */
public enum AdsMechanism {
    SCENE_BASED, TIME_BASED, CLICK_BASED, CLICK_AND_TIME_BASED, NONE;

    public static AdsMechanism getEnumAt(int index) {
        return index >= 0 && index < NONE.ordinal() ? values()[index] : NONE;
    }
}
