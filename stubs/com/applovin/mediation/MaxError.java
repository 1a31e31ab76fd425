// Stand-in for the AppLovin MAX SDK (not served): loads nothing, reports no fill.
package com.applovin.mediation;

public interface MaxError {
    int getCode();

    String getMessage();
}
