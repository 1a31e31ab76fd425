package com.dorberia.pentabitessentials.in_app.models;

/** A Play Billing response code (or 999: setup disconnected) with its debug message. */
public class InAppPurchasesError {
    private final int responseCode;
    private final String debugMessage;

    public InAppPurchasesError(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getDebugMessage() {
        return debugMessage;
    }
}
