/*
 * Shows cloud storage subscription packages in two tabs and runs their purchase through the Play
 * Billing client. On start it checks connectivity, connects the billing client and queries the
 * subscription products listed in a resource array. It then turns their formatted prices into
 * monthly and yearly package lists for the pager. The pager fragments report the package on screen
 * through currentStoragePackage, and the subscribe button starts the billing flow for that
 * package. Completed purchases come back through the client's purchase listener, where they are
 * signature-checked and acknowledged. The sync service then starts and, unless the caller asked
 * otherwise, the next screen opens, with isNextScreenCalled guarding that hand-off.
 */
package com.dorberia.galleryvault.activities.private_cloud;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.facebook.common.internal.ImmutableList;
import com.google.android.material.tabs.TabLayout;
import com.dorberia.galleryvault.R;
import com.dorberia.galleryvault.activities.AdBaseActivity;
import com.dorberia.galleryvault.aws_s3.PerformS3OperationsService;
import com.dorberia.galleryvault.callbacks.OnStoragePackageSwiped;
import com.dorberia.galleryvault.databinding.ActivityStorageSubscriptionBinding;
import com.dorberia.galleryvault.fragments.StorageSubscriptionFragment;
import com.dorberia.galleryvault.models.StorageSubscriptionPackageModel;
import com.dorberia.galleryvault.utils.DebounceClickListener;
import com.dorberia.galleryvault.utils.InternetConnectionType;
import com.dorberia.galleryvault.utils.Security;
import com.dorberia.galleryvault.utils.Utils;
import com.dorberia.galleryvault.utils.logs_manager.ScreenIDs;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogManager;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogType;
import com.dorberia.pentabitessentials.pref_manager.AppsKitSDKPreferencesManager;
import com.dorberia.pentabitessentials.utils.AppsKitSDKThreadHandler;
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implementing OnStoragePackageSwiped gives this screen currentStoragePackage, the only method
 * that changes the package id the subscribe button buys.
 */
public class StorageSubscriptionActivity  extends AdBaseActivity implements OnStoragePackageSwiped {
    ActivityStorageSubscriptionBinding binding;
    ScreenIDs screen =  ScreenIDs.Cloud_Subscription;
    /**
     * Product id of the package currently on screen. It stays empty until currentStoragePackage
     * runs, and onSubscribeClicked refuses to buy while it is null or empty.
     */
    String onScreenVisibleSubscriptionPackage= "";
    private BillingClient billingClient ;
    /**
     * Maps each product id to the formatted prices of its first offer's pricing phases, in phase
     * order. The whole map is replaced when the price query succeeds, and populateLists reads it.
     */
    private HashMap<String, List<String>> packagesPrices = new HashMap<>();
    /**
     * Filled by populateLists. PagerAdapter hands monthlyList to page 0 and yearlyList to page 1
     * when it creates those fragments.
     */
    ArrayList<StorageSubscriptionPackageModel> monthlyList = new  ArrayList();
    ArrayList<StorageSubscriptionPackageModel> yearlyList = new  ArrayList();
    /**
     * Read from the IS_FINISH_AFTER_PURCHASE extra, defaulting to false. When true, a successful
     * purchase still starts the sync service but does not open PrivateCloudDetailActivity.
     */
    boolean isFinishAfterBuy  = false;
    /**
     * Both handlePurchases and initiatePurchase test this flag before the post-purchase hand-off
     * and set it when they start it. This keeps the service start and navigation from being
     * repeated on this activity instance.
     */
    boolean isNextScreenCalled  = false;


    /**
     * This method and getSnackBarView both give the base activity the same snackBarView from the
     * binding.
     */
    @Override
    protected View setSnackbarView() {
        return binding.snackBarView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The locale is applied before super.onCreate and before inflation, so the layout and the
        // string arrays read later resolve in the stored language. It falls back to "en" when no
        // language was stored.
        Utils.Companion.setLocale(this,
                AppsKitSDKPreferencesManager.getInstance().getStringPreferences(
                        "CURRENT_LANGUAGE",
                        "en"
                )
        );
        super.onCreate(savedInstanceState);
        binding = ActivityStorageSubscriptionBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        isFinishAfterBuy = getIntent().getBooleanExtra("IS_FINISH_AFTER_PURCHASE",false);
        // LinkMovementMethod makes the links inside the terms-of-use text respond to taps.
        binding.subsTermsOfUse.setMovementMethod(LinkMovementMethod.getInstance());
        binding.back.setOnClickListener(new DebounceClickListener("back") {
            @Override
            public void onDebouncedClick(View v) {
                finish();
            }
        });
        // Retry reruns the connectivity check. When online, that builds a fresh billing client and
        // starts the price query again.
        binding.retry.setOnClickListener(new DebounceClickListener("retry") {
            @Override
            public void onDebouncedClick(View v) {
                checkInternetAndManageUI();
            }
        });
        // Shows the email saved under STORED_EMAIL.
        binding.email.setText(AppsKitSDKPreferencesManager.getInstance().getStringPreferences("STORED_EMAIL"));
        checkInternetAndManageUI();
    }

    /**
     * Any connection type other than NO_INTERNET counts as online and starts billing setup.
     * Otherwise the spinner is hidden and the no-internet panel is shown.
     */
    private void checkInternetAndManageUI(){
        if(Utils.Companion.getInternetConnectionType()!=InternetConnectionType.NO_INTERNET){
            initBillingClient();
        }else {
            changeVisibilitiesOfLoadingAndRetry(false);
        }
    }

    /**
     * true shows the loading spinner and hides the no-internet panel, and false does the reverse.
     */
    private void changeVisibilitiesOfLoadingAndRetry(boolean isInternetConnected) {
        binding.loading.setVisibility(isInternetConnected?View.VISIBLE:View.GONE);
        binding.internetNotAvailable.setVisibility(isInternetConnected?View.GONE:View.VISIBLE);
    }

    /**
     * From API 26 the platform requires startForegroundService for this kind of start, and the
     * started service must then call startForeground itself. Older versions use a plain
     * startService.
     */
    private void startSynService() {
        Intent startIntent = new Intent(getApplicationContext(), PerformS3OperationsService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(startIntent);
        } else {
            startService(startIntent);
        }
    }

    /**
     * Each call builds a new client and replaces the field. The listener set here receives every
     * result of launchBillingFlow, so purchase completion is handled here and not in
     * initiatePurchase.
     */
    private void initBillingClient() {
        changeVisibilitiesOfLoadingAndRetry(true);
        billingClient = BillingClient.newBuilder(this)
                .enablePendingPurchases()
                .setListener(
                        (billingResult, purchases) -> {
                            // A successful flow with a non-null purchase list goes straight to
                            // handlePurchases.
                            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK &&
                                    purchases != null) {
                                handlePurchases(purchases);
                            } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {

                                // ITEM_ALREADY_OWNED brings no purchase objects, so the owned
                                // subscriptions are queried and passed through the same path.
                                // handlePurchases only acts on those not yet acknowledged.
                                billingClient.queryPurchasesAsync(
                                        QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(),
                                        (queryResult, ownedPurchases) -> {
                                            // An empty owned list is ignored.
                                            if (!ownedPurchases.isEmpty()) {
                                                handlePurchases(ownedPurchases);
                                            }
                                        });
                            }

                        }
                ).build();
        // Connecting is asynchronous, and prices are fetched only after setup reports OK.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // The product ids come from storage_packages_keys, the same array
                    // populateLists walks. The price map is therefore keyed by the ids that loop
                    // looks up.
                    getPrices(new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.storage_packages_keys))),billingClient ,new SubscriptionsPricesListener() {
                        @Override
                        public void onSubscriptionPricesExtracted(@NonNull Map<String, List<String>> prices) {

                            // The tabs, terms and subscribe button appear only once prices have
                            // arrived. The subscribe button gets its click listener only here,
                            // after the lists and pager exist.
                            AppsKitSDKUtils.setVisibility(true,binding.tabLayout,binding.subsTermsOfUse,binding.subscribe);
                            AppsKitSDKUtils.setVisibility(false,binding.loading);
                            // Copies the result into a new map, separate from the map getPrices
                            // built.
                            packagesPrices = new HashMap<>(prices);
                           populateLists();
                            tabSettings(binding.tabLayout,binding.viewpager);
                            handleClicks();

                        }

                        @Override
                        public void onSubscriptionsNotFount() {
                            // Reached when the product query fails or returns no products. Only a
                            // toast is shown.
                            AppsKitSDKUtils.makeToast(getString(R.string.subscription_item_not_found));
                        }

                        @Override
                        public void onErrorInFetchingSubscriptions(int code, String error) {
                                // Reached when the client reports that subscriptions are not
                                // supported. The response code and debug message are logged before
                                // the toast.
                                AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.ERROR,"Code: "+code+" msg: "+error);
                                AppsKitSDKUtils.makeToast(getString(R.string.error_in_fetching_subscription_items));
                        }


                        // The currency-format callback from getPrices has no use on this screen.
                        @Override
                        public void onSubscriptionPriceFormatFinalize(String amount) {

                        }

                    });

                }

            }
            @Override
            public void onBillingServiceDisconnected() {
                // A lost billing connection shows the no-internet panel, whose retry button builds
                // a new client.
                changeVisibilitiesOfLoadingAndRetry(false);
             }
        });



    }

    @Override
    protected void onDestroy() {
        // billingClient is only assigned in initBillingClient, which runs only when the first
        // check found a connection. It stays null if the screen opened offline.
        if(billingClient!=null)
             billingClient.endConnection();
        super.onDestroy();    }

    /**
     * Builds one SUBS product entry per key and checks synchronously that subscriptions are
     * supported before querying details. Every listener call is posted to the UI thread through
     * the thread handler. On success the format callback is posted before the price map.
     */
    public void getPrices(List<String> skusKeys,BillingClient billingClient,  SubscriptionsPricesListener listener) {
        final List<QueryProductDetailsParams.Product> packagesList = new ArrayList<>();
        final Map<String, List<String>> subscriptionPrices = new HashMap<>();


        for (String key : skusKeys) {
            packagesList.add(
                    QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(key)
                            .setProductType(BillingClient.ProductType.SUBS)
                            .build()
            );
        }


        QueryProductDetailsParams queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
                .setProductList(ImmutableList.copyOf(packagesList))
                .build();

        // A non-OK support check sends its response code and debug message to
        // onErrorInFetchingSubscriptions, and no query is made.
        BillingResult subscriptionsResult = billingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS);

        if (subscriptionsResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {

            billingClient.queryProductDetailsAsync(queryProductDetailsParams, (billingResult, skuDetailsList) -> {

                // An OK response with an empty product list is treated the same as a failure, as
                // not found.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && !skuDetailsList.isEmpty()) {

                    // The format string is taken from the first returned product, using its first
                    // offer's first pricing phase.
                    AppsKitSDKThreadHandler.getInstance().runOnUIThread(()-> listener.onSubscriptionPriceFormatFinalize(AppsKitSDKUtils.removeNumbersAndPeriods(skuDetailsList.get(0).getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice())));

                    // The map is filled completely on the callback thread before the UI post, so
                    // the listener only ever receives the finished map.
                    for (ProductDetails skuDetails : skuDetailsList) {

                        savePriceInMap(skuDetails,skusKeys,subscriptionPrices);

                    }

                    AppsKitSDKThreadHandler.getInstance().runOnUIThread(()-> listener.onSubscriptionPricesExtracted(subscriptionPrices));


                } else {

                    AppsKitSDKThreadHandler.getInstance().runOnUIThread(listener::onSubscriptionsNotFount);

                }



            });

        } else {
            AppsKitSDKThreadHandler.getInstance().runOnUIThread(()->listener.onErrorInFetchingSubscriptions(subscriptionsResult.getResponseCode(), subscriptionsResult.getDebugMessage()));

        }
    }
    /**
     * Scans the keys for the product's id. A match with offer details stores the formatted prices
     * of its first offer's phases in phase order. For example, an offer with an introductory phase
     * and a regular phase stores two entries. A product without offer details is left out of the
     * map.
     */
    private void savePriceInMap(ProductDetails skuDetails , List<String> skusKeys , Map<String, List<String>> subscriptionPrices){
        for (String key : skusKeys) {
            if (skuDetails.getProductId().equals(key)) {
                if ( skuDetails.getSubscriptionOfferDetails()!=null) {
                    List<String> temp = new ArrayList<>();
                    for (ProductDetails.PricingPhase price : skuDetails.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList()) {
                        temp.add(price.getFormattedPrice());
                    }
                    subscriptionPrices.put(key, temp);
                }
            }
        }
    }

    /**
     * Only purchases in the PURCHASED state with a valid signature that are not yet acknowledged
     * lead anywhere. Pending and already-acknowledged purchases are passed over without any
     * action.
     */
    void handlePurchases(List<Purchase> purchases) {
        for (Purchase purchase : purchases) {
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                if (verifyValidSignature(purchase.getOriginalJson(), purchase.getSignature())) {
                    if (!purchase.isAcknowledged()) {
                        AcknowledgePurchaseParams acknowledgePurchaseParams =
                                AcknowledgePurchaseParams.newBuilder()
                                        .setPurchaseToken(purchase.getPurchaseToken())
                                        .build();
                        // Acknowledging is asynchronous, and the hand-off waits for an OK result.
                        billingClient.acknowledgePurchase(acknowledgePurchaseParams, billingResult -> {
                            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                // Only a purchase whose first product id contains "storage" is
                                // persisted and triggers the sync service and navigation. Any
                                // other product is acknowledged and nothing more.
                                if (purchase.getProducts().get(0).contains("storage")&&!isNextScreenCalled) {
                                    AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO,"Subscribed as : "+purchase.getProducts().get(0));
                                    // Persists the subscribed product id under
                                    // STORED_STORAGE_SUBS_ID.
                                    AppsKitSDKPreferencesManager.getInstance().addInPreferences("STORED_STORAGE_SUBS_ID",purchase.getProducts().get(0));
                                    if(isNextScreenCalled){
                                        return;
                                    }
                                    isNextScreenCalled = true;
                                    // The acknowledge callback may not run on the main thread, so
                                    // the service start and navigation are posted to the UI
                                    // thread.
                                    runOnUiThread(()->{
                                        startSynService();
                                        if (!isFinishAfterBuy)
                                            moveToNextScreenWithAd(new Intent(this, PrivateCloudDetailActivity.class).putExtra("IS_OPEN_FOR_PRIVATE_CLOUD",true));
                                    });
                                }
                            }
                        });
                    }

                }
            }
        }
    }


    /**
     * Passes the purchase JSON and its signature, with a fixed key string, to
     * Security.verifyPurchase. An IOException counts as invalid, which leaves the purchase
     * unacknowledged.
     */
    private boolean verifyValidSignature(String signedData, String signature) {
        try {
            return Security.verifyPurchase("YOUR_BASE64_ENCODED_PUBLIC_KEY", signedData, signature);

        } catch (IOException e) {

            return false;
        }
    }


    /**
     * The names, space and time-period arrays are read in parallel with the keys array by index,
     * so they must be at least as long as it. With no prices at all, the method returns early and
     * both lists stay empty.
     */
    private void populateLists(){
        if(packagesPrices.isEmpty()){
            return;
        }

        String[] items = getResources().getStringArray(R.array.storage_packages_keys);
        String[] packagesNames = getResources().getStringArray(R.array.storage_packages_names);
        int[] packageStorageSpace = getResources().getIntArray(R.array.storage_packages_space);
        String[] packagesTimePeriods = getResources().getStringArray(R.array.storage_packages_time_period);

        for (int i = 0; i < items.length; i++) {
            String packageId = items[i];
            // An id missing from the price map gets an empty list. The package then has an empty
            // price and its last constructor flag is false.
            List<String> prices = packagesPrices.get(packageId);
            if(prices==null){
                prices = new ArrayList<>();
            }
            // The last price that is not "Free" is taken as the package price
            String originalPrice = "";
            for (String price : prices) {
                if (!price.equals("Free")) {
                    originalPrice = price;
                }
            }
            // Only the exact text "/ Month" puts a package in the monthly list; every other period
            // goes to the yearly list.
            if(packagesTimePeriods[i].equals("/ Month"))
            {   monthlyList.add( new StorageSubscriptionPackageModel(
                    packageId,
                    packagesNames[i],
                    packageStorageSpace[i],
                    originalPrice,
                    "10 %"+" Discount",
                    packagesTimePeriods[i],
                    prices.size() > 1
            ));
            }else {
                yearlyList.add( new StorageSubscriptionPackageModel(
                        packageId,
                        packagesNames[i],
                        packageStorageSpace[i],
                        originalPrice,
                        "10 %"+" Discount",
                        packagesTimePeriods[i],
                        prices.size() > 1
                ));
            }
        }
        // Runs after the loop because each list's first entry serves as the base for every
        // discount in that list.
        addDiscounts(monthlyList,yearlyList);
    }

    /**
     * For each non-empty list, the first entry is the base, and every entry, the base included,
     * gets a discount based on cost per storage unit. For example, a base of 100 at 2.00 costs
     * 0.02 per unit and an entry of 500 at 5.00 costs 0.01, giving (0.02 - 0.01) / 0.02 * 100 =
     * "50". The base itself always gets "0".
     */
    private void addDiscounts(List<StorageSubscriptionPackageModel>... packageOptionsList) {
        for (List<StorageSubscriptionPackageModel> packageOptions : packageOptionsList) {
            if (packageOptions != null && !packageOptions.isEmpty()) {
                StorageSubscriptionPackageModel basePackage = packageOptions.get(0);
                for (StorageSubscriptionPackageModel packageOption : packageOptions) {
                    packageOption.setDiscount(calculateDiscountPercentage(basePackage, packageOption));
                }
            }
        }
    }




    private int calculateDiscount(StorageSubscriptionPackageModel packageOption1, StorageSubscriptionPackageModel packageOption2) {
        try {
            float price1 = Float.parseFloat(packageOption1.getPrice().replaceAll("[^0-9.]", ""));
            float price2 = Float.parseFloat(packageOption2.getPrice().replaceAll("[^0-9.]", ""));
            return (int) (100 - (price1 / price2) * 100);

        }catch (Exception exception){
            return 0;
        }

    }

    /**
     * Prices are reduced to digits and periods before parsing, so "$4.99" parses as 4.99. Any
     * parse failure returns "0". The int cast truncates toward zero, and a package that costs more
     * per unit than the base yields a negative number.
     */
    public String calculateDiscountPercentage(StorageSubscriptionPackageModel basePackage, StorageSubscriptionPackageModel discountedPackage) {
        try {
            double baseCost = Float.parseFloat(basePackage.getPrice().replaceAll("[^0-9.]", ""));
            double baseStorage = basePackage.getStorage();

            // A price that is empty after stripping parses as 0. That makes the cost per unit 0,
            // so the check below returns "0".
            double discountedCost = Float.parseFloat(discountedPackage.getPrice().replaceAll("[^0-9.]", "")==null||discountedPackage.getPrice().replaceAll("[^0-9.]", "").isEmpty()?"0":discountedPackage.getPrice().replaceAll("[^0-9.]", ""));
            double discountedStorage = discountedPackage.getStorage();

            double baseCostPerStorage = baseCost / baseStorage;
            double discountedCostPerStorage = discountedCost / discountedStorage;

            // A zero or negative cost per unit on either side gives "0" and avoids a percentage
            // based on a zero base.
            if (baseCostPerStorage <= 0 || discountedCostPerStorage <= 0) {
                return  "0";
            }

            return "" + (int) (((baseCostPerStorage - discountedCostPerStorage) / baseCostPerStorage) * 100);
        }catch (Exception exception){
            return  "0";
        }
    }



    /**
     * The debounced listener drops rapid repeat taps on subscribe, so one tap leads to a single
     * purchase attempt.
     */
    private void handleClicks() {
        binding.subscribe.setOnClickListener(new DebounceClickListener("subscribe") {
            @Override
            public void onDebouncedClick(View v) {
                onSubscribeClicked(v);
            }
        });
    }

    /**
     * Buying needs a package id reported by the pager. Before the first report the user only sees
     * an error toast.
     */
    private void onSubscribeClicked(View view) {
        if(onScreenVisibleSubscriptionPackage!=null&&!onScreenVisibleSubscriptionPackage.isEmpty()){
            initiatePurchase();
        }else {
            AppsKitSDKUtils.makeToast(getString(R.string.oops_something_went_wrong));
        }
    }


    /**
     * Queries details again for just the visible package, because launchBillingFlow needs a
     * ProductDetails object and an offer token. The outcome of the flow arrives in the purchase
     * listener built in initBillingClient.
     */
    private void initiatePurchase() {
        ImmutableList<QueryProductDetailsParams.Product> productList = ImmutableList.of(
                QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(onScreenVisibleSubscriptionPackage)
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build());
        QueryProductDetailsParams queryProductDetailsParams =
                QueryProductDetailsParams.newBuilder()
                        .setProductList(productList)
                        .build();
        // When the support check returns ITEM_ALREADY_OWNED and the hand-off has not run yet, the
        // sync service and navigation start without any billing flow.
        BillingResult subscriptionsResult = billingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS);
        if (subscriptionsResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED&&!isNextScreenCalled) {
            isNextScreenCalled = true;
            runOnUiThread(()->{
                startSynService();
                if (!isFinishAfterBuy)
                    moveToNextScreenWithAd(new Intent(this, PrivateCloudDetailActivity.class).putExtra("IS_OPEN_FOR_PRIVATE_CLOUD",true));
            });
        }
        if (subscriptionsResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            billingClient.queryProductDetailsAsync(
                    queryProductDetailsParams,
                    (billingResult, productDetailsList) -> {

                        // The flow buys the first offer of the first returned product. A failed or
                        // empty query ends silently with no flow launched.
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK&&!productDetailsList.isEmpty()) {
                            ImmutableList productDetailsParamsList =
                                    ImmutableList.of(
                                            BillingFlowParams.ProductDetailsParams.newBuilder()
                                                    .setProductDetails(productDetailsList.get(0))
                                                    .setOfferToken(productDetailsList.get(0).getSubscriptionOfferDetails().get(0).getOfferToken())
                                                    .build()
                                    );
                            BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                    .setProductDetailsParamsList(productDetailsParamsList)
                                    .build();
                            billingClient.launchBillingFlow(this, billingFlowParams);


                        }


                    }
            );


        }
    }


    /**
     * Swiping is disabled, so the tabs are the only way to change page. Selecting a tab moves the
     * pager, and a page change selects its tab again. Selecting a tab that is already selected
     * only reaches the empty onTabReselected, so the two listeners do not loop.
     */
    public void tabSettings(TabLayout tabLayout, ViewPager2 viewPager) {
        viewPager.setUserInputEnabled(false);
        PagerAdapter adapter = new PagerAdapter(getSupportFragmentManager(), getLifecycle());
        viewPager.setAdapter(adapter);

        viewPager.setOffscreenPageLimit(1); // Cache one fragment on each side of the current one

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                tabLayout.selectTab(tabLayout.getTabAt(position));
            }
        });

    }

    @Override
    protected View getSnackBarView() {
        return binding.snackBarView;
    }

    /**
     * noInternetRootView tracks live connectivity reported by the base activity. It is separate
     * from the internetNotAvailable panel used during setup.
     */
    @Override
    protected void onInternetConnectivityChange(Boolean isConnected) {
        AppsKitSDKUtils.setVisibility(!isConnected,binding.noInternetRootView);
    }

    @Override
    protected ScreenIDs setScreenId() {
        return screen;
    }

    /**
     * Stores the id reported through OnStoragePackageSwiped. The subscribe button buys whichever
     * id was stored last.
     */
    @Override
    public void currentStoragePackage(@NonNull String item) {
        onScreenVisibleSubscriptionPackage = item;
    }

    /**
     * getPrices delivers every callback of this listener on the UI thread.
     */
    private interface SubscriptionsPricesListener {
        void onSubscriptionPriceFormatFinalize(String amount);
        void onSubscriptionPricesExtracted(@NonNull Map<String,List<String>> prices);
        void onSubscriptionsNotFount();
        void onErrorInFetchingSubscriptions(int responseCode,String msg);
    }

    /**
     * As an inner class, the adapter reads the activity's lists when it creates each fragment.
     * tabSettings therefore runs after populateLists in the price callback.
     */
    class PagerAdapter extends FragmentStateAdapter {
        PagerAdapter(FragmentManager fm, Lifecycle lifecycle) {
            super(fm, lifecycle);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {

            // Tab 0 shows the monthly packages, tab 1 the yearly ones
            return StorageSubscriptionFragment.newInstance(position == 0 ? monthlyList : yearlyList);


        }

        // This method should return number of tabs
        @Override
        public int getItemCount() {
            return 2;
        }
    }

}
