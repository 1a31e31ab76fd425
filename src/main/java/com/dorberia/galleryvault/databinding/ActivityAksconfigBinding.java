/*
 * Holds typed references to the views of the activity_aksconfig layout. Callers get an instance
 * through inflate, which inflates the layout and passes its root to bind, or through bind on a
 * view that is already inflated. bind resolves each required child by resource ID and calls the
 * private constructor only once every lookup succeeds, so every public field is non-null
 * afterwards; a missing view ends in a NullPointerException naming that ID. The root is a
 * ConstraintLayout exposed both by getRoot and by the main field.
 */
package com.dorberia.galleryvault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorberia.galleryvault.R;

public final class ActivityAksconfigBinding implements ViewBinding {
  /**
   * Same object as main; kept private and exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView aksVersion;

  @NonNull
  public final TextView appOpenShowTome;

  @NonNull
  public final TextView appOpenState;

  @NonNull
  public final TextView clicksCount;

  @NonNull
  public final TextView configs;

  @NonNull
  public final NestedScrollView configsScroll;

  /**
   * devMode and testMode are platform android.widget.Switch types; the layout must declare
   * matching classes or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Switch devMode;

  @NonNull
  public final TextView interstitialState;

  @NonNull
  public final TextView lastInterstitialShowTime;

  /**
   * Not looked up by ID: bind stores the root view itself here, because the lookups search the
   * root's children, not the root.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView rewardedShowTome;

  @NonNull
  public final TextView rewardedState;

  @NonNull
  public final LinearLayout stats;

  @NonNull
  public final Switch testMode;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this, after every lookup returned non-null, so no field is ever null.
   */
  private ActivityAksconfigBinding(@NonNull ConstraintLayout rootView, @NonNull TextView aksVersion,
      @NonNull TextView appOpenShowTome, @NonNull TextView appOpenState,
      @NonNull TextView clicksCount, @NonNull TextView configs,
      @NonNull NestedScrollView configsScroll, @NonNull Switch devMode,
      @NonNull TextView interstitialState, @NonNull TextView lastInterstitialShowTime,
      @NonNull ConstraintLayout main, @NonNull TextView rewardedShowTome,
      @NonNull TextView rewardedState, @NonNull LinearLayout stats, @NonNull Switch testMode,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.aksVersion = aksVersion;
    this.appOpenShowTome = appOpenShowTome;
    this.appOpenState = appOpenState;
    this.clicksCount = clicksCount;
    this.configs = configs;
    this.configsScroll = configsScroll;
    this.devMode = devMode;
    this.interstitialState = interstitialState;
    this.lastInterstitialShowTime = lastInterstitialShowTime;
    this.main = main;
    this.rewardedShowTome = rewardedShowTome;
    this.rewardedState = rewardedState;
    this.stats = stats;
    this.testMode = testMode;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no parent layout params apply and nothing is attached.
   */
  @NonNull
  public static ActivityAksconfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static ActivityAksconfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here so inflate returns the layout's own root rather than
    // the parent; parent still supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_aksconfig, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup assigns id before searching, so when a view is missing the break leaves id holding
   * exactly that view's resource ID.
   */
  @NonNull
  public static ActivityAksconfigBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order and stop at the first miss: if both aks_version and toolbar
    // were absent, the error would name aks_version, since it is checked first.
    missingId: {
      id = R.id.aks_version;
      TextView aksVersion = ViewBindings.findChildViewById(rootView, id);
      if (aksVersion == null) {
        break missingId;
      }

      id = R.id.app_open_show_tome;
      TextView appOpenShowTome = ViewBindings.findChildViewById(rootView, id);
      if (appOpenShowTome == null) {
        break missingId;
      }

      id = R.id.app_open_state;
      TextView appOpenState = ViewBindings.findChildViewById(rootView, id);
      if (appOpenState == null) {
        break missingId;
      }

      id = R.id.clicks_count;
      TextView clicksCount = ViewBindings.findChildViewById(rootView, id);
      if (clicksCount == null) {
        break missingId;
      }

      id = R.id.configs;
      TextView configs = ViewBindings.findChildViewById(rootView, id);
      if (configs == null) {
        break missingId;
      }

      id = R.id.configs_scroll;
      NestedScrollView configsScroll = ViewBindings.findChildViewById(rootView, id);
      if (configsScroll == null) {
        break missingId;
      }

      id = R.id.devMode;
      Switch devMode = ViewBindings.findChildViewById(rootView, id);
      if (devMode == null) {
        break missingId;
      }

      id = R.id.interstitial_state;
      TextView interstitialState = ViewBindings.findChildViewById(rootView, id);
      if (interstitialState == null) {
        break missingId;
      }

      id = R.id.last_interstitial_show_time;
      TextView lastInterstitialShowTime = ViewBindings.findChildViewById(rootView, id);
      if (lastInterstitialShowTime == null) {
        break missingId;
      }

      // main needs no null check: it is the root cast to ConstraintLayout, the same object as
      // rootView.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.rewarded_show_tome;
      TextView rewardedShowTome = ViewBindings.findChildViewById(rootView, id);
      if (rewardedShowTome == null) {
        break missingId;
      }

      id = R.id.rewarded_state;
      TextView rewardedState = ViewBindings.findChildViewById(rootView, id);
      if (rewardedState == null) {
        break missingId;
      }

      id = R.id.stats;
      LinearLayout stats = ViewBindings.findChildViewById(rootView, id);
      if (stats == null) {
        break missingId;
      }

      id = R.id.testMode;
      Switch testMode = ViewBindings.findChildViewById(rootView, id);
      if (testMode == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityAksconfigBinding((ConstraintLayout) rootView, aksVersion, appOpenShowTome,
          appOpenState, clicksCount, configs, configsScroll, devMode, interstitialState,
          lastInterstitialShowTime, main, rewardedShowTome, rewardedState, stats, testMode,
          textView1, textView2, toolbar);
    }
    // getResourceName turns the numeric id into its package:type/name form for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
