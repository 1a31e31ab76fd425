package com.dorberia.pentabitessentials.logs_manager;

public enum ReportAdFormat {
    banner, interstitial, rewarded, native_ad, appopen
}
