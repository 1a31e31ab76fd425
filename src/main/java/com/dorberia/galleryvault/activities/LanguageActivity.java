/*
 * Lists the supported languages and, on confirm, stores the chosen language code, applies it to
 * this activity's resources and moves on to the next screen. The OPEN_LANGUAGE extra selects one
 * of two flows. When it is set, the button reads next, the native ad is hidden and the user
 * continues to the intro slides. Otherwise the user continues to the home screen. The fromSplash
 * extra decides whether back opens the exit dialog or goes straight home, and the list is built
 * from three parallel resource arrays of names, codes and flag drawables.
 */
package com.dorberia.galleryvault.activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;

import com.dorberia.galleryvault.R;
import com.dorberia.galleryvault.adapters.LanguagesAdapter;
import com.dorberia.galleryvault.callbacks.OnDialogBtnClicked;
import com.dorberia.galleryvault.databinding.ActivityLanguageBinding;
import com.dorberia.galleryvault.databinding.LanguageUpdateDialogBinding;
import com.dorberia.galleryvault.models.LanguagesModel;
import com.dorberia.galleryvault.utils.DebounceClickListener;
import com.dorberia.galleryvault.utils.Utils;
import com.dorberia.galleryvault.utils.logs_manager.ScreenIDs;
import com.dorberia.pentabitessentials.ads_manager.AppsKitSDKAdsManager;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKEventType;
import com.dorberia.pentabitessentials.pref_manager.AppsKitSDKPreferencesManager;
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LanguageActivity extends AdBaseActivity {
    /**
     * Inflated in onCreate; every view access below depends on that having happened first.
     */
    ActivityLanguageBinding binding;
    LanguagesAdapter adapter = new LanguagesAdapter();
    /**
     * Read from the intent in manageIntentExtra, which onCreate calls before the ad check, and
     * which must run before any click that picks the next screen.
     */
    boolean isOpenLanguage = false;
    ScreenIDs screen = ScreenIDs.LanguageScreen;

    @Override
    protected View setSnackbarView() {
        return binding.snackBarView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The stored language is applied before super.onCreate and before inflation, so the layout
        // text uses it.
        Utils.Companion.setLocale(this, AppsKitSDKPreferencesManager.getInstance().getStringPreferences("CURRENT_LANGUAGE", "en"));
        super.onCreate(savedInstanceState);
        binding = ActivityLanguageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        manageIntentExtra();
        manageRecyclerView();
        handleClicks();
        // In the open-language flow the native container is forced to GONE, even if
        // manageIntentExtra made it visible, and no native ad is requested.
        if (!isOpenLanguage) {
            manageAds();
        } else {
            binding.nativeContainer.setVisibility(View.GONE);
        }
    }

    @Override
    protected View getSnackBarView() {
        return  binding.snackBarView;
    }

    @Override
    protected void onInternetConnectivityChange(Boolean available) {
        AppsKitSDKUtils.setVisibility(!available,binding.noInternetRootView);
    }


    @Override
    protected ScreenIDs setScreenId() {
        return screen;
    }

    private void manageIntentExtra() {
        isOpenLanguage = getIntent().getBooleanExtra("OPEN_LANGUAGE", false);
        if (isOpenLanguage) {
            binding.done.setText(R.string.next);
        }
        // The native container is visible only while the REMOVE_ADS preference is false.
        AppsKitSDKUtils.setVisibility(!AppsKitSDKPreferencesManager.getInstance().getBooleanPreferences("REMOVE_ADS"), binding.nativeContainer);
    }

    private void manageAds() {
        AppsKitSDKAdsManager.INSTANCE.showNative(this, binding.mainAdsNative, null,  R.layout.custom_small_native_ad_layout, null);
    }

    private void handleClicks() {
        // Captured once as a final local so the back callback can read it later.
        final  boolean fromSplash = getIntent().getBooleanExtra("fromSplash",false);
        // Registered with this activity as its lifecycle owner and enabled from the start, the
        // callback replaces the default back behaviour for as long as the activity lives.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if(fromSplash) {
                    showCloseDialog();
                }else {
                    moveToNextScreenWithAdAndFinish(new Intent(LanguageActivity.this, HomeScreenActivity.class));
                }
            }
        };

        getOnBackPressedDispatcher().addCallback(this, callback);
        binding.done.setOnClickListener(new DebounceClickListener("done") {
            @Override
            public void onDebouncedClick(View v) {
                // The selected value is saved under CURRENT_LANGUAGE, the key that each activity
                // here reads in onCreate, before the locale changes, so the screens opened next
                // start in that language.
                String language = adapter.getSelectedLanguage();
                AppsKitSDKPreferencesManager.getInstance().addInPreferences("CURRENT_LANGUAGE", language);
                LanguageActivity.this.setLocale(language);
                // A dialog needs a live activity, so it is shown only when the activity is neither
                // finishing nor destroyed; otherwise navigation happens at once, using the same
                // OPEN_LANGUAGE choice as the dialog's button.
                if (!isFinishing() && !isDestroyed()) {
                    showLanguageDialog();
                } else {
                    if (isOpenLanguage) {
                        moveToNextScreenWithAdAndFinish(new Intent(LanguageActivity.this,  IntroActivity.class));
                    } else {
                        moveToNextScreenWithAdAndFinish(new Intent(LanguageActivity.this,  HomeScreenActivity.class));
                    }
                }
            }
        });
    }

    private void showCloseDialog() {
        Utils.Companion.showExitDialog(
                this,
                getString(R.string.exit_app),
                getString(R.string.exit_description),
                false,
                getString(R.string.exit),
                getString(R.string.stay_and_explore),
                new OnDialogBtnClicked() {
                    @Override
                    public void onDialogBtnClicked() {
                        finishAndRemoveTask();
                    }

                    @Override
                    public void onCrossClicked() {
                    }
                }, Utils.Companion.createAdKeyFromScreenId(ScreenIDs.ExitDialog));
    }

    private void showLanguageDialog() {
        LanguageUpdateDialogBinding dialogs = LanguageUpdateDialogBinding.inflate(getLayoutInflater());
        AlertDialog dialog = AppsKitSDKUtils.showAlertDialog(this, dialogs, false,null,null);
        dialogs.ok.setOnClickListener(new DebounceClickListener(this, "ok", AppsKitSDKEventType.DIALOG_BTN) {
            @Override
            public void onDebouncedClick(View v) {
                // The dialog is dismissed before navigating, so it is not left attached to a
                // finishing activity.
                dialog.dismiss();
                if (isOpenLanguage){
                    moveToNextScreenWithAdAndFinish(new Intent(LanguageActivity.this,  IntroActivity.class));
                }else {
                    moveToNextScreenWithAdAndFinish(new Intent(LanguageActivity.this,  HomeScreenActivity.class));
                }
            }
        });
    }

    /**
     * Builds a Locale from the code, makes it the JVM default and updates this activity's
     * Resources configuration in place; views that are already inflated keep their old text until
     * they are rebuilt.
     */
    public void setLocale(String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    private void manageRecyclerView() {
        adapter.submitList(getSupportedLanguages());
        binding.languagesRecycler.setAdapter(adapter);
    }

    private List<LanguagesModel> getSupportedLanguages() {
        List<LanguagesModel> languages = new ArrayList<>();
        // Flags come as a TypedArray because they are drawable references; names and codes are
        // plain string arrays.
        TypedArray flagsTypesArray = getResources().obtainTypedArray(R.array.languages_flag);
        String[] languagesArray = getResources().getStringArray(R.array.languages);
        String[] languagesCodeArray = getResources().getStringArray(R.array.languages_code);

        // The loop length follows the flag array, so the name and code arrays need at least as
        // many entries, or indexing throws ArrayIndexOutOfBoundsException. Entry i of each array
        // describes the same language, and getResourceId gives 0 for an entry that is not a
        // resource.
        for (int i = 0; i < flagsTypesArray.length(); i++) {
            languages.add(new LanguagesModel(languagesArray[i], languagesCodeArray[i], flagsTypesArray.getResourceId(i, 0)));
        }
        // A TypedArray must be recycled after use; that happens only after the loop, because it
        // cannot be read afterwards.
        flagsTypesArray.recycle();
        return languages;
    }


}
