package com.dorberia.pentabitessentials.ads_manager;

public enum AdNetwork {
    HELIUM, ADMOB, IRON_SOURCE, MAX
}
