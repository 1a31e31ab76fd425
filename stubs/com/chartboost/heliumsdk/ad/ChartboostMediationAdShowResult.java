// Stand-in for the Chartboost Mediation (Helium) SDK (not served): loads nothing, reports no fill.
package com.chartboost.heliumsdk.ad;

import com.chartboost.heliumsdk.domain.ChartboostMediationAdException;

public abstract class ChartboostMediationAdShowResult {
    public abstract ChartboostMediationAdException getError();
}
