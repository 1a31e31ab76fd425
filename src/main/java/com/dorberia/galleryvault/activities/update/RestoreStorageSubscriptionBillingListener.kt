/*
 * Matches the stored storage subscription id to the Play subscriptions once a BillingClient
 * connects. The query result is checked against the storage_packages_keys string array. A
 * purchased matching product is stored, saved to the server, passed to manageApiRequest as an
 * allowed byte size and unlocks CloudFeatures. If an earlier id was stored but nothing matches
 * now, or the list is empty, null is sent to the server and the stored id is cleared.
 */
package com.dorberia.galleryvault.activities.update

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import com.dorberia.galleryvault.R
import com.dorberia.galleryvault.utils.CloudFeatures
import com.dorberia.pentabitessentials.ads_manager.AppsKitSDKAdsManager
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogManager
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogType
import com.dorberia.pentabitessentials.pref_manager.AppsKitSDKPreferencesManager

class RestoreStorageSubscriptionBillingListener(
    private val billingClient: BillingClient,
    private val activity: UpdatedMainActivity
) :
    BillingClientStateListener {
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // A setup result other than OK skips the query and leaves the stored id untouched.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            // The BillingClient is ready. You can query purchases here.

            billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS)
                    .build()
            ) { _: BillingResult?, list: List<Purchase?> ->
                if (list.isNotEmpty()) {
                    activity.runOnUiThread {
                        val keys = activity.resources.getStringArray(R.array.storage_packages_keys)
                        // oldId is read before the loop, so the cancellation check below compares
                        // against the id held before this restore.
                        val oldId =
                            AppsKitSDKPreferencesManager.getInstance()
                                .getStringPreferences("STORED_STORAGE_SUBS_ID", "")
                        var keyResult: String? = null
                        for (purchase in list) {
                            if (purchase!!.purchaseState == Purchase.PurchaseState.PURCHASED) {
                                // Only the first product id of each purchase is checked against
                                // the keys array.
                                if (keys.contains(purchase.products[0])) {
                                    keyResult = purchase.products[0]
                                    AppsKitSDKLogManager.getInstance()
                                        .log(
                                            AppsKitSDKLogType.ERROR,
                                            " Storage Subscription restored as : $keyResult"
                                        )
                                    // Each matching purchase overwrites the stored id and calls
                                    // uploadDeadRequestJsonIfNeeded, so with two matches the
                                    // upload call runs twice and the later id is kept.
                                    AppsKitSDKPreferencesManager.getInstance()
                                        .addInPreferences(
                                            "STORED_STORAGE_SUBS_ID", keyResult
                                        )
                                    activity.uploadDeadRequestJsonIfNeeded()
                                }
                            }
                        }
                        // These calls run once, for the last matched id. The value
                        // totalBytesAllowed returns for that id is what manageApiRequest receives.
                        if (keyResult != null) {
                            activity.saveSubscriptionToServer(keyResult)
                            activity.manageApiRequest(activity.totalBytesAllowed(keyResult))
                            AppsKitSDKAdsManager.setFeaturesAvailable(
                                CloudFeatures.getFeatureList()
                            )
                        }
                        // Cancellation needs a non-empty earlier id and no match now. For example,
                        // oldId "" with no match changes nothing, and oldId set with no match
                        // sends null and clears it.
                        if (oldId != null && oldId.isNotEmpty() && keyResult == null) {
                            activity.saveSubscriptionToServer(null)
                            AppsKitSDKLogManager.getInstance()
                                .log(AppsKitSDKLogType.ERROR, " Storage Subscription cancelled")
                            AppsKitSDKPreferencesManager.getInstance()
                                .addInPreferences("STORED_STORAGE_SUBS_ID", "")
                        }
                    }
                } else {
                    // This branch is not posted to the UI thread. It sends null to the server and
                    // clears the stored id whatever its earlier value was.
                    AppsKitSDKLogManager.getInstance()
                        .log(AppsKitSDKLogType.ERROR, " Storage Subscription cancelled")
                    activity.saveSubscriptionToServer(null)
                    AppsKitSDKPreferencesManager.getInstance()
                        .addInPreferences("STORED_STORAGE_SUBS_ID", "")

                }
            }
        }
    }

    /**
     * A lost connection is ignored, with no retry from this listener.
     */
    override fun onBillingServiceDisconnected() {

    }

}
