package com.dorberia.pentabitessentials.in_app;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.dorberia.pentabitessentials.in_app.callbacks.PurchasesCallback;
import com.dorberia.pentabitessentials.in_app.models.InAppPurchasesError;

import java.util.ArrayList;
import java.util.List;

/**
 * Play Billing purchases of the SDK. Only what the store reports as PURCHASED is passed on;
 * nothing is granted here.
 */
public class AppsKitSDKIAPEngine {
    private static AppsKitSDKIAPEngine instance;
    public PurchasesResponseListener restoreSubsResultListener;
    public PurchasesResponseListener restoreInAppResultListener;

    public static synchronized AppsKitSDKIAPEngine getInstance() {
        if (instance == null) instance = new AppsKitSDKIAPEngine();
        return instance;
    }

    /** Reports the restored purchases that are paid and closes the client. */
    public void addToGoogleCache(List<Purchase> purchases, BillingResult result, BillingClient client, PurchasesCallback callback) {
        List<Purchase> paid = new ArrayList<>();
        for (Purchase purchase : purchases) {
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) paid.add(purchase);
        }
        client.endConnection();
        if (paid.isEmpty()) callback.onError(new InAppPurchasesError(result.getResponseCode(), "No paid purchase to restore"), null);
        else callback.onPurchasesRestored(paid);
    }
}
