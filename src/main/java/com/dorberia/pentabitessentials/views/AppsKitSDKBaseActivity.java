package com.dorberia.pentabitessentials.views;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.util.Pair;

import com.dorberia.pentabitessentials.R;
import com.dorberia.pentabitessentials.ads_manager.AppsKitSDKAdsManager;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKEventCreator;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKEventType;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogManager;
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils;
import com.google.android.material.snackbar.Snackbar;

/**
 * Base screen of the SDK: names the screen (id and name, giving its ad placeholder), sends its
 * analytics events, receives feature-promotion clicks and, when asked, follows the connection.
 */
public abstract class AppsKitSDKBaseActivity extends AppCompatActivity {
    private ConnectivityManager.NetworkCallback networkCallback;

    public abstract Pair<Integer, String> setScreenNameAndId();

    /** "<screenId>_<screenName>", the key of this screen's ads. */
    public String getPlaceholder() {
        return AppsKitSDKUtils.createAdKeyFromScreenId(setScreenNameAndId());
    }

    public void onFeaturePromotionClicked(String featureId) {
    }

    public void sendAKSEvent(AppsKitSDKEventType type, String name) {
        AppsKitSDKLogManager.getInstance().log(this, AppsKitSDKEventCreator.getInstance().createEvent(setScreenNameAndId().first, type, name));
    }

    /** Where the "no internet" snackbar shows; none by default. */
    protected View getSnackBarView() {
        return null;
    }

    protected void onInternetConnectivityChange(Boolean connected) {
    }

    /** Starts (true) or stops following the connection; each change reaches onInternetConnectivityChange. */
    protected void showInternetConnectivity(boolean show) {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (networkCallback != null) {
            cm.unregisterNetworkCallback(networkCallback);
            networkCallback = null;
        }
        if (!show) return;
        networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(@NonNull Network network) {
                runOnUiThread(() -> connectivityChanged(true));
            }

            @Override
            public void onLost(@NonNull Network network) {
                runOnUiThread(() -> connectivityChanged(AppsKitSDKUtils.isNetworkAvailable(AppsKitSDKBaseActivity.this)));
            }
        };
        cm.registerDefaultNetworkCallback(networkCallback);
        // Posted, so the first state arrives once the subclass has finished onCreate (its views exist).
        new Handler(Looper.getMainLooper()).post(() -> {
            if (networkCallback != null) connectivityChanged(AppsKitSDKUtils.isNetworkAvailable(this));
        });
    }

    private void connectivityChanged(boolean connected) {
        AppsKitSDKUtils.isInternetAvailable = connected;
        View snackBarView = getSnackBarView();
        if (!connected && snackBarView != null)
            Snackbar.make(snackBarView, R.string.aks_no_internet, Snackbar.LENGTH_LONG).show();
        onInternetConnectivityChange(connected);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppsKitSDKAdsManager.INSTANCE.setFeaturePromotionListener(this::onFeaturePromotionClicked);
    }

    @Override
    protected void onPause() {
        AppsKitSDKAdsManager.INSTANCE.setFeaturePromotionListener(featureId -> { });
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        showInternetConnectivity(false);
        super.onDestroy();
    }
}
