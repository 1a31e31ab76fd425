// Stand-in for the Chartboost Mediation (Helium) SDK (not served): loads nothing, reports no fill.
package com.chartboost.heliumsdk.domain;

import kotlinx.serialization.json.JsonObject;

public abstract class CachedAd {
    public abstract JsonObject getIlrdJson();
}
