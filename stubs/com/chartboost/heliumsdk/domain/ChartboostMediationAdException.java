// Stand-in for the Chartboost Mediation (Helium) SDK (not served): loads nothing, reports no fill.
package com.chartboost.heliumsdk.domain;

public class ChartboostMediationAdException extends Exception {
    public ChartboostMediationAdException(String message) { super(message); }

    /** The error every load gets from this stand-in. */
    public static ChartboostMediationAdException noFill() {
        return new ChartboostMediationAdException("CM_LOAD_FAILURE_NO_FILL: no ad to show");
    }
}
