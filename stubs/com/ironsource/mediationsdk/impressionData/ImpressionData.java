// Stand-in for the ironSource LevelPlay SDK (not served): loads nothing, reports no fill.
package com.ironsource.mediationsdk.impressionData;

public abstract class ImpressionData {
    public abstract String getAdUnit();

    public abstract String getAdNetwork();

    public abstract String getInstanceName();

    public abstract Double getRevenue();
}
