// Stand-in for the Chartboost Mediation (Helium) SDK (not served): loads nothing, reports no fill.
package com.chartboost.heliumsdk.ad;

import com.chartboost.heliumsdk.domain.Keywords;

public class ChartboostMediationAdLoadRequest {
    public ChartboostMediationAdLoadRequest(String placementName, Keywords keywords) {}
}
