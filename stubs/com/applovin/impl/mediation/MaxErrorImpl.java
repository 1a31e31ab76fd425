// Stand-in for the AppLovin MAX SDK (not served): loads nothing, reports no fill.
package com.applovin.impl.mediation;

import com.applovin.mediation.MaxError;

public class MaxErrorImpl implements MaxError {
    private final int code;
    private final String message;

    public MaxErrorImpl(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /** The error every load gets from this stand-in (204: no fill). */
    public static MaxError noFill() { return new MaxErrorImpl(204, "No Fill"); }

    @Override
    public int getCode() { return code; }

    @Override
    public String getMessage() { return message; }
}
