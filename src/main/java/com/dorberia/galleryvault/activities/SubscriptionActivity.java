package com.dorberia.galleryvault.activities;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.facebook.common.internal.ImmutableList;
import com.dorberia.galleryvault.R;
import com.dorberia.galleryvault.adapters.CardViewAdapter;
import com.dorberia.galleryvault.databinding.ActivitySubscriptionBinding;
import com.dorberia.galleryvault.models.CardViewItem;
import com.dorberia.galleryvault.utils.DebounceClickListener;
import com.dorberia.galleryvault.utils.InternetConnectionType;
import com.dorberia.galleryvault.utils.ProFeatures;
import com.dorberia.galleryvault.utils.Security;
import com.dorberia.galleryvault.utils.Utils;
import com.dorberia.galleryvault.utils.logs_manager.ScreenIDs;
import com.dorberia.pentabitessentials.ads_manager.AppsKitSDKAdsManager;
import com.dorberia.pentabitessentials.firebase.AppsKitSDK;
import com.dorberia.pentabitessentials.pref_manager.AppsKitSDKPreferencesManager;
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Pro paywall: the pro_for_* subscriptions from Play Billing as cards, the benefits as rows. A
 * verified and acknowledged purchase turns pro on the way the purchase restore reads it.
 */
public class SubscriptionActivity extends AdBaseActivity {
    ActivitySubscriptionBinding binding;
    private BillingClient billingClient;
    private final List<ProductDetails> plans = new ArrayList<>();
    private int selectedPlan = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Utils.Companion.setLocale(this, AppsKitSDKPreferencesManager.getInstance().getStringPreferences("CURRENT_LANGUAGE", "en"));
        super.onCreate(savedInstanceState);
        binding = ActivitySubscriptionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        List<CardViewItem> benefits = new ArrayList<>();
        for (String benefit : getResources().getStringArray(R.array.benifits)) benefits.add(new CardViewItem(false, benefit, null, null));
        binding.recyclerViewLinear.setAdapter(new CardViewAdapter(benefits, null));
        binding.ivCross.setOnClickListener(new DebounceClickListener("cross") {
            @Override
            public void onDebouncedClick(View v) {
                finish();
            }
        });
        binding.retry.setOnClickListener(new DebounceClickListener("retry") {
            @Override
            public void onDebouncedClick(View v) {
                checkInternetAndManageUI();
            }
        });
        binding.subscriptionBtn.setOnClickListener(new DebounceClickListener("subscribe") {
            @Override
            public void onDebouncedClick(View v) {
                if (plans.isEmpty()) AppsKitSDKUtils.makeToast(getString(R.string.subscription_item_not_found));
                else initiatePurchase(plans.get(selectedPlan));
            }
        });
        checkInternetAndManageUI();
    }

    private void checkInternetAndManageUI() {
        boolean online = Utils.Companion.getInternetConnectionType() != InternetConnectionType.NO_INTERNET;
        binding.loading.setVisibility(online ? View.VISIBLE : View.GONE);
        binding.internetNotAvailable.setVisibility(online ? View.GONE : View.VISIBLE);
        if (online) initBillingClient();
    }

    private void initBillingClient() {
        if (billingClient != null) billingClient.endConnection();
        billingClient = BillingClient.newBuilder(this).enablePendingPurchases()
                .setListener((result, purchases) -> {
                    if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) handlePurchases(purchases);
                }).build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) queryPlans();
                else runOnUiThread(() -> AppsKitSDKUtils.makeToast(getString(R.string.error_in_fetching_subscription_items)));
            }

            @Override
            public void onBillingServiceDisconnected() {
                runOnUiThread(() -> {
                    binding.loading.setVisibility(View.GONE);
                    binding.internetNotAvailable.setVisibility(View.VISIBLE);
                });
            }
        });
    }

    private void queryPlans() {
        List<String> keys = Arrays.asList(getResources().getStringArray(R.array.packages_keys));
        List<QueryProductDetailsParams.Product> products = new ArrayList<>();
        for (String key : keys) {
            products.add(QueryProductDetailsParams.Product.newBuilder().setProductId(key).setProductType(BillingClient.ProductType.SUBS).build());
        }
        billingClient.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(ImmutableList.copyOf(products)).build(),
                (result, details) -> runOnUiThread(() -> {
                    binding.loading.setVisibility(View.GONE);
                    if (result.getResponseCode() != BillingClient.BillingResponseCode.OK || details.isEmpty()) {
                        AppsKitSDKUtils.makeToast(getString(R.string.subscription_item_not_found));
                        return;
                    }
                    showPlans(keys, details);
                }));
    }

    /** Cards in packages_keys order; the title is the month count from packages_time, the price the recurring one. */
    private void showPlans(List<String> keys, List<ProductDetails> details) {
        String[] months = getResources().getStringArray(R.array.packages_time);
        List<CardViewItem> cards = new ArrayList<>();
        plans.clear();
        for (int i = 0; i < keys.size(); i++) {
            for (ProductDetails product : details) {
                if (!product.getProductId().equals(keys.get(i)) || product.getSubscriptionOfferDetails() == null) continue;
                List<ProductDetails.PricingPhase> phases = product.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList();
                plans.add(product);
                cards.add(new CardViewItem(phases.size() > 1, months[i],
                        getString(months[i].equals("1") ? R.string.month : R.string.months),
                        phases.get(phases.size() - 1).getFormattedPrice()));
            }
        }
        selectedPlan = 0;
        showTrial(cards);
        binding.recyclerView.setAdapter(new CardViewAdapter(cards, (item, position, flag) -> {
            selectedPlan = position;
            showTrial(cards);
        }));
    }

    private void showTrial(List<CardViewItem> cards) {
        boolean trial = !cards.isEmpty() && cards.get(selectedPlan).isFreeTrial();
        AppsKitSDKUtils.setVisibility(trial, binding.trial, binding.trialDes);
    }

    private void initiatePurchase(ProductDetails product) {
        BillingFlowParams params = BillingFlowParams.newBuilder().setProductDetailsParamsList(ImmutableList.of(
                BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(product)
                        .setOfferToken(product.getSubscriptionOfferDetails().get(0).getOfferToken()).build())).build();
        billingClient.launchBillingFlow(this, params);
    }

    void handlePurchases(List<Purchase> purchases) {
        for (Purchase purchase : purchases) {
            if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED || !verifyValidSignature(purchase.getOriginalJson(), purchase.getSignature())) continue;
            if (purchase.isAcknowledged()) {
                runOnUiThread(() -> grantPro(purchase));
                continue;
            }
            billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build(), result -> {
                if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) runOnUiThread(() -> grantPro(purchase));
            });
        }
    }

    private void grantPro(Purchase purchase) {
        AppsKitSDKPreferencesManager.getInstance().addInPreferences("PRO_SUBSCRIPTION_ID", purchase.getOriginalJson());
        AppsKitSDKPreferencesManager.getInstance().addInPreferences("IS_PRO_SUBSCRIPTION", true);
        AppsKitSDK.getInstance().setRemoveAdsStatus(true);
        AppsKitSDKAdsManager.INSTANCE.setFeaturesAvailable(ProFeatures.getFeatureList());
        AppsKitSDKUtils.makeToast(getString(R.string.please_restart_the_app_to_enable_subscription));
        finish();
    }

    private boolean verifyValidSignature(String signedData, String signature) {
        try {
            return Security.verifyPurchase("YOUR_BASE64_ENCODED_PUBLIC_KEY", signedData, signature);
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    protected void onDestroy() {
        if (billingClient != null) billingClient.endConnection();
        super.onDestroy();
    }

    @Override
    protected View setSnackbarView() {
        return binding.snackBarView;
    }

    @Override
    protected View getSnackBarView() {
        return binding.snackBarView;
    }

    @Override
    protected void onInternetConnectivityChange(Boolean isConnected) {
        AppsKitSDKUtils.setVisibility(!isConnected, binding.noInternetRootView);
    }

    @Override
    protected ScreenIDs setScreenId() {
        return ScreenIDs.Subscription;
    }
}
