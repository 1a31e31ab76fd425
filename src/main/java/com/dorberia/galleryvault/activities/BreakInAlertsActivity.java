/*
 * Lists stored break-in alerts. It reads a list of BreakInAlertModel saved under
 * "INCORRECT_PIN_LST" in the SDK preferences, hands it to the adapter, and switches to an
 * empty-state view when the list is null or empty. The screen id is fixed to the break-in listing,
 * and the base class uses it as the ad key.
 */
package com.dorberia.galleryvault.activities;

import android.os.Bundle;
import android.view.View;

import com.google.common.reflect.TypeToken;
import com.dorberia.galleryvault.adapters.BreakInAlertsAdapter;
import com.dorberia.galleryvault.databinding.ActivityBreakInAlertsBinding;
import com.dorberia.galleryvault.models.BreakInAlertModel;
import com.dorberia.galleryvault.utils.DebounceClickListener;
import com.dorberia.galleryvault.utils.Utils;
import com.dorberia.galleryvault.utils.logs_manager.ScreenIDs;
import com.dorberia.pentabitessentials.pref_manager.AppsKitSDKPreferencesManager;
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils;

import java.util.List;

public class BreakInAlertsActivity extends AdBaseActivity {
    ActivityBreakInAlertsBinding binding;
    BreakInAlertsAdapter adapter = new BreakInAlertsAdapter();
    ScreenIDs screen = ScreenIDs.Settings_BreakInAlert_Listing;

    @Override
    protected View setSnackbarView() {
        return binding.snackBarView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The stored language ("en" by default) is applied before super.onCreate and inflation, so
        // it is in place when the base class and the layout run.
        Utils.Companion.setLocale(this, AppsKitSDKPreferencesManager.getInstance().getStringPreferences("CURRENT_LANGUAGE", "en"));
        super.onCreate(savedInstanceState);
        binding = ActivityBreakInAlertsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.recyclerView.setAdapter(adapter);
        // The anonymous Guava TypeToken captures the full List<BreakInAlertModel> type for the
        // preference reader. The result can be null when nothing has been stored.
        List<BreakInAlertModel> breakInAlertModels = (List<BreakInAlertModel>) AppsKitSDKPreferencesManager.getInstance()
                .getCustomPreference("INCORRECT_PIN_LST", new TypeToken<List<BreakInAlertModel>>() {
                }.getType());
        adapter.submitList(breakInAlertModels);
        // Null and empty are handled the same way: noData is shown and the description is hidden.
        // Otherwise the layout's default visibility stays.
        if (breakInAlertModels == null || breakInAlertModels.isEmpty()) {
            binding.noData.setVisibility(View.VISIBLE);
            binding.description.setVisibility(View.GONE);
        }

        binding.back.setOnClickListener(new DebounceClickListener("back") {
            @Override
            public void onDebouncedClick(View v) {
                finish();
            }
        });

    }

    @Override
    protected ScreenIDs setScreenId() {
        return screen;
    }

    /**
     * Returns the same view as setSnackbarView; one serves this app's base class, the other the
     * SDK base class.
     */
    @Override
    protected View getSnackBarView() {
        return binding.snackBarView;
    }

    /**
     * The no-internet view is visible only while the connection is down.
     */
    @Override
    protected void onInternetConnectivityChange(Boolean connected) {
        AppsKitSDKUtils.setVisibility(!connected, binding.noInternetRootView);
    }

}
