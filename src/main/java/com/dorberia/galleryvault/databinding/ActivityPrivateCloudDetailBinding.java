/*
 * Binds the views of the activity_private_cloud_detail layout to typed fields, so code can reach
 * each widget without repeated lookups. A caller either inflates the layout through one of the
 * inflate methods or passes an already inflated root to bind. Both paths end in bind, which finds
 * every required child by resource id, stops at the first one that is absent and reports it, and
 * otherwise hands all views to the private constructor. The resulting object does not change: each
 * field is final and set once, and getRoot returns the ConstraintLayout at the root of the layout.
 */
package com.dorberia.galleryvault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorberia.galleryvault.R;

import github.nisrulz.stackedhorizontalprogressbar.StackedHorizontalProgressBar;

/**
 * Holds one final reference per required view, so every field is non-null from construction on and
 * keeps pointing at the same view instance for the life of the binding.
 */
public final class ActivityPrivateCloudDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; its declared type is ConstraintLayout because
   * bind casts the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView availableSpace;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView designImg;

  @NonNull
  public final TextView email;

  /**
   * infoContainer, storageInfoContainer, subInfoContainer and wifiInfoContainer are all
   * LinearLayouts, but each is looked up under its own id and held in its own field.
   */
  @NonNull
  public final LinearLayout infoContainer;

  @NonNull
  public final FrameLayout mainAdsNative;

  @NonNull
  public final FrameLayout nativeContainer;

  @NonNull
  public final CoordinatorLayout noInternetRootView;

  @NonNull
  public final TextView packageName;

  /**
   * This field and syncOnWifiOnly are the framework android.widget.Switch rather than a Material
   * or AppCompat switch, so only the platform Switch API applies to them.
   */
  @NonNull
  public final Switch pauseCloudSyncSwitch;

  @NonNull
  public final LinearLayout privateCloudServiceNotAvailble;

  @NonNull
  public final CoordinatorLayout snackBarView;

  /**
   * Typed as the StackedHorizontalProgressBar from the imported library; the field name matches
   * the all-lowercase resource id R.id.stackedhorizontalprogressbar exactly.
   */
  @NonNull
  public final StackedHorizontalProgressBar stackedhorizontalprogressbar;

  @NonNull
  public final TextView status;

  @NonNull
  public final LinearLayout storageInfoContainer;

  @NonNull
  public final LinearLayout subInfoContainer;

  @NonNull
  public final Switch syncOnWifiOnly;

  @NonNull
  public final TextView time;

  /**
   * Looked up under R.id.titleTextView, the only camel-case id in this layout; every other field
   * here maps to a lowercase, mostly snake_case id.
   */
  @NonNull
  public final TextView titleTextView;

  /**
   * This is the framework android.widget.Toolbar, not the androidx Toolbar, so AppCompat's
   * setSupportActionBar does not accept it.
   */
  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView totalSpace;

  @NonNull
  public final TextView unlink;

  @NonNull
  public final TextView upgrade;

  @NonNull
  public final TextView usedSpace;

  @NonNull
  public final LinearLayout wifiInfoContainer;

  /**
   * Private so that instances come only from bind, which has already null-checked every argument;
   * the constructor itself does no checks and only stores references.
   */
  private ActivityPrivateCloudDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView availableSpace, @NonNull ImageView back, @NonNull ImageView designImg,
      @NonNull TextView email, @NonNull LinearLayout infoContainer,
      @NonNull FrameLayout mainAdsNative, @NonNull FrameLayout nativeContainer,
      @NonNull CoordinatorLayout noInternetRootView, @NonNull TextView packageName,
      @NonNull Switch pauseCloudSyncSwitch, @NonNull LinearLayout privateCloudServiceNotAvailble,
      @NonNull CoordinatorLayout snackBarView,
      @NonNull StackedHorizontalProgressBar stackedhorizontalprogressbar, @NonNull TextView status,
      @NonNull LinearLayout storageInfoContainer, @NonNull LinearLayout subInfoContainer,
      @NonNull Switch syncOnWifiOnly, @NonNull TextView time, @NonNull TextView titleTextView,
      @NonNull Toolbar toolBar, @NonNull TextView totalSpace, @NonNull TextView unlink,
      @NonNull TextView upgrade, @NonNull TextView usedSpace,
      @NonNull LinearLayout wifiInfoContainer) {
    this.rootView = rootView;
    this.availableSpace = availableSpace;
    this.back = back;
    this.designImg = designImg;
    this.email = email;
    this.infoContainer = infoContainer;
    this.mainAdsNative = mainAdsNative;
    this.nativeContainer = nativeContainer;
    this.noInternetRootView = noInternetRootView;
    this.packageName = packageName;
    this.pauseCloudSyncSwitch = pauseCloudSyncSwitch;
    this.privateCloudServiceNotAvailble = privateCloudServiceNotAvailble;
    this.snackBarView = snackBarView;
    this.stackedhorizontalprogressbar = stackedhorizontalprogressbar;
    this.status = status;
    this.storageInfoContainer = storageInfoContainer;
    this.subInfoContainer = subInfoContainer;
    this.syncOnWifiOnly = syncOnWifiOnly;
    this.time = time;
    this.titleTextView = titleTextView;
    this.toolBar = toolBar;
    this.totalSpace = totalSpace;
    this.unlink = unlink;
    this.upgrade = upgrade;
    this.usedSpace = usedSpace;
    this.wifiInfoContainer = wifiInfoContainer;
  }

  /**
   * Returns the root view given to bind, which is the view an activity passes to setContentView to
   * show this layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout root gets no LayoutParams from a container and its own
   * layout_width and layout_height attributes are not applied until it is added somewhere.
   */
  @NonNull
  public static ActivityPrivateCloudDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivateCloudDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is wanted. With false, the inflater returns the
    // layout's own root instead of the parent, and bind needs that root to search and cast; a
    // given parent is still used to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_private_cloud_detail, parent, false);
    // Attaching needs a non-null parent; with attachToParent true and parent null, the addView
    // call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is added to parent before binding, so if bind then throws for a missing id, the
    // root stays attached to parent.
    return bind(root);
  }

  /**
   * Accepts any view inflated from this layout. Lookups run in a fixed, roughly alphabetical
   * order, so when several views are missing the error names only the first: with both back and
   * email absent, id is R.id.back at the break and the message names back.
   */
  @NonNull
  public static ActivityPrivateCloudDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error.
    int id;
    // The labelled block is not a loop; it lets a failed lookup jump past the return straight to
    // the error code, with id still holding the resource id that was being searched for.
    missingId: {
      id = R.id.available_space;
      // findChildViewById searches the descendants of rootView and returns null when none has the
      // id, which is the case each null check catches.
      TextView availableSpace = ViewBindings.findChildViewById(rootView, id);
      if (availableSpace == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.design_img;
      ImageView designImg = ViewBindings.findChildViewById(rootView, id);
      if (designImg == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.info_container;
      LinearLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.main_ads_native;
      FrameLayout mainAdsNative = ViewBindings.findChildViewById(rootView, id);
      if (mainAdsNative == null) {
        break missingId;
      }

      id = R.id.native_container;
      FrameLayout nativeContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeContainer == null) {
        break missingId;
      }

      id = R.id.no_internet_root_view;
      CoordinatorLayout noInternetRootView = ViewBindings.findChildViewById(rootView, id);
      if (noInternetRootView == null) {
        break missingId;
      }

      id = R.id.package_name;
      TextView packageName = ViewBindings.findChildViewById(rootView, id);
      if (packageName == null) {
        break missingId;
      }

      id = R.id.pause_cloud_sync_switch;
      Switch pauseCloudSyncSwitch = ViewBindings.findChildViewById(rootView, id);
      if (pauseCloudSyncSwitch == null) {
        break missingId;
      }

      id = R.id.private_cloud_service_not_availble;
      LinearLayout privateCloudServiceNotAvailble = ViewBindings.findChildViewById(rootView, id);
      if (privateCloudServiceNotAvailble == null) {
        break missingId;
      }

      id = R.id.snack_bar_view;
      CoordinatorLayout snackBarView = ViewBindings.findChildViewById(rootView, id);
      if (snackBarView == null) {
        break missingId;
      }

      id = R.id.stackedhorizontalprogressbar;
      StackedHorizontalProgressBar stackedhorizontalprogressbar = ViewBindings.findChildViewById(rootView, id);
      if (stackedhorizontalprogressbar == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.storage_info_container;
      LinearLayout storageInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (storageInfoContainer == null) {
        break missingId;
      }

      id = R.id.sub_info_container;
      LinearLayout subInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (subInfoContainer == null) {
        break missingId;
      }

      id = R.id.sync_on_wifi_only;
      Switch syncOnWifiOnly = ViewBindings.findChildViewById(rootView, id);
      if (syncOnWifiOnly == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.total_space;
      TextView totalSpace = ViewBindings.findChildViewById(rootView, id);
      if (totalSpace == null) {
        break missingId;
      }

      id = R.id.unlink;
      TextView unlink = ViewBindings.findChildViewById(rootView, id);
      if (unlink == null) {
        break missingId;
      }

      id = R.id.upgrade;
      TextView upgrade = ViewBindings.findChildViewById(rootView, id);
      if (upgrade == null) {
        break missingId;
      }

      id = R.id.used_space;
      TextView usedSpace = ViewBindings.findChildViewById(rootView, id);
      if (usedSpace == null) {
        break missingId;
      }

      id = R.id.wifi_info_container;
      LinearLayout wifiInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (wifiInfoContainer == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; a root of any other type
      // throws ClassCastException even though every child was found.
      return new ActivityPrivateCloudDetailBinding((ConstraintLayout) rootView, availableSpace,
          back, designImg, email, infoContainer, mainAdsNative, nativeContainer, noInternetRootView,
          packageName, pauseCloudSyncSwitch, privateCloudServiceNotAvailble, snackBarView,
          stackedhorizontalprogressbar, status, storageInfoContainer, subInfoContainer,
          syncOnWifiOnly, time, titleTextView, toolBar, totalSpace, unlink, upgrade, usedSpace,
          wifiInfoContainer);
    }
    // getResourceName turns the int id into its full package:type/entry name, for example one
    // ending in id/available_space when the first lookup failed, so the message names the view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an unchecked NullPointerException, so callers are not forced
    // to catch it, and a mismatch between the layout and this class fails at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
