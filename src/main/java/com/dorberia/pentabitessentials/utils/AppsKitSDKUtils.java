/*
 * Static helpers for the app: store and web links, share and review prompts, rate-us dialogs,
 * session counting, ad-list padding, date checks, connectivity checks, asset reading and a Play
 * Billing purchase restore. Most state lives in PreferencesManager: updateLastTimeAppExit counts a
 * lifetime session after a long enough gap and recalculates ad thresholds, while cleanCachedData
 * keeps a per-day CURRENT_SESSION counter and clears RATE_US_ASKED when the date changes. The
 * rate-us entry points read CURRENT_SESSION, SESSIONS_TO_RATE_US and RATE_US_ASKED to decide
 * whether to show the like/dislike dialog or the star dialog, and those dialogs write
 * RATE_US_ASKED back. Dialog helpers touch views, so they must be called on the UI thread;
 * makeToast(String) instead posts itself there.
 */
package com.dorberia.pentabitessentials.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.util.Pair;
import androidx.viewbinding.ViewBinding;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.QueryPurchasesParams;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.gson.reflect.TypeToken;
import com.dorberia.pentabitessentials.databinding.CustomRatingDialogBinding;
import com.dorberia.pentabitessentials.databinding.GeneralDialogLayoutForExperienceBinding;
import com.dorberia.pentabitessentials.firebase.AppsKitSDK;
import com.dorberia.pentabitessentials.in_app.AppsKitSDKIAPEngine;
import com.dorberia.pentabitessentials.in_app.callbacks.PurchasesCallback;
import com.dorberia.pentabitessentials.in_app.models.InAppPurchasesError;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKEventCreator;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKEventType;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogManager;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogType;
import com.dorberia.pentabitessentials.pref_manager.PreferencesManager;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppsKitSDKUtils {
    /**
     * Preference key for the epoch-millisecond time of the last exit; a stored 0 means no exit has
     * been recorded yet.
     */
    private final static String LAST_TIME_APP_EXIT = "LAST_TIME_APP_EXIT";
    /**
     * Cached result of the last isNetworkAvailable call; it starts as true, so code that reads it
     * before any check treats the device as online.
     */
    public static Boolean isInternetAvailable=true;
    /**
     * Star value from the custom rate-us dialog, shared between that dialog's rating-bar listener
     * and its rate button; it is static, so only the latest dialog's value is kept.
     */
    static float userRating = 0;

    /**
     * Opens the publisher's store listing through the market scheme, and falls back to the web
     * store page when no app can handle that scheme.
     */
    public static void actionOnMoreApps(Activity activity, String publisherId){
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://search?q=pub:" + publisherId)));
        } catch (android.content.ActivityNotFoundException anfe) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/developer?id="
                            + publisherId)));
        }
    }

    public static void actionOnPrivacyPolicy(Activity activity){
        searchAndOpenurl(activity, "PRIVACY_POLICY","https://www.appstudio.example/privacy-policy");
    }

    /**
     * Opens this app's store page, using the market scheme first and the web page if no store app
     * is installed.
     */
    public static void actionOnRateUs(Activity activity){
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException anfe) {
            activity.startActivity(new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id="
                            + activity.getPackageName())));
        }
    }

    /**
     * Logs a "share" event, then sends the subject and text through the system chooser.
     */
    public static void actionOnShareApp(Activity activity,String title,String link){
        AppsKitSDKLogManager.getInstance().log(activity,"share");
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain/url");
        // The link text is placed directly before the store URL; askForAppExperience passes an
        // empty link, so only the store URL is sent there.
        String shareBody = link +"https://play.google.com/store/apps/details?id=" + activity.getPackageName();
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, title);
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        activity.startActivity(Intent.createChooser(shareIntent, "Share via"));

    }
    public static void actionOnTermsOfUse(Activity activity){
        searchAndOpenurl(activity, "TERMS_OF_USE","https://www.appstudio.example/terms-of-use");
    }

    /**
     * Shows a like/dislike dialog with the given texts and colours, subject to the session and
     * RATE_US_ASKED checks below. "Yes" dismisses it and starts the in-app review, "no" marks
     * rating as asked, and the optional share button opens the share chooser.
     */
    public static void askForAppExperience(Activity activity,String headingText, String descriptionText,  boolean showShare,int likeCardColor, int dislikeCardColor, int likeTextColor, int dislikeTextColor) {
        AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO,"first logic pass checking 2nd logic");

        if (!activity.isFinishing() ) {
            // If RATE_US_ASKED is false, the modulo is never evaluated. Once it is true, a
            // SESSIONS_TO_RATE_US of zero keeps the dialog from showing again that day. After an
            // answer, the dialog returns on each session that is a multiple of it, for example 3,
            // 6, 9 with a value of 3.
            int sessionsToRateUs = PreferencesManager.INSTANCE.getIntegerPreferences("SESSIONS_TO_RATE_US");
            if (!PreferencesManager.INSTANCE.getBooleanPreferences("RATE_US_ASKED") || (sessionsToRateUs != 0 && PreferencesManager.INSTANCE.getIntegerPreferences("CURRENT_SESSION")%sessionsToRateUs==0)){
                AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO,"Showing App Experience dialog");
                AlertDialog dialog = null;
                dialog = new AlertDialog.Builder(activity).create();
                // The dialog is shown before its content view is set, because AlertDialog installs
                // its own layout when it is first shown; setting the window content afterwards
                // replaces that layout with the custom one.
                dialog.show();
                if (dialog.getWindow() != null)
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                GeneralDialogLayoutForExperienceBinding binding = GeneralDialogLayoutForExperienceBinding.inflate(activity.getLayoutInflater());
                if (dialog.getWindow() != null)
                    dialog.getWindow().setContentView(binding.getRoot());

                binding.title.setText(headingText);
                // When showShare is false, visibility is left untouched, so the share button keeps
                // whatever visibility the layout declares.
                if (showShare)
                    binding.share.setVisibility(View.VISIBLE);

                binding.descriptionTxt.setText(descriptionText);
                binding.yesCard.setCardBackgroundColor(likeCardColor);
                binding.noCard.setCardBackgroundColor(dislikeCardColor);
                binding.yes.setTextColor(likeTextColor);
                binding.no.setTextColor(dislikeTextColor);


                // Holds the dialog in an effectively final local so the click lambdas below can
                // dismiss it.
                AlertDialog finalDialog = dialog;
                binding.yes.setOnClickListener(v -> {
                    finalDialog.dismiss();
                    // RATE_US_ASKED is not written here; askForRating sets it only once the review
                    // flow is obtained successfully.
                    askForRating(activity);
                });

                binding.no.setOnClickListener(v -> {
                    finalDialog.dismiss();
                    // Declining marks rating as asked, so for the rest of the day the dialog
                    // returns only on sessions that are multiples of SESSIONS_TO_RATE_US.
                    PreferencesManager.INSTANCE.addInPreferences("RATE_US_ASKED",true);


                });

                binding.share.setOnClickListener(v -> {
                    finalDialog.dismiss();
                    // Sharing dismisses the dialog without setting RATE_US_ASKED, so the dialog
                    // can return on a later session that day.
                    actionOnShareApp(activity,"Share Via","");
                });

        }

    }
    }

    /**
     * Requests Play in-app review info asynchronously and, if that succeeds, launches the review
     * flow on the given activity.
     */
    public static void askForRating(Activity activity){

        ReviewManager manager = ReviewManagerFactory.create(activity);
        Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(task -> {
            if (task.isSuccessful()&&activity!=null){
                ReviewInfo reviewInfo = task.getResult();
                Task<Void> flow = manager.launchReviewFlow(activity, reviewInfo);
                // The flag is written as soon as the flow is launched, before the user has
                // finished or closed the review sheet.
                PreferencesManager.INSTANCE.addInPreferences("RATE_US_ASKED",true);
                flow.addOnCompleteListener(task1 -> {
                });
            }
        });
    }


    /**
     * Session gate in front of askForAppExperience: nothing happens until CURRENT_SESSION reaches
     * SESSIONS_TO_RATE_US, and a value of zero or less turns the prompt off. For example, with 3
     * sessions, sessions 1 and 2 are skipped and session 3 onward reaches askForAppExperience,
     * which then applies its own RATE_US_ASKED and multiple check; the share button stays in its
     * default state.
     */
    public static void askForRatingWithSessionsLogic(Activity activity,String heading,String description,int yesCardColor, int noCardColor, int yesTextColor, int noTextColor){
        AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO,"In checking logic");
        int sessionsNumber = PreferencesManager.INSTANCE.getIntegerPreferences("SESSIONS_TO_RATE_US");
        if (sessionsNumber > 0) {
            if (PreferencesManager.INSTANCE.getIntegerPreferences("CURRENT_SESSION") >= sessionsNumber) {
                askForAppExperience(activity,heading,description ,false, yesCardColor, noCardColor, yesTextColor, noTextColor);
            }
        }
    }

    /**
     * True only on the calendar day stored by manageDateForD0. Both methods use the same
     * "dd_MM_yyyy" pattern with Locale.US and the default time zone, so the strings compare
     * directly; if no date was stored, the comparison against "" is false.
     */
    public static boolean canSendD0Event() {
        String currentDate = new SimpleDateFormat("dd_MM_yyyy", Locale.US).format(Calendar.getInstance().getTime());
        return currentDate.equals(PreferencesManager.INSTANCE.getStringPreferences("D0_STORED_DATE", ""));
    }

    /**
     * While the lifetime session count is below MAX_SESSIONS_TO_CHANGE_AD_OPERATION (default 0,
     * which turns this off), rewrites two ad thresholds as base plus coefficient times session.
     * For example, CLKS_TO_ADS 3, coefficient 1 and session 2 store UPDATE_CLICKS_TO_ADS 5; the
     * time base defaults to 5, so coefficient 2 at session 3 stores UPDATE_TIME_TO_ADS 11.
     */
    private static void checkSessionAndUpdateAdsValues(int currentSession){
        if (currentSession < PreferencesManager.INSTANCE.getIntegerPreferences("MAX_SESSIONS_TO_CHANGE_AD_OPERATION", 0)) {
            AppsKitSDKLogManager.getInstance().log("PTB_LOG_SESSION", AppsKitSDKLogType.INFO,"ValuesUpdated");
            manageOperationAndSaveResults(
                    "UPDATE_CLICKS_TO_ADS",
                    PreferencesManager.INSTANCE.getIntegerPreferences("CLKS_TO_ADS", 0),
                    PreferencesManager.INSTANCE.getIntegerPreferences("CLKS_CHANGE_OPERATION_PER_SESSION", 0),
                    currentSession
            );
            manageOperationAndSaveResults(
                    "UPDATE_TIME_TO_ADS",
                    PreferencesManager.INSTANCE.getIntegerPreferences("TIME_DIFFERENCE_TO_REQUEST_INTERSTITIAL", 5),
                    PreferencesManager.INSTANCE.getIntegerPreferences("TIME_CHANGE_OPERATION_PER_SESSION", 0),
                    currentSession
            );
        }
    }



    /**
     * Called once per launch to keep daily counters. On the first call of a new day
     * (default-locale "yyyy-MM-dd" date) it stores the date, clears RATE_US_ASKED and restarts
     * CURRENT_SESSION at 1; on later calls the same day it adds one to CURRENT_SESSION.
     */
    public static void cleanCachedData(){
        String currentDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Calendar.getInstance().getTime());
        String storedDate = PreferencesManager.INSTANCE.getStringPreferences("STORED_DATE");


        if (!storedDate.equals(currentDate)) {
            PreferencesManager.INSTANCE.addInPreferences("STORED_DATE", currentDate);
            PreferencesManager.INSTANCE.addInPreferences("RATE_US_ASKED", false);
            PreferencesManager.INSTANCE.addInPreferences("CURRENT_SESSION", 1);
        }
        else {
            int session = PreferencesManager.INSTANCE.getIntegerPreferences("CURRENT_SESSION") + 1;
            PreferencesManager.INSTANCE.addInPreferences("CURRENT_SESSION", session);
        }
        // The click counter is reset on every call, not only when the day changes.
        PreferencesManager.INSTANCE.addInPreferences("NO_OF_CLICKS", 0);
    }

    /**
     * Formats epoch milliseconds as a 24-hour wall-clock time in the default time zone, so 0 gives
     * "00:00:00" only where that zone is UTC; if formatting throws, the raw number is returned as
     * text.
     */
    public static String convertTimeToStandardFormat(long timeInLong) {
        try {
            DateFormat dateFormat = new SimpleDateFormat("HH:mm:ss", Locale.US);
            Date date = new Date(timeInLong);
            return dateFormat.format(date);
        } catch (Exception e) {
            return String.valueOf(timeInLong);
        }
    }

    /**
     * Builds "<id>_<name>", for example (5, "HOME") gives "5_HOME". The id is turned into a string
     * first because MessageFormat would otherwise format an Integer with grouping, so 1234 would
     * come out as "1,234".
     */
    public static String createAdKeyFromScreenId(Pair<Integer, String> screenInfo) {
        String screenIdString = String.format(Locale.US, String.valueOf(screenInfo.first));
        return MessageFormat.format("{0}_{1}", screenIdString, screenInfo.second);
    }

    /**
     * Returns a new list with a null slot before every numberToSkip-th element; the input list is
     * not changed, and 0 falls back to 4. For example, ten items with 4 give
     * a,b,c,d,null,e,f,g,h,null,i,j: twelve entries, with no slot at the start or end.
     */
    public static List<?> getAdBufferedList(List<?> dummyList, int numberToSkip) {
        AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.WARNING, "List before adding Buffer  " +dummyList.size());
        if (numberToSkip == 0)
            numberToSkip = 4;
        List<Object> bufferedList = new ArrayList<>();
        int i;
        for (i = 0; i < dummyList.size(); i++) {
            // a null entry marks an ad slot
            if (i != 0 && i % numberToSkip == 0) {
                bufferedList.add(null);
            }
            bufferedList.add(dummyList.get(i));
        }
        AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.WARNING, "List Buffered  " +bufferedList.toString());
        AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.WARNING, "List Size Buffered  " +bufferedList.size());

        return bufferedList;
    }
    /**
     * Adds one to the lifetime session count and then recalculates the ad thresholds for the new
     * count.
     */
    private static void incrementLifetimeSessions() {
        int currentSession = PreferencesManager.INSTANCE.getIntegerPreferences("CURRENT_NO_OF_SESSIONS") + 1;
        PreferencesManager.INSTANCE.addInPreferences("CURRENT_NO_OF_SESSIONS", currentSession);
        checkSessionAndUpdateAdsValues(currentSession);
    }

    /**
     * Parses dateText with the given pattern in UTC and reports whether that instant is before
     * now. Null, empty or unparsable text counts as passed; for example, "2020-01-01" with
     * "yyyy-MM-dd" means midnight UTC on that day.
     */
    public static boolean isDatePassed(String dateText, String dateFormat) {
        if (dateText == null || dateText.isEmpty())
            return true;

        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat, Locale.US);
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            Date date = sdf.parse(dateText);
            Date currentDate = new Date();
            return date == null || date.before(currentDate);
        } catch (ParseException e) {
            e.printStackTrace();
            return true;
        }
    }

    /**
     * Matching is by substring, so a disabled entry "AD" also disables "HOME_AD_CLICK". eventName
     * must not be null when the list has entries.
     */
    public static boolean isEventDisabled(String eventName) {
        // The list is read once, when this class is first initialized, so changes to
        // DISABLED_EVENTS_LIST are not seen until the process restarts.
        List<String> disabledEvents = disabledEventsList;
        if (disabledEvents == null || disabledEvents.isEmpty())
            return false;

        for (String disabledEvent : disabledEvents) {
            if (eventName.contains(disabledEvent)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reports connectivity and also stores the answer in isInternetAvailable as a side effect.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            // From Android Q the active network's capabilities are checked, and only Wi-Fi,
            // cellular or Ethernet transport counts; on earlier versions the older NetworkInfo
            // connected state is used.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Network nw = connectivityManager.getActiveNetwork();
                NetworkCapabilities actNw = connectivityManager.getNetworkCapabilities(nw);
                isInternetAvailable = actNw != null && (
                        actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                actNw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                actNw.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                );
            } else {
                NetworkInfo nwInfo = connectivityManager.getActiveNetworkInfo();
                isInternetAvailable = nwInfo != null && nwInfo.isConnected();
            }
            return isInternetAvailable;
        } else {
            // Without a connectivity service the cache is set to offline as well as returned.
            isInternetAvailable=false;
            return false;
        }
    }

    /**
     * Usable from any thread: the toast is posted to the UI thread with the SDK's stored context,
     * and any exception while posting is only printed.
     */
    public static void makeToast(String msg) {
        try {
            AppsKitSDKThreadHandler.getInstance().runOnUIThread(() ->
                    makeToast(AppsKitSDK.getInstance().getContext(), msg));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores today's date as the D0 date only when none is stored yet, so the first recorded day
     * is kept for good.
     */
    public static void manageDateForD0() {
        String storedDate = PreferencesManager.INSTANCE.getStringPreferences("D0_STORED_DATE", "");
        if (storedDate.isEmpty())
            PreferencesManager.INSTANCE.addInPreferences("D0_STORED_DATE", new SimpleDateFormat("dd_MM_yyyy", Locale.US).format(Calendar.getInstance().getTime()));

    }

    /**
     * Stores defaultValue + incrementCoefficient * increment under currentKey; a coefficient of 0
     * simply restores the base value.
     */
    private static void manageOperationAndSaveResults(String currentKey, int defaultValue, int incrementCoefficient, int increment) {
        int valueToSave = incrementCoefficient * increment + defaultValue;
        PreferencesManager.INSTANCE.addInPreferences(currentKey, valueToSave);
    }
    /**
     * Counts loads of one screen under the caller's counter key and compares the count with the
     * threshold stored under the second key. A threshold of 0 turns the prompt off. The counter is
     * never reset here, so with a threshold of 4 the 4th and every later load call
     * askForAppExperience, which then applies its own session check.
     */
    public static void manageRateUsDialog(Activity activity,String numberOfTimesScreenLoaded,String numberOfTimesScreenLoadedToRateUs, String heading,String description,boolean showShare,int likeCardColor, int dislikeCardColor, int likeTextColor, int dislikeTextColor){
        int numberOfTimesScreenLoadedValue = PreferencesManager.INSTANCE.getIntegerPreferences(numberOfTimesScreenLoaded);
        numberOfTimesScreenLoadedValue++;
        PreferencesManager.INSTANCE.addInPreferences(numberOfTimesScreenLoaded, numberOfTimesScreenLoadedValue);
        int numberOfTimesScreenLoadedToRateUsValue = PreferencesManager.INSTANCE.getIntegerPreferences(numberOfTimesScreenLoadedToRateUs);
        if (numberOfTimesScreenLoadedToRateUsValue != 0 && (numberOfTimesScreenLoadedValue >= numberOfTimesScreenLoadedToRateUsValue)) {
            askForAppExperience(activity,heading,description ,showShare, likeCardColor, dislikeCardColor, likeTextColor, dislikeTextColor);
        }
    }

    /**
     * Integer division floors to whole minutes since the epoch.
     */
    private static long millisecondsToMinutes(long milliseconds) {
        return (milliseconds / 1000) / 60;
    }
    /**
     * If no app can open the URL, a generic toast is shown instead of letting the exception
     * escape.
     */
    public static void openUrl(Activity activity, String url) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            makeToast("Oops something went wrong");
            e.printStackTrace();
        }
    }

    /**
     * Starts a background download of the image into Glide's cache, so a later load of the same
     * URL can be served from there.
     */
    public static void preloadImage(String imageUrl, Context context) {
        Glide.with(context).load(imageUrl).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).preload();
    }

    /**
     * Reads an asset file fully into a buffer whose size comes from available(), and decodes it as
     * UTF-8. On any failure it logs the asset name and returns null, so callers must handle null.
     */
    public static String readJsonFromAssets(Context context, String key) {
        AssetManager assetManager = context.getAssets();
        InputStream inputStream = null;

        try {
            inputStream = assetManager.open(key);
            int size = inputStream.available();
            byte[] buffer = new byte[size];
            inputStream.read(buffer);
            inputStream.close();
            return new String(buffer, StandardCharsets.UTF_8);
        } catch (Exception e) {
            AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.ERROR, "Error in reading Json from assets with Name " + key + " as : " + e.getMessage());
            e.printStackTrace();
        } finally {
            // The stream may already be closed by the try block; closing it again here covers the
            // paths where an exception was thrown before that.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return null;
    }

    /**
     * Removes every digit and period, for example "v1.2.3beta" becomes "vbeta".
     */
    public static String removeNumbersAndPeriods(String inputString) {
        Pattern pattern = Pattern.compile("[0-9.]");
        Matcher matcher = pattern.matcher(inputString);
        return matcher.replaceAll("");
    }

    /**
     * Storing 0 makes the next updateLastTimeAppExit count a new session whatever the elapsed
     * time.
     */
    public static void resetLastTimeAppExit() {
        PreferencesManager.INSTANCE.addInPreferencesAsLong(LAST_TIME_APP_EXIT, 0L);
    }


    /**
     * Synchronized on the class, so two restore calls cannot set up at the same time. Each call
     * builds its own BillingClient with an empty purchase listener, connects, and on success
     * queries purchases of productType; failures reach callback.onError with the billing response
     * code.
     */
    public static synchronized void restoreGooglePlayPurchase(Activity context, String productType, PurchasesCallback callback) {
        BillingClient purchasingClientForRestoration = BillingClient
                .newBuilder(context)
                .enablePendingPurchases()
                .setListener((billingResult, list) -> {
                })
                .build();

        purchasingClientForRestoration.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                // The BillingClient is ready.

                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // Both restore listeners are cleared first so that a listener from an earlier
                    // restore of the other product type is not reused; only the one for
                    // productType is set below.
                    AppsKitSDKIAPEngine.getInstance().restoreSubsResultListener = null;
                    AppsKitSDKIAPEngine.getInstance().restoreInAppResultListener = null;

                        if(productType.equals(BillingClient.ProductType.SUBS))
                            AppsKitSDKIAPEngine.getInstance().restoreSubsResultListener = (result, purchases) -> {
                                if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && !purchases.isEmpty()) {
                                    AppsKitSDKIAPEngine.getInstance().addToGoogleCache(purchases,result,purchasingClientForRestoration,callback);
                                }
                                else
                                    callback.onError(new InAppPurchasesError(result.getResponseCode(),result.getDebugMessage()), productType);
                            };
                        else
                        AppsKitSDKIAPEngine.getInstance().restoreInAppResultListener = (result, purchases) -> {
                            if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && !purchases.isEmpty()) {
                                AppsKitSDKIAPEngine.getInstance().addToGoogleCache(purchases,result,purchasingClientForRestoration,callback);
                            } else {
                                callback.onError(new InAppPurchasesError(result.getResponseCode(),result.getDebugMessage()), productType);
                            }
                        };
                    QueryPurchasesParams queryPurchasesParams = QueryPurchasesParams.newBuilder()
                            .setProductType(productType)
                            .build();

                    purchasingClientForRestoration.queryPurchasesAsync(
                            queryPurchasesParams,
                            (queryResult, purchases) -> {
                                // A successful query with at least one purchase goes into the IAP
                                // engine's cache together with this client and the caller's
                                // callback.
                                if (queryResult.getResponseCode() == BillingClient.BillingResponseCode.OK && !purchases.isEmpty()) {
                                    AppsKitSDKIAPEngine.getInstance().addToGoogleCache(purchases, queryResult, purchasingClientForRestoration, callback);
                                } else {
                                    assert AppsKitSDKIAPEngine.getInstance().restoreSubsResultListener != null;
                                    AppsKitSDKIAPEngine.getInstance().restoreSubsResultListener.onQueryPurchasesResponse(queryResult,purchases);
                                }

                            }
                    );
                } else {
                    callback.onError(new InAppPurchasesError(billingResult.getResponseCode(),billingResult.getDebugMessage()), productType);
                }             }
            @Override
            public void onBillingServiceDisconnected() {
                // A lost connection is reported with code 999 and a fixed message rather than a
                // billing response code.
                callback.onError(new InAppPurchasesError(999, "Google Play billing setup disconnected"), productType);
            }
        });
    }

    /**
     * A non-empty URL stored under preferenceKey takes precedence over defaultUrl.
     */
    public static void searchAndOpenurl(Activity context,String preferenceKey,String defaultUrl){
        String storedUrl = PreferencesManager.INSTANCE.getStringPreferences(preferenceKey);
        openUrl(context,storedUrl.isEmpty()? defaultUrl :storedUrl);
    }

    /**
     * GONE also frees the views' layout space; see setVisibilityShowOrInvisible for the variant
     * that keeps it. With no views passed, nothing happens.
     */
    public static void setVisibility(boolean isVisible, View... views) {
        int visibilityState = isVisible ? View.VISIBLE : View.GONE;
        for (View view : views) {
            view.setVisibility(visibilityState);
        }
    }

    /**
     * INVISIBLE hides the views but keeps their layout space, so surrounding views do not shift.
     */
    public static void setVisibilityShowOrInvisible(boolean isVisible, View... views) {
        int visibilityState = isVisible ? View.VISIBLE : View.INVISIBLE;
        for (View view : views) {
            view.setVisibility(visibilityState);
        }
    }

    /**
     * Shows the binding's root in a dialog with a transparent window background, or returns null
     * when the activity is null or finishing. If cancelView is given, tapping it dismisses the
     * dialog.
     */
    public static android.app.AlertDialog showAlertDialog(Activity activity, ViewBinding layout, boolean isCancelable, View cancelView, Integer animationStyle) {
        if (activity == null || activity.isFinishing())
            return null;

        android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(activity)
                .create();
        alertDialog.setCancelable(isCancelable);

        if (animationStyle != null) {
            // Window animations are set before show() so they apply to the entrance animation.
            alertDialog.getWindow().setWindowAnimations(animationStyle);
        }

        alertDialog.show();
        // The content is set after show() because AlertDialog installs its own layout when first
        // shown; this replaces it.
        alertDialog.getWindow().setContentView(layout.getRoot());
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // AlertDialog blocks the soft keyboard by default when it has no text fields of its own;
        // clearing these flags lets text fields in the custom layout take focus and open the
        // keyboard.
        alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE|WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        if (cancelView != null) {
            cancelView.setOnClickListener(view -> alertDialog.dismiss());
        }
        return alertDialog;
    }

    /**
     * Same as showAlertDialog except that the window keeps its default background, so any frame or
     * shadow drawn by the theme still shows around the layout.
     */
    public static android.app.AlertDialog showDialog(Activity activity, ViewBinding layout, boolean isCancelable, View cancelView, Integer animationStyle) {
        if (activity == null || activity.isFinishing()) {
            return null;
        }

        android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(activity)
                .create();
        alertDialog.setCancelable(isCancelable);

        if (animationStyle != null) {
            alertDialog.getWindow().setWindowAnimations(animationStyle);
        }

        alertDialog.show();
        alertDialog.getWindow().setContentView(layout.getRoot());
        alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE|WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        if (cancelView != null) {
            cancelView.setOnClickListener(view -> alertDialog.dismiss());
        }
        return alertDialog;
    }

    /**
     * Shows the custom rate-us dialog with every optional style and text left at the layout's
     * defaults.
     */
    public static void showRateUsCustomDialog(Activity activity , int screenId) {
        showRateUsCustomDialog(
                activity,screenId,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null
        );
    }

    /**
     * Counts a new lifetime session when no exit is stored or at least SESSION_LENGTH_IN_MIN
     * (default 30) whole minutes have passed since the stored exit, then records now as the latest
     * exit. Because each time is floored to whole minutes first, an exit at 59,000 ms and a call
     * at 1,800,000 ms differ by 30 minutes, which counts, though only 29 minutes 1 second passed.
     */
    public static void updateLastTimeAppExit() {
        long lastTimeAppExited = PreferencesManager.INSTANCE.getLongPreferences(LAST_TIME_APP_EXIT);
        AppsKitSDKLogManager.getInstance().log("PTB_LOG_SESSION", AppsKitSDKLogType.INFO,"Called");

        long now = System.currentTimeMillis();
        if (lastTimeAppExited == 0 || millisecondsToMinutes(now) - millisecondsToMinutes(lastTimeAppExited) >= PreferencesManager.INSTANCE.getIntegerPreferences("SESSION_LENGTH_IN_MIN", 30)) {
            AppsKitSDKLogManager.getInstance().log("PTB_LOG_SESSION", AppsKitSDKLogType.INFO,"COUNTED");
            incrementLifetimeSessions();
        }

        PreferencesManager.INSTANCE.addInPreferencesAsLong(LAST_TIME_APP_EXIT, now);
    }

    /**
     * Shows the star-rating dialog, applying each style or text argument only when it is non-null.
     * It cannot be cancelled by back or outside taps; "later" dismisses it. A rating above 3 opens
     * the store page; 3 or less only shows a thank-you toast, and both paths log a button event.
     */
    public static void showRateUsCustomDialog(Activity activity , int screenId,Integer dialogBg, Integer selectedStarDrawable, Integer normalStarDrawable, Integer designIcon, Integer rateBtnBg, Integer headingColor, Integer descriptionColor, Integer rateBtnColor, Integer laterBtnColor, String heading, String description, String rateBtnText, String laterBtnText) {
        // Reset to 5 to match the bar's initial rating, so an untouched bar counts as five stars.
        userRating = 5;
        AppsKitSDKLogManager.getInstance().log(activity,AppsKitSDKEventCreator.getInstance().createEvent(screenId, AppsKitSDKEventType.DIALOG, "RATE_US"));

        CustomRatingDialogBinding binding = CustomRatingDialogBinding.inflate(activity.getLayoutInflater());
        if (dialogBg!=null)binding.dialogBase.setBackgroundResource(dialogBg);
        if (designIcon!=null)binding.topDesignIcon.setImageResource(designIcon);

        if (rateBtnBg!=null)binding.rate.setBackgroundResource(rateBtnBg);
        if (headingColor!=null)binding.heading.setTextColor(headingColor);
        if (descriptionColor!=null)binding.description.setTextColor(descriptionColor);
        if (rateBtnColor!=null)binding.rate.setTextColor(rateBtnColor);
        if (laterBtnColor!=null)binding.later.setTextColor(laterBtnColor);

        if (heading!=null)binding.heading.setText(heading);
        if (description!=null)binding.description.setText(description);
        if (rateBtnText!=null)binding.rate.setText(rateBtnText);
        if (laterBtnText!=null)binding.later.setText(laterBtnText);

        if (normalStarDrawable!=null)binding.simpleRatingBar.setEmptyDrawableRes(normalStarDrawable);
        if (selectedStarDrawable!=null)binding.simpleRatingBar.setFilledDrawableRes(selectedStarDrawable);

        binding.simpleRatingBar.setRating(5f);
        binding.simpleRatingBar.setOnRatingChangeListener((baseRatingBar, rating, b) -> userRating=rating);
        android.app.AlertDialog dialog = showAlertDialog(activity, binding,false,binding.later,null);
        binding.rate.setOnClickListener(v -> {
            // E_IS_RATING_ASKED is written only when the rate button is pressed, not when the
            // dialog is dismissed with "later".
            PreferencesManager.INSTANCE.addInPreferences("E_IS_RATING_ASKED", true);
            if (userRating >3){
                actionOnRateUs(activity);
                AppsKitSDKLogManager.getInstance().log(activity, AppsKitSDKEventCreator.getInstance()
                        .createEvent(screenId, AppsKitSDKEventType.DIALOG_BTN, "RATE_ON_GOOGLE_PLAY"));
            }else {
                AppsKitSDKLogManager.getInstance().log(activity, AppsKitSDKEventCreator.getInstance()
                        .createEvent(screenId, AppsKitSDKEventType.DIALOG_BTN, "RATE_LESS_THAN_4"));
                makeToast("Thanks you for rating us");
            }
            dialog.dismiss();
        });

        // RATE_US_ASKED is set as soon as the dialog is shown, whatever the user does with it.
        PreferencesManager.INSTANCE.addInPreferences("RATE_US_ASKED",true);

    }

    public static void makeToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Session gate for the star dialog: it needs SESSIONS_TO_RATE_US above zero and
     * CURRENT_SESSION at least that high, then shows if rating has not been asked today or the
     * session is a multiple of it. With 3, session 3 shows and sets the flag, sessions 4 and 5
     * skip, and 6 shows again; the zero check above keeps the modulo from dividing by zero.
     */
    public static void askForRatingWithSessionsLogic(Activity activity,int screenID){
        AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO,"In checking logic");
        int sessionsNumber = PreferencesManager.INSTANCE.getIntegerPreferences("SESSIONS_TO_RATE_US");
        if (sessionsNumber > 0) {
            if (PreferencesManager.INSTANCE.getIntegerPreferences("CURRENT_SESSION") >= sessionsNumber) {
                if (!activity.isFinishing() ) {
                    if (!PreferencesManager.INSTANCE.getBooleanPreferences("RATE_US_ASKED") || PreferencesManager.INSTANCE.getIntegerPreferences("CURRENT_SESSION")%PreferencesManager.INSTANCE.getIntegerPreferences("SESSIONS_TO_RATE_US")==0){
                        showRateUsCustomDialog(activity,screenID);
                    }
                }
            }
        }
    }

    /**
     * Read once during class initialization; the stored list may be missing, which is why
     * isEventDisabled checks for null.
     */
    private static final List<String> disabledEventsList = PreferencesManager.INSTANCE.getCustomPreference("DISABLED_EVENTS_LIST", new TypeToken<List<String>>() {}.getType());

}
