package com.dorberia.pentabitessentials.ads_manager;

import com.dorberia.pentabitessentials.ads_manager.ad_utils.AdState;

/** A full-screen format's state and the time it was last dismissed (0 until then). */
public class TrackAdState {
    private AdState adState;
    private long lastDismissTime = 0;

    public TrackAdState(AdState adState) {
        setAdState(adState);
    }

    public AdState getAdState() {
        return adState;
    }

    public void setAdState(AdState adState) {
        this.adState = adState;
        if (adState == AdState.DISMISSED) lastDismissTime = System.currentTimeMillis();
    }

    public long getLastDismissTime() {
        return lastDismissTime;
    }
}
