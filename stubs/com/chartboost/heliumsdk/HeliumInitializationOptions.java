// Stand-in for the Chartboost Mediation (Helium) SDK (not served): loads nothing, reports no fill.
package com.chartboost.heliumsdk;

public class HeliumInitializationOptions {
}
