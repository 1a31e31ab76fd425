// Stand-in for the ironSource LevelPlay SDK (not served): loads nothing, reports no fill.
package com.ironsource.mediationsdk.logger;

public class IronSourceError {
    private final String errorMessage;

    public IronSourceError(int errorCode, String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /** The error every load gets from this stand-in (509: no ads to show). */
    public static IronSourceError noFill() { return new IronSourceError(509, "No ads to show"); }

    public String getErrorMessage() { return errorMessage; }
}
