package com.dorberia.pentabitessentials.ads_manager.ads_callback;

public interface FeaturePromotionListener {
    void actionOnFeaturePromotion(String androidId);
}
