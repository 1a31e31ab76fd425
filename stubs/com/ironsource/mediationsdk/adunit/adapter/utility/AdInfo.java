// Stand-in for the ironSource LevelPlay SDK (not served): loads nothing, reports no fill.
package com.ironsource.mediationsdk.adunit.adapter.utility;

public abstract class AdInfo {
    public abstract String getAdNetwork();

    public abstract String getAdUnit();
}
