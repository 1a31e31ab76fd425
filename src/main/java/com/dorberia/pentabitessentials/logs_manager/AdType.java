package com.dorberia.pentabitessentials.logs_manager;

public enum AdType {
    advertising, feature_promotion, cross_promotion
}
