/*
 * Shared helper functions in one companion object: permission and rating prompts, purchase and
 * exit dialogs, network checks, file-type tests, stored break-in alerts, date-gated checks, and
 * vault size counts. Most of them read or write values through the AppsKitSDK preferences manager,
 * and the dialogs depend on it as well. Break-in alerts move in two steps: saveToAlerts puts new
 * records at the front of a stored list, and deleteAlertsIfNeeded later removes records older than
 * a week, so the two must keep using the same DATE_FORMAT. canRefreshToken,
 * canSendRequestToSaveDeadQueueOnS3, canMakeNotification and saveDateForLastUpdate all share
 * parseDate's "yyyy_MM_dd_HHmmss" pattern, and each treats a missing or unreadable timestamp as
 * already due. The private fields are set the first time the companion object is touched, so the
 * preferences manager and MyApplication.instance must be ready before any helper here is called.
 */
package com.dorberia.galleryvault.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.text.InputFilter
import android.util.Log
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.clans.fab.FloatingActionMenu
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.common.reflect.TypeToken
import com.dorberia.galleryvault.BuildConfig
import com.dorberia.galleryvault.R
import com.dorberia.galleryvault.activities.AdBaseActivity
import com.dorberia.galleryvault.application.MyApplication
import com.dorberia.galleryvault.callbacks.OnDialogBtnClicked
import com.dorberia.galleryvault.databinding.DisclaimerDialogBinding
import com.dorberia.galleryvault.databinding.FolderDialogLayoutBinding
import com.dorberia.galleryvault.databinding.RemoveAdsCustomDialogBinding
import com.dorberia.galleryvault.models.BreakInAlertModel
import com.dorberia.galleryvault.models.User
import com.dorberia.galleryvault.utils.inapp.InAppPurchase
import com.dorberia.galleryvault.utils.logs_manager.ScreenIDs
import com.dorberia.galleryvault.view_models.AlbumViewModel
import com.dorberia.pentabitessentials.ads_manager.AppsKitSDKAdsManager
import com.dorberia.pentabitessentials.firebase.AppsKitSDK
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKEventCreator
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKEventType
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogManager
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogType
import com.dorberia.pentabitessentials.pref_manager.AppsKitSDKPreferencesManager
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils
import com.permissionx.guolindev.PermissionX
import java.io.File
import java.text.DateFormat
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern

class Utils {

    companion object {

        /**
         * Pattern for break-in alert timestamps. saveToAlerts writes with it and isDateDeleteAble
         * reads with it. If it changes, entries already stored no longer parse, and
         * isDateDeleteAble then keeps them forever because it returns false on a ParseException.
         */
        private const val DATE_FORMAT = "dd-MM-yyyy HH:mm:ss"

        /**
         * Read once, when the companion object is first initialised. A non-empty stored shop name
         * wins over the fixed fallback. Later changes to the preference are not picked up, and the
         * same is true for urlApp and urlWeb, which are built from this value at that same moment.
         */
        private var marketPlace =
            if (AppsKitSDKPreferencesManager.getInstance().getStringPreferences("GOOGLE_PLAY_SHOP_NAME")
                    .isEmpty()
            )
                "Example Publisher"
            else
                AppsKitSDKPreferencesManager.getInstance().getStringPreferences("GOOGLE_PLAY_SHOP_NAME")


        /**
         * Two forms of the same publisher search: a market: scheme link and a browser link. Both
         * embed marketPlace as it was at initialisation.
         */
        private var urlApp = "market://search?q=pub:${marketPlace}"
        private var urlWeb =
            "https://play.google.com/store/apps/developer?id=${marketPlace}"

        /**
         * Builds only a File path; nothing here creates the directory. Vault sizes and folder
         * counts are measured from this root, which lives in the app's internal files directory.
         */
        private val parentFolder = File(MyApplication.instance.filesDir, "GalleryVault")

        /**
         * true is passed as the fallback, so the loading screen is treated as enabled until the
         * preference has been written.
         */
        fun isInterstitialLoadingEnabled(): Boolean {
            return AppsKitSDKPreferencesManager.getInstance().getBooleanPreferences(
                "SHOW_LOADING_BEFORE_INTERSTITIAL", true
            )
        }

        fun askForPermission(
            list: List<String>,
            activity: FragmentActivity,
            description: String
        ) {

            // explainReasonBeforeRequest shows the description dialog before the system prompt
            // rather than only after a first denial. onForwardToSettings covers permissions the
            // system will no longer ask for, offering a way to grant them manually. Callers get no
            // result back, so after this returns they must check the permission state themselves.
            PermissionX.init(activity)
                .permissions(list)
                .onExplainRequestReason { scope, deniedList ->
                    val okText = activity.getString(R.string.ok_text)
                    scope.showRequestReasonDialog(
                        deniedList,
                        description,
                        okText,
                        activity.getString(R.string.cancel)
                    )

                }
                .explainReasonBeforeRequest()
                .onForwardToSettings { scope, deniedList ->
                    val message = activity.getString(R.string.allow_permissions_manually)
                    val positiveText = activity.getString(R.string.ok_text)
                    scope.showForwardToSettingsDialog(
                        deniedList,
                        message,
                        positiveText,
                        activity.getString(R.string.cancel)
                    )
                }.request { allGranted, grantedList, deniedList ->
                    if (allGranted.not()) {
                        // The only reaction to a partial grant is this toast; granted permissions
                        // in grantedList are not reported anywhere.
                        AppsKitSDKUtils.makeToast(activity.getString(R.string.some_permission_denied))
                    }
                }
        }

        fun askForRating(context: Activity) {
            // Two asynchronous steps: requestReviewFlow fetches a ReviewInfo, and only a
            // successful fetch goes on to launchReviewFlow. Both outcomes are only logged, and
            // nothing reaches the caller.
            val manager: ReviewManager = ReviewManagerFactory.create(context)
            val task: Task<ReviewInfo> = manager.requestReviewFlow()
            task.addOnCompleteListener { reviewTask: Task<ReviewInfo> ->
                if (reviewTask.isSuccessful) {
                    // We can get the ReviewInfo object
                    val reviewInfo: ReviewInfo = reviewTask.getResult()
                    // The Play review API does not tell whether the card was really shown, so this
                    // listener runs the same way either way.
                    val flow: Task<Void> = manager.launchReviewFlow(context, reviewInfo)
                    flow.addOnCompleteListener { _ ->
                        Log.e("Check", "shown")
                    }
                } else {
                    Log.e("Check", "else")
                }
            }
        }

        fun showPreventDataDialog(activity: Activity?) {
            // A null or finishing activity is skipped, so no dialog is attached to a window that
            // is going away.
            if (activity == null || activity.isFinishing) return
            if (AppsKitSDKPreferencesManager.getInstance()
                    .getBooleanPreferences("IS_DATA_LOSS_DISCLAIMER_DIALOG_SHOWN")
            ) {
                return
            }
            val dialogBinding = DisclaimerDialogBinding.inflate(activity.layoutInflater)
            val dialog =
                AppsKitSDKUtils.showAlertDialog(activity, dialogBinding, false, null, null)
            // The shown-flag is written only on this tap. Until the user taps gotIt, every call
            // shows the disclaimer again.
            dialogBinding.gotIt.setOnClickListener {
                AppsKitSDKPreferencesManager.getInstance()
                    .addInPreferences("IS_DATA_LOSS_DISCLAIMER_DIALOG_SHOWN", true)
                dialog.dismiss()
            }
        }

        fun showRemoveAdsCustomDialog(activity: Activity?) {
            if (activity == null || activity.isFinishing) return

            val dialogBinding = RemoveAdsCustomDialogBinding.inflate(activity.layoutInflater)
            val dialog =
                AppsKitSDKUtils.showAlertDialog(activity, dialogBinding, false, null, null)
            dialogBinding.gotIt.setOnClickListener {
                // With no connection, a toast is shown and the dialog stays open so the user can
                // retry. getInternetConnectionType counts only wifi and mobile networks as online.
                if (getInternetConnectionType() == InternetConnectionType.NO_INTERNET) {
                    if (activity != null) {
                        AppsKitSDKUtils.makeToast(activity.getString(R.string.no_internet_connect_message))
                    } else {
                        dialog.dismiss()
                    }
                    return@setOnClickListener
                }
                // The dialog is closed right after billing starts, without waiting for the result.
                // The callback arrives later, on its own.
                InAppPurchase.startBillingFlow(
                    activity,
                    "remove_ads",
                    false
                ) { isPurchased, _, _, _ ->
                    AppsKitSDK.getInstance().removeAdsStatus = isPurchased
                    if (isPurchased && activity != null) {
                        AppsKitSDKUtils.makeToast(activity.getString(R.string.remove_ads_successfully_purchased))
                    }

                }
                dialog.dismiss()
            }
            dialogBinding.later.setOnClickListener {
                dialog.dismiss()
            }
        }

        fun isNetworkAvailable(): Boolean {
            val connectivityManager =
                MyApplication.instance.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // From Android Q on, the capabilities of the active network are read. A null result,
            // meaning no active network, returns false straight away.
            return (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val activeNetwork =
                    connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork) ?: return false
                // Only wifi, cellular and ethernet transports count. A network that reports none
                // of these counts as unavailable.
                when {
                    activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                    activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                    activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                    else -> false
                }
            } else {
                // Before Q, the older NetworkInfo is used. No active network gives false.
                connectivityManager.activeNetworkInfo?.isConnected ?: false
            })
        }

        fun makeToast(context: Context?, message: String?) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }

        fun rateUs(context: Activity) {
            AppsKitSDKUtils.actionOnRateUs(context)
        }


        /**
         * Records only when both the pro-subscription flag and the break-in-alert flag are true.
         * Otherwise the entered pin is dropped.
         */
        fun saveToAlerts(pin: String) {
            if (AppsKitSDKPreferencesManager.getInstance()
                    .getBooleanPreferences("IS_PRO_SUBSCRIPTION")
                && AppsKitSDKPreferencesManager.getInstance()
                    .getBooleanPreferences("IS_BREAK_IN_ALERT_ENABLED") == true
            ) {
                val dateFormat: DateFormat =
                    SimpleDateFormat(DATE_FORMAT, Locale.US)
                // Formatted with Locale.US so the digits always match DATE_FORMAT, whatever
                // default setLocale has installed.
                val date: String = dateFormat.format(Calendar.getInstance().time)
                // The whole stored list is read, changed and written back. A missing key
                // deserialises to null and starts an empty list.
                var lst = AppsKitSDKPreferencesManager.getInstance()
                    .getCustomPreference<Any>(
                        "INCORRECT_PIN_LST",
                        object : TypeToken<ArrayList<BreakInAlertModel?>?>() {}.type
                    ) as ArrayList<BreakInAlertModel?>?
                if (lst == null) {
                    lst = ArrayList()
                }
                // Putting the record at index 0 keeps the list newest first. Nothing here limits
                // its length; only deleteAlertsIfNeeded shrinks it.
                lst.add(0, BreakInAlertModel(pin, date))
                AppsKitSDKPreferencesManager.getInstance().addInPreferences("INCORRECT_PIN_LST", lst)
            }
        }

        fun deleteAlertsIfNeeded() {
            // Same key as saveToAlerts. An absent key leads to an empty list being written back at
            // the end.
            var lst: ArrayList<BreakInAlertModel?>? =
                AppsKitSDKPreferencesManager.getInstance()
                    .getCustomPreference<Any>(
                        "INCORRECT_PIN_LST",
                        object : TypeToken<List<BreakInAlertModel?>?>() {}.type
                    ) as ArrayList<BreakInAlertModel?>?
            if (lst == null) {
                lst = ArrayList()
            }
            // An explicit iterator lets entries be removed while looping without a
            // ConcurrentModificationException. The `!!` means a null entry in the stored list
            // throws.
            val iterator = lst.iterator()
            while (iterator.hasNext()) {
                val date: String = iterator.next()!!.time
                if (isDateDeleteAble(date)) {
                    iterator.remove()
                }
            }
            // The list is written back even when nothing was removed.
            AppsKitSDKPreferencesManager.getInstance().addInPreferences("INCORRECT_PIN_LST", lst)
        }

        /**
         * Joins the enum's numeric id and its toString with an underscore. For example, an entry
         * with id 3 whose toString is Home gives "3_Home".
         */
        fun createAdKeyFromScreenId(screenId: ScreenIDs): String {
            return "${screenId.id}_${screenId}"
        }

        /**
         * Only a parse failure returns early, and it answers false, so unreadable entries are
         * never deleted.
         */
        private fun isDateDeleteAble(date: String): Boolean {
            var isDeleteAble = false
            val now = Calendar.getInstance().time
            // Uses DATE_FORMAT, the pattern saveToAlerts writes with. This
            // parser uses the default locale, and setLocale can change that default.
            val df = SimpleDateFormat(DATE_FORMAT, Locale.getDefault())
            val alertDate: Date = try {
                df.parse(date)
            } catch (e: ParseException) {
                e.printStackTrace()
                AppsKitSDKLogManager.getInstance()
                    .log(AppsKitSDKLogType.ERROR, "Error in date Parsing as : " + e.message)
                return isDeleteAble
            }
            // Both times are in milliseconds, so the difference is divided by the number of
            // milliseconds in a day.
            val diff: Long = now.time - alertDate.time
            // Integer division drops partial days. For example, 7 days 23 hours gives 7, while 8
            // days gives 8.
            val elapsedDays = diff / (24 * 60 * 60 * 1000)
            // The check is strictly greater than 7, so an alert is removed only once 8 full days
            // have passed.
            if (elapsedDays > 7) isDeleteAble = true
            return isDeleteAble
        }

        /**
         * Logs that the dialog opened, then builds it by hand so its own layout fills the window.
         */
        fun requestRemoveAds(activity: Activity, screenId: ScreenIDs) {
            AppsKitSDKLogManager.getInstance().log(
                activity,
                AppsKitSDKEventCreator.getInstance().createEvent(
                    screenId.id,
                    AppsKitSDKEventType.DIALOG,
                    "RequestRemoveAdsPurchaseDialog"
                )
            )
            // Any failure in the building steps below is caught and only logged, so a missing view
            // or window ends the dialog setup without crashing.
            val dialog = androidx.appcompat.app.AlertDialog.Builder(activity).create()
            try {
                // show() happens only for a live activity. The window is still dereferenced below
                // either way, and the catch block absorbs the failure if that goes wrong.
                if (!activity.isFinishing && !activity.isDestroyed) dialog.show()
                // ColorDrawable(0) is a fully transparent background, so the inflated layout's own
                // shape is what the user sees.
                if (dialog.window != null) dialog.window!!.setBackgroundDrawable(ColorDrawable(0))

                val dialogLayout =
                    activity.layoutInflater.inflate(R.layout.purchase_remove_ads_dialog, null)
                // Called after show(), this swaps the alert dialog's default content for the
                // custom layout.
                dialog.window!!.setContentView(dialogLayout)
                val removeAdsBtn = dialogLayout.findViewById<ImageView>(R.id.remove_ads)
                val backBtn = dialogLayout.findViewById<ImageView>(R.id.back_btn)

                // Billing starts without closing the dialog, so it stays on screen while the
                // purchase flow runs.
                removeAdsBtn.setOnClickListener {
                    AppsKitSDKLogManager.getInstance().log(
                        activity,
                        AppsKitSDKEventCreator.getInstance().createEvent(
                            screenId.id,
                            AppsKitSDKEventType.DIALOG_BTN,
                            "PurchaseRemoveAds"
                        )
                    )
                    InAppPurchase.startBillingFlow(
                        activity,
                        "remove_ads",
                        false
                    ) { isPurchased, _, _, _ ->
                        AppsKitSDK.getInstance().removeAdsStatus = isPurchased
                        // The toast text here is a fixed English string, unlike
                        // showRemoveAdsCustomDialog, which uses a string resource.
                        if (isPurchased) {
                            AppsKitSDKUtils.makeToast("Remove Ads Successfully Purchased")
                        }

                    }
                }
                // Logged as "Cross" before the dialog is dismissed.
                backBtn.setOnClickListener {
                    AppsKitSDKLogManager.getInstance().log(
                        activity,
                        AppsKitSDKEventCreator.getInstance().createEvent(
                            screenId.id,
                            AppsKitSDKEventType.DIALOG_BTN,
                            "Cross"
                        )
                    )
                    dialog.dismiss()
                }

            } catch (ex: Exception) {
                Log.d("AppUtils", ex.message!!)

            }
        }


        /**
         * Changes the process-wide default Locale, which also affects every parser and formatter
         * that uses the default, including the one in isDateDeleteAble. A null languageCode makes
         * the Locale constructor throw a NullPointerException.
         */
        fun setLocale(context: Context, languageCode: String?) {
            Log.d("LOCAL", "setLocale: $languageCode")
            val locale = Locale(languageCode)
            Locale.setDefault(locale)
            val resources = context.resources
            val configuration = resources.configuration
            configuration.setLocale(locale)
            // Updates only the resources of the context passed in.
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }

        fun updateClicks(context: Activity) {
            AppsKitSDKAdsManager.updateClicks()
        }


        /**
         * Inserts null placeholders among the items. The result has no placeholders when
         * remove-ads has been bought.
         */
        fun getAdBufferedList(items: List<Any?>, isFolderStructure: Boolean): List<Any?> {
            if (AppsKitSDK.getInstance().removeAdsStatus) return items
            val storedPlacement =
                AppsKitSDKPreferencesManager.getInstance().getIntegerPreferences(
                    if (isFolderStructure) "NATIVE_PLACEMENT" else "NATIVE_PLACEMENT_IN_LIST"
                )

            // A stored value of 0, which is also what an unset preference gives, falls back to 2
            // for folder grids and 6 for lists.
            val adInterval = if (storedPlacement == 0) {
                if (isFolderStructure) 2 else 6
            } else storedPlacement

            val mList = arrayListOf<Any?>()
            for (i in items.indices) {
                // Indices refer to the input list. A null goes in before every item at an index
                // that is a non-zero multiple of the interval, unless that item is itself null.
                // For example, items a, b, c, d, e with interval 2 give a, b, null, c, d, null, e.
                if (i != 0 && i.rem(adInterval) == 0 && items[i] != null) {
                    mList.add(null)
                }
                mList.add(items[i])
            }
            return mList
        }

        fun getGridLayoutManager(
            activity: Context, adapter: RecyclerView.Adapter<*>, spanCount: Int
        ): RecyclerView.LayoutManager {
            val layoutManager =
                GridLayoutManager(activity, spanCount, GridLayoutManager.VERTICAL, false)
            // The adapter is asked for the view type on every lookup. View type -1 fills a whole
            // row; every other type takes one cell. For example, with spanCount 3 a -1 row takes
            // all 3 cells.
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                val defaultReturnPosition: Int = spanCount
                override fun getSpanSize(position: Int): Int {
                    val viewType = adapter.getItemViewType(position)
                    return if (viewType == -1) defaultReturnPosition else 1
                }
            }
            return layoutManager
        }


        fun actionOnShareApp(activity: Activity) {
            AppsKitSDKLogManager.getInstance().log(
                activity, AppsKitSDKEventCreator.getInstance()
                    .createEvent(ScreenIDs.Settings.id, AppsKitSDKEventType.BUTTON, "Share")
            )
            // Two events are logged for one tap: a structured button event and a plain "share"
            // entry.
            AppsKitSDKLogManager.getInstance().log(activity, "share")
            AppsKitSDKUtils.actionOnShareApp(activity, "App Sharing", "")
        }

        fun actionOnTermsOfUse(activity: Activity) {
            AppsKitSDKUtils.actionOnTermsOfUse(activity)
        }

        fun actionOnPrivacyPolicy(activity: Activity) {
            AppsKitSDKUtils.actionOnPrivacyPolicy(activity)
        }

        fun moreApps(context: Activity) {
            AppsKitSDKUtils.actionOnMoreApps(context, "Example Publisher")
        }

        /**
         * Every digit and every period is removed, but other characters stay. For example,
         * "photo12.v2.jpg" becomes "photovjpg". A null input makes Pattern.matcher throw.
         */
        fun removeNumbersAndPeriods(input: String?): String {
            // Create a pattern to match numbers and periods
            val pattern = Pattern.compile("[0-9.]")

            // Create a matcher with the input string
            val matcher = pattern.matcher(input)

            // Replace all matches with an empty string
            return matcher.replaceAll("")
        }

        fun limitEditTextCharacters(editText: EditText, maxLength: Int) {
            // The filters array is replaced, not added to, so any InputFilter already on the
            // EditText is dropped. Text typed or pasted past maxLength is cut off.
            val filters = arrayOfNulls<InputFilter>(1)
            filters[0] = InputFilter.LengthFilter(maxLength)
            editText.filters = filters
        }

        /**
         * Each file's size is its byte length divided by 1024 with integer division, so each file
         * loses up to 1023 bytes. For example, three files of 1500 bytes add up to 3 KB, not 4. A
         * missing path has length 0.
         */
        fun getImagesSize(images: ArrayList<String>): String {
            var total: Int = 0

            for (i in images.indices) {
                val filePath = images[i]
                val videoFile = File(filePath)
                var size: Int = (videoFile.length() / 1024).toString().toInt()
                Log.d("fileSize", size.toString())
                total += size
            }

            return size(total)
        }


        @SuppressLint("DefaultLocale")
        fun size(size: Int): String {
            val sizeMB: Double = size.toDouble() / 1024
            val df2 = DecimalFormat("0.00")
            // MB is used only above 1024 KB. For example, 1536 becomes "1.50 MB", while exactly
            // 1024 stays "1024.00 KB". DecimalFormat takes its decimal separator from the default
            // locale, so some locales print a comma.
            return if (sizeMB > 1) {
                df2.format(sizeMB).toString() + " MB"
            } else df2.format(size.toDouble()).toString() + " KB"
        }

        /**
         * Enables the activity-alias component so the system can resolve intents to it. The
         * setting survives restarts until unregisterShareIntentFilter disables it. DONT_KILL_APP
         * keeps the app's process alive during the change.
         */
        fun registerShareIntentFilter(pm: PackageManager, packageName: String) {
            pm.setComponentEnabledSetting(
                ComponentName(
                    packageName,
                    "com.dorberia.galleryvault.alias.AliasMainActivity"
                ),
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP
            )
        }

        fun unregisterShareIntentFilter(pm: PackageManager, packageName: String) {
            pm.setComponentEnabledSetting(
                ComponentName(
                    packageName,
                    "com.dorberia.galleryvault.alias.AliasMainActivity"
                ),
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP
            )
        }


        /**
         * Uses NetworkInfo on every API level. It returns true only when the active network is
         * both available and connected.
         */
        fun checkInternetConnection(context: Context): Boolean {
            val connectivityManager: ConnectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            if (connectivityManager.getActiveNetworkInfo() != null
                && connectivityManager.getActiveNetworkInfo()!!.isAvailable
                && connectivityManager.getActiveNetworkInfo()!!.isConnected
            ) {
                return true
            } else {
                return false
            }
        }


        /**
         * Matching is a plain case-sensitive suffix test, so "CLIP.MP4" does not count. ".3gp" is
         * in both this list and isAudio, so such a path makes both isImageOrVideo and isAudioOrDoc
         * true.
         */
        fun isVideo(path: String): Boolean {
            return path.endsWith(".mp4") || path.endsWith(".avi") || path.endsWith(".mov") ||
                    path.endsWith(".3gp")
        }

        fun isImage(path: String): Boolean {
            return path.endsWith(".jpg") || path.endsWith(".jpeg") || path.endsWith(".png") ||
                    path.endsWith(".gif") || path.endsWith(".bmp")
        }

        fun isAudio(path: String): Boolean {
            return path.endsWith(".mp3") ||
                    path.endsWith(".wav") ||
                    path.endsWith(".ogg") ||
                    path.endsWith(".amr") ||
                    path.endsWith(".3gp") ||
                    path.endsWith(".aac") ||
                    path.endsWith(".m4a")
        }

        fun isDocument(path: String): Boolean {
            return path.endsWith(".pdf") ||
                    path.endsWith(".doc") ||
                    path.endsWith(".docx") ||
                    path.endsWith(".xls") ||
                    path.endsWith(".xlsx") ||
                    path.endsWith(".txt") ||
                    path.endsWith(".ppt") ||
                    path.endsWith(".pptx") ||
                    path.endsWith(".rtf") ||
                    path.endsWith(".csv") ||
                    path.endsWith(".odt") ||
                    path.endsWith(".ods") ||
                    path.endsWith(".odp") ||
                    path.endsWith(".xml") ||
                    path.endsWith(".html") ||
                    path.endsWith(".htm") ||
                    path.endsWith(".csv")
        }

        /**
         * Expects a bare lower-case extension without the dot, such as "pdf". Any other value
         * gives null. getMIMEType covers the general case through MimeTypeMap.
         */
        fun getMimeType(fileExtension: String): String? {
            return when (fileExtension) {
                "doc" -> "application/msword"
                "pdf" -> "application/pdf"
                "xls" -> "application/vnd.ms-excel"
                "docx" -> "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
                "xlsx" -> "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
                else -> null
            }
        }


        fun isImageOrVideo(path: String): Boolean {
            return isImage(path) || isVideo(path)
        }

        fun isAudioOrDoc(path: String): Boolean {
            return isAudio(path) || isDocument(path)
        }

        fun openDocument(context: Context, filePath: String) {
            val file = File(filePath)
            // A missing path or a directory falls through to the "File does not exist" toast.
            if (file.exists() && file.isFile) {
                // The authority is the application id plus ".fileprovider". FileProvider throws
                // IllegalArgumentException for a file outside the paths configured for that
                // provider.
                val path: Uri = FileProvider.getUriForFile(
                    context,
                    BuildConfig.APPLICATION_ID +
                            ".fileprovider", file
                )
                val pdfIntent = Intent()
                pdfIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                pdfIntent.action = Intent.ACTION_VIEW
                // getMIMEType may return null, in which case the intent carries no type.
                pdfIntent.setDataAndType(path, getMIMEType(filePath))
                // The read grant lets the receiving app open the content URI. The context must be
                // an AdBaseActivity, because the cast below is not guarded, and the catch only
                // works if moveToNextScreenWithAd lets ActivityNotFoundException through.
                pdfIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                try {
                    (context as AdBaseActivity).moveToNextScreenWithAd(pdfIntent)
                } catch (e: ActivityNotFoundException) {
                    makeToast(context, "No app available to open this file")
                }
                return
            }
            makeToast(context, "File does not exist")
        }

        /**
         * Hidden views get GONE, not INVISIBLE, so they also give up their layout space.
         */
        fun setVisibility(visibility: Boolean, vararg views: View) {
            for (view in views) {
                view.visibility = if (visibility) View.VISIBLE else View.GONE
            }
        }

        fun showPopupDialog(
            activity: Activity,
            albumViewModel: AlbumViewModel,
            subFolderPath: String?,
            mainFab: FloatingActionMenu?,
        ) {
            val dialogBinding = FolderDialogLayoutBinding.inflate(activity.layoutInflater)
            // The folder dialog layout also has password fields; they are hidden for a plain
            // folder.
            AppsKitSDKUtils.setVisibility(false, dialogBinding.password, dialogBinding.confirmPassword)
            val cd = AlertDialog.Builder(activity).setView(dialogBinding.root)
                .setTitle(activity.getString(R.string.add_folder))
                .setNegativeButton(
                    activity.getString(R.string.cancel)
                ) { dialogInterface, _ ->
                    dialogInterface.dismiss()
                    if (mainFab != null && mainFab.isOpened) {
                        mainFab.close(false)
                    }
                }
                .setPositiveButton(
                    activity.getString(R.string.ok)
                ) { dialogInterface, _ ->
                    val name = dialogBinding.folderNameET.text.toString().trim()
                    // The name is trimmed before this check. A blank name leaves the dialog
                    // handling to the platform and does not create a directory.
                    if (name.isNotEmpty()) {
                        albumViewModel.addNewDirectory(name, subFolderPath)
                        dialogInterface.dismiss()
                        // close(false) shuts the floating menu without animation. This happens on
                        // both buttons so the menu never stays open behind the dialog.
                        if (mainFab != null && mainFab.isOpened) {
                            mainFab.close(false)
                        }
                    }
                }
                .create()
            cd.show()
            // getButton returns a button only after show(), which is why the button is disabled
            // after showing. From then on the listener keeps it in step with the trimmed text.
            cd.getButton(AlertDialog.BUTTON_POSITIVE)?.isEnabled = false
            dialogBinding.folderNameET.addTextChangedListener(afterTextChanged = {
                cd.getButton(AlertDialog.BUTTON_POSITIVE)?.isEnabled = it.toString().trim().isNotEmpty()
            })
        }

        /**
         * Returns the text after the last "/". A path without a slash comes back whole, and a path
         * ending in "/" gives "".
         */
        fun getName(path: String): CharSequence {
            return path.substringAfterLast("/")
        }

        fun changeStatusBarColor(activity: Activity, statusBarColorResId: Int) {
            // Takes a color resource id and resolves it through ContextCompat. A raw color value
            // would be looked up as an id instead.
            activity.window.statusBarColor =
                ContextCompat.getColor(activity, statusBarColorResId);
        }

        fun changeNavigationBarColor(activity: Activity, statusBarColorResId: Int) {
            activity.window.navigationBarColor =
                ContextCompat.getColor(activity, statusBarColorResId);
        }

        @SuppressLint("InflateParams")
        fun showExitDialog(
            activity: Activity,
            title: String,
            dialogDesc: String,
            isAD: Boolean,
            buttonText: String,
            buttonText2: String,
            callback: OnDialogBtnClicked,
            placeholder: String = createAdKeyFromScreenId(ScreenIDs.ExitDialog),
        ): androidx.appcompat.app.AlertDialog? {

            // Built as non-cancelable, so back presses and outside taps do not close it; only the
            // two buttons do.
            val dialog = androidx.appcompat.app.AlertDialog.Builder(activity)
                .setCancelable(false)
                .create()

            // A finishing or destroyed activity gets null, so callers must handle a null dialog.
            if (!activity.isFinishing && !activity.isDestroyed) {
                dialog.show()
                val dialogLayout = activity.layoutInflater.inflate(R.layout.custom_exit_dialog, null)
                dialog.window!!.setContentView(dialogLayout)
                val btnYes = dialogLayout.findViewById<TextView>(R.id.yes)
                val btnNo = dialogLayout.findViewById<TextView>(R.id.no)
                val titleTxt = dialogLayout.findViewById<TextView>(R.id.title)
                val descTxt = dialogLayout.findViewById<TextView>(R.id.description_txt)
                // The same container is passed as frameLayout below and cleared on yes.
                val bannerAdLayout = dialogLayout.findViewById<FrameLayout>(R.id.banner_ad)
                // A native ad is requested into the banner container on every show, using the
                // ExitDialog placeholder key unless one is passed in.
                AppsKitSDKAdsManager.showNative(
                    activity = activity,
                    frameLayout = dialogLayout.findViewById<FrameLayout>(R.id.banner_ad)!!,
                    placeholder = placeholder,
                    callback = null
                )
                btnYes.text = buttonText
                btnNo.text = buttonText2
                titleTxt.text = title
                descTxt.text = dialogDesc
                // Dismisses first, then runs the callback. Any exception thrown by the callback is
                // swallowed, and in that case the ad container is not cleared.
                btnYes.setOnClickListener {
                    dialog.dismiss()
                    try {
                        callback.onDialogBtnClicked()
                        if (isAD) {
                            bannerAdLayout.removeAllViews()
                        }
                    } catch (_: Exception) {
                    }
                }
                // Here the callback runs before dismissal and is not guarded.
                btnNo.setOnClickListener {
                    callback.onCrossClicked()
                    dialog.dismiss()
                }
                return dialog
            }
            return null
        }

        fun popFromFoldersHierarchyPref(): Boolean {
            var foldersHierarchy = AppsKitSDKPreferencesManager.getInstance()
                .getStringPreferences("FOLDER_HIERARCHY")
            // Expects a path stored as "/a/b/c/". Splitting gives "", "a", "b", "c", "".
            val foldersList = ArrayList(foldersHierarchy.split("/"))
            var isPoped = false
            if (foldersList.size > 1) {
                // Removes the second-to-last piece, which is the last folder when the string ends
                // with "/". For example, "/a/b/c/" becomes "/a/b/" and returns true, while "/a/"
                // becomes "/" and returns false. An empty string gives a one-piece list and is
                // stored as "".
                foldersList.removeAt(foldersList.size - 2)
                foldersHierarchy = "/"
                for (folder in foldersList) {
                    if (folder.isNotEmpty()) {
                        foldersHierarchy += "$folder/"
                        isPoped = true
                    }
                }
            } else
                foldersHierarchy = ""

            // Saved back and then read again only to log the stored result.
            AppsKitSDKPreferencesManager.getInstance()
                .addInPreferences("FOLDER_HIERARCHY", foldersHierarchy)
            AppsKitSDKLogManager.getInstance().log(
                AppsKitSDKLogType.INFO, "Hierarchy " +
                        AppsKitSDKPreferencesManager.getInstance()
                            .getStringPreferences("FOLDER_HIERARCHY")
            )
            return isPoped
        }

        fun getMIMEType(url: String?): String? {
            var type: String? = null
            // getFileExtensionFromUrl returns an empty string when nothing usable is found, for
            // example for names with spaces. The lookup then gives a null type.
            val extension = MimeTypeMap.getFileExtensionFromUrl(url)
            if (extension != null) {
                type =
                    MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
            }
            return type
        }

        @SuppressLint("DefaultLocale")
        fun formatMillisecondsToHMS(milliseconds: Int): String {
            // Integer division drops leftover milliseconds. For example, 3,725,000 gives 3725
            // seconds, which is "01:02:05". Hours are not capped, so 100 hours prints as
            // "100:00:00".
            val totalSeconds = milliseconds / 1000
            val hours = totalSeconds / 3600
            val minutes = (totalSeconds % 3600) / 60
            val seconds = totalSeconds % 60

            // String.format uses the default locale, so the digits follow whatever setLocale
            // installed.
            return String.format("%02d:%02d:%02d", hours, minutes, seconds)
        }

        /**
         * Exact, case-sensitive names. Any other folder gets the custom-folder icon.
         */
        fun getFolderTypeIcon(folderName: String): Int {
            return when (folderName) {
                "Images" -> {
                    R.drawable.images_folder
                }

                "Videos" -> {
                    R.drawable.video_folder
                }

                "Documents" -> {
                    R.drawable.documents_folder
                }

                "Voice Note" -> {
                    R.drawable.music_folder
                }

                else -> {
                    R.drawable.custom_private_folders_icon
                }
            }
        }

        fun getInternetConnectionType(): InternetConnectionType {
            val connectivityManager =
                MyApplication.instance.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            // Uses NetworkInfo types. A connected network that is neither wifi nor mobile, such as
            // ethernet, falls through to NO_INTERNET.
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {

                if (activeNetworkInfo.type == ConnectivityManager.TYPE_WIFI) {
                    return InternetConnectionType.WIFI
                } else if (activeNetworkInfo.type == ConnectivityManager.TYPE_MOBILE) {
                    return InternetConnectionType.MOBILE_DATA
                }
            }
            return InternetConnectionType.NO_INTERNET
        }

        /**
         * Returns only the part after the last dot. For example, "a.tar.gz" gives "gz", ".nomedia"
         * gives "nomedia", and a name without a dot gives "".
         */
        fun getFileExtension(fileName: String): String {
            return fileName.substringAfterLast(".", "")
        }

        fun canSendRequestToSaveDeadQueueOnS3(): Boolean {
            val storedDateString = AppsKitSDKPreferencesManager.getInstance()
                .getStringPreferences("LAST_DATE_OF_DEAD_QUEUE_RESET", "")
            // A value that cannot be parsed comes back null from parseDate, so it counts the same
            // as a missing one and allows the request.
            val storedDate = parseDate(storedDateString)
            val currentDate = Date()

            return if (storedDate != null) {
                isMoreThanOneMonthAgo(storedDate, currentDate)
            } else {
                // If there's no stored date, treat it as if it's more than one month ago
                true
            }
        }

        /**
         * Deserialises the object stored under "USER". A missing entry yields null.
         */
        fun getCurrentUserModel(): User? {
            return AppsKitSDKPreferencesManager.getInstance()
                .getCustomPreference<Any>("USER",
                    object : com.google.gson.reflect.TypeToken<User?>() {}.type) as User?
        }

        /**
         * Gate on the last token refresh: true once the stored time is more than one day old, and
         * also when it is missing.
         */
        fun canRefreshToken(): Boolean {
            val storedDateString = AppsKitSDKPreferencesManager.getInstance()
                .getStringPreferences("LAST_DATE_OF_TOKEN_REFRESH", "")
            val storedDate = parseDate(storedDateString)
            val currentDate = Date()

            return if (storedDate != null) {
                isMoreThanOneDayAgo(storedDate, currentDate)
            } else {
                // If there's no stored date, treat it as if it's more than one day ago
                true
            }
        }

        /**
         * Every timestamp gate here shares this one pattern. saveDateForLastUpdate writes with the
         * same pattern.
         */
        private fun parseDate(dateString: String): Date? {
            val dateFormat = SimpleDateFormat("yyyy_MM_dd_HHmmss", Locale.US)
            // An empty string, meaning the preference was never written, returns null without
            // trying to parse.
            if (dateString.isEmpty()) {
                return null
            }
            var parsedDate: Date? = null
            try {
                parsedDate = dateFormat.parse(dateString)
            } catch (e: ParseException) {
                e.printStackTrace()
            }

            return parsedDate
        }

        private fun isMoreThanOneMonthAgo(storedDate: Date, currentDate: Date): Boolean {
            val calendar = Calendar.getInstance()
            calendar.time = currentDate
            calendar.add(Calendar.MONTH, -1)

            // The comparison is strict, so a time exactly one month back is not "more than".
            // Calendar clamps month arithmetic to the last valid day, so the boundary shifts for
            // days past the end of the previous month.
            return storedDate.before(calendar.time)
        }

        private fun isMoreThanOneDayAgo(storedDate: Date, currentDate: Date): Boolean {
            val calendar = Calendar.getInstance()
            calendar.time = currentDate
            calendar.add(Calendar.DAY_OF_MONTH, -1)
            // Subtracting one calendar day is usually 24 hours, but across a daylight-saving
            // change it is an hour more or less.
            return storedDate.before(calendar.time)
        }


        /**
         * value is the preference key. A new "now" is written only when the stored time is
         * missing, unparsable or over a day old, so the saved time changes at most once a day.
         */
        fun saveDateForLastUpdate(value: String) {
            val storedDateString = AppsKitSDKPreferencesManager.getInstance()
                .getStringPreferences(value, "")
            val storedDate = parseDate(storedDateString)
            // This is the same condition canMakeNotification returns for the same key. After a
            // save, that check stays false for the next day.
            if ((storedDate != null && isMoreThanOneDayAgo(
                    storedDate,
                    Date()
                )) || storedDate == null
            ) {
                val dateFormat = SimpleDateFormat("yyyy_MM_dd_HHmmss", Locale.US)
                AppsKitSDKPreferencesManager.getInstance()
                    .addInPreferences(value, dateFormat.format(Date()))
            }
        }

        fun canMakeNotification(value: String): Boolean {
            val storedDateString = AppsKitSDKPreferencesManager.getInstance()
                .getStringPreferences(value, "")
            val storedDate = parseDate(storedDateString)
            // True exactly when saveDateForLastUpdate would write for this key. The usual order
            // is: check, act, then save.
            return (storedDate != null && isMoreThanOneDayAgo(storedDate, Date())) || storedDate == null
        }

        fun getParentFolder() = parentFolder

        fun getVaultSize(): Long {
            // Walks the whole tree under the vault root and adds up file lengths; directories add
            // nothing. Dividing by 1048576, which is 1024 × 1024, gives whole mebibytes rounded
            // down, so 1.9 MiB counts as 1.
            val size = getParentFolder()
                .walk()
                .filter { it.isFile }
                .map { it.length() }
                .sum() / 1048576
            AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO, "Vault size is $size")
            return size
        }

        /**
         * Counts files recursively and stops early once targetCount is reached. Because a
         * subdirectory's count is added in full, the result can go past targetCount, so compare it
         * with >= rather than reading it as an exact count.
         */
        fun checkIsNumberOfFilesInVault(directory: File, targetCount: Int): Int {
            var totalFiles = 0
            // listFiles returns null for a path that cannot be listed, so that level adds 0.
            directory.listFiles()?.forEach { file ->
                if (file.isFile) {
                    totalFiles++
                } else if (file.isDirectory) {
                    totalFiles += checkIsNumberOfFilesInVault(file, targetCount)
                }
                // For example, with a target of 3, one file followed by a subdirectory holding two
                // files gives 1, then 3, and returns 3 without looking at the remaining entries.
                if (totalFiles >= targetCount) {
                    return totalFiles
                }
            }
            return totalFiles
        }

        fun getVaultFoldersNumber(): Int {
            // Counts only the direct subdirectories of the vault root, not files or deeper
            // folders. A missing root gives 0.
            return getParentFolder().listFiles { file -> file.isDirectory }?.size ?: 0
        }

        fun getVisibility(visible: Boolean): Int {
            // Hidden means GONE, as in setVisibility, so the view gives up its layout space.
            return if (visible) View.VISIBLE else View.GONE
        }
    }
}
