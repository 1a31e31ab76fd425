/*
 * Restores pro status once a BillingClient connects. It queries subscriptions and, on the UI
 * thread, marks the user pro if any purchased one matches a pro plan. A match stores the purchase
 * JSON and the pro flag, sets the remove-ads status and unlocks ProFeatures. Otherwise the
 * activity's manageInAppRestore takes over with the same client and showMsg value. showMsg only
 * decides whether a successful restore shows a toast here.
 */
package com.dorberia.galleryvault.activities.update

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import com.dorberia.galleryvault.R
import com.dorberia.galleryvault.utils.ProFeatures
import com.dorberia.pentabitessentials.ads_manager.AppsKitSDKAdsManager
import com.dorberia.pentabitessentials.firebase.AppsKitSDK
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogManager
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogType
import com.dorberia.pentabitessentials.pref_manager.AppsKitSDKPreferencesManager
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils

class RestorePurchaseBillingListener(
    private val billingClient: BillingClient,
    private val activity: UpdatedMainActivity,
    private val showMsg : Boolean
):
    BillingClientStateListener {
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // Any setup result other than OK returns without a query, so nothing is restored or
        // cleared.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            // The BillingClient is ready. You can query purchases here.
            billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS)
                    .build()
            ) { _: BillingResult?, list: List<Purchase?> ->
                if (list.isNotEmpty()) {
                    // The handling is posted with runOnUiThread, so the preference writes, the
                    // toast and the activity call run on the main thread. The query's
                    // BillingResult is ignored and only the list is read.
                    activity.runOnUiThread {
                        var isPro = false
                        for (purchase in list) {
                            // Only PURCHASED entries count, so pending purchases are skipped. The
                            // !! requires the list to hold no null entries.
                            if (purchase!!.purchaseState == Purchase.PurchaseState.PURCHASED) {
                                // The match is a substring test on the raw purchase JSON. For
                                // example, a purchase whose JSON contains pro_for_year passes,
                                // wherever that text appears.
                                if (purchase.originalJson.contains("pro_for_month") || purchase.originalJson.contains(
                                        "pro_for_year"
                                    ) || purchase.originalJson.contains("pro_for_half_year")
                                ) {
                                    // With several matching purchases, each one overwrites
                                    // PRO_SUBSCRIPTION_ID, so the last match in the list is the
                                    // one kept.
                                    AppsKitSDKPreferencesManager.getInstance()
                                        .addInPreferences(
                                            "PRO_SUBSCRIPTION_ID", purchase.originalJson
                                        )
                                    AppsKitSDKLogManager.getInstance().log(
                                        AppsKitSDKLogType.INFO,
                                        "PRO_SUBSCRIPTION_ID set as " + purchase.products
                                    )
                                    isPro = true
                                    AppsKitSDKPreferencesManager.getInstance().addInPreferences(
                                        "IS_PRO_SUBSCRIPTION", true
                                    )
                                    AppsKitSDK.getInstance().setRemoveAdsStatus(true)
                                }
                            }
                        }
                        // isPro becomes true on the first match and stays true. Feature unlocking
                        // and the toast run once after the loop, not once per purchase.
                        if (isPro) {
                            AppsKitSDKAdsManager.setFeaturesAvailable(
                                ProFeatures.getFeatureList()
                            )
                            if (showMsg) AppsKitSDKUtils.makeToast(activity.getString(R.string.purchases_and_subscriptions_restored))
                        } else {
                            AppsKitSDKLogManager.getInstance()
                                .log(AppsKitSDKLogType.INFO, "PRO_SUBSCRIPTION_ID set as empty")
                            // The pro preferences are not reset on this path; only the hand-off to
                            // manageInAppRestore happens.
                            activity.manageInAppRestore(billingClient,showMsg)
                        }
                    }
                } else {
                    // An empty subscription list resets FOLDERS_KEYS to an empty string and then
                    // makes the same in-app restore hand-off on the UI thread.
                    activity.runOnUiThread {

                        AppsKitSDKPreferencesManager.getInstance()
                            .addInPreferences("FOLDERS_KEYS", "")
                        activity.manageInAppRestore(billingClient,showMsg)
                    }
                }
            }
        }
    }

    /**
     * A lost connection is ignored, so this listener neither retries nor reconnects.
     */
    override fun onBillingServiceDisconnected() {

    }

}
