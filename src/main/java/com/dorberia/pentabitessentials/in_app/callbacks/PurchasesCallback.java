package com.dorberia.pentabitessentials.in_app.callbacks;

import com.android.billingclient.api.Purchase;
import com.dorberia.pentabitessentials.in_app.models.InAppPurchasesError;

import java.util.List;

public interface PurchasesCallback {
    /** Purchases the store reports as paid. */
    void onPurchasesRestored(List<Purchase> purchases);

    void onError(InAppPurchasesError error, String productType);
}
