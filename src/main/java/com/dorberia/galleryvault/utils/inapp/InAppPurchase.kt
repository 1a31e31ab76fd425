package com.dorberia.galleryvault.utils.inapp

import android.app.Activity
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams

/**
 * One Play Billing purchase of productId (a subscription when isSubscription, else a one-time
 * product). The callback runs once on the main thread with (isPurchased, purchase, billing
 * response code, debug message); it is true only for a purchased, acknowledged product.
 */
object InAppPurchase {

    fun startBillingFlow(
        activity: Activity,
        productId: String,
        isSubscription: Boolean,
        callback: (Boolean, Purchase?, Int, String) -> Unit
    ) {
        val type = if (isSubscription) BillingClient.ProductType.SUBS else BillingClient.ProductType.INAPP
        var done = false
        lateinit var client: BillingClient
        val finish = { purchase: Purchase?, result: BillingResult ->
            if (!done) {
                done = true
                client.endConnection()
                activity.runOnUiThread { callback(purchase != null, purchase, result.responseCode, result.debugMessage) }
            }
        }
        val handlePurchases = { result: BillingResult, purchases: List<Purchase>? ->
            val purchase = purchases?.firstOrNull {
                it.products.contains(productId) && it.purchaseState == Purchase.PurchaseState.PURCHASED
            }
            if (purchase == null || purchase.isAcknowledged) finish(purchase, result)
            else client.acknowledgePurchase(
                AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
            ) { ack -> finish(if (ack.responseCode == BillingClient.BillingResponseCode.OK) purchase else null, ack) }
        }
        client = BillingClient.newBuilder(activity).enablePendingPurchases().setListener { result, purchases ->
            when (result.responseCode) {
                BillingClient.BillingResponseCode.OK -> handlePurchases(result, purchases)
                BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> client.queryPurchasesAsync(
                    QueryPurchasesParams.newBuilder().setProductType(type).build()
                ) { owned, list -> handlePurchases(owned, list) }
                else -> finish(null, result)
            }
        }.build()
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) {
                if (result.responseCode != BillingClient.BillingResponseCode.OK) return finish(null, result)
                val product = QueryProductDetailsParams.Product.newBuilder().setProductId(productId).setProductType(type).build()
                client.queryProductDetailsAsync(
                    QueryProductDetailsParams.newBuilder().setProductList(listOf(product)).build()
                ) { detailsResult, details ->
                    val productDetails = details.firstOrNull() ?: return@queryProductDetailsAsync finish(null, detailsResult)
                    val params = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails)
                    productDetails.subscriptionOfferDetails?.firstOrNull()?.let { params.setOfferToken(it.offerToken) }
                    activity.runOnUiThread {
                        val launch = client.launchBillingFlow(
                            activity, BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(params.build())).build()
                        )
                        if (launch.responseCode != BillingClient.BillingResponseCode.OK) finish(null, launch)
                    }
                }
            }

            override fun onBillingServiceDisconnected() {
                finish(null, BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED).build())
            }
        })
    }
}
