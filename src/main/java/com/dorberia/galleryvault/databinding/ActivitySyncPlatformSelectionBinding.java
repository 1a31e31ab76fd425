/*
 * Inflates the activity_sync_platform_selection layout, whose root is a NestedScrollView, and
 * binds fourteen of its descendant views, a ConstraintLayout Guideline among them, to public final
 * fields. Both inflate overloads lead into bind, which checks each view in turn and builds the
 * object through the private constructor only when all fourteen are present; otherwise it throws,
 * naming the first absent id. The result is a fixed set of view references, and getRoot returns
 * the scroll view itself.
 */
package com.dorberia.galleryvault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorberia.galleryvault.R;

public final class ActivitySyncPlatformSelectionBinding implements ViewBinding {
  /**
   * Typed NestedScrollView because bind casts the root to that class, and getRoot returns it with
   * that narrower type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView gCloudComingSoon;

  @NonNull
  public final LinearLayout googleCloudContainer;

  @NonNull
  public final LinearLayout googleSync;

  /**
   * A Guideline is a View like the other fields, so it is looked up and required in the same way.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final FrameLayout mainAdsNative;

  @NonNull
  public final FrameLayout nativeContainer;

  @NonNull
  public final CoordinatorLayout noInternetRootView;

  @NonNull
  public final TextView pCloudComingSoon;

  @NonNull
  public final LinearLayout privateClosContainer;

  @NonNull
  public final LinearLayout privateCloud;

  @NonNull
  public final LinearLayout privateCloudServiceNotAvailble;

  @NonNull
  public final ImageView recommendationImg;

  @NonNull
  public final CoordinatorLayout snackBarView;

  /**
   * Only bind calls this, after every one of the fourteen lookups has succeeded, so no field is
   * ever left null.
   */
  private ActivitySyncPlatformSelectionBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView back, @NonNull TextView gCloudComingSoon,
      @NonNull LinearLayout googleCloudContainer, @NonNull LinearLayout googleSync,
      @NonNull Guideline guideline, @NonNull FrameLayout mainAdsNative,
      @NonNull FrameLayout nativeContainer, @NonNull CoordinatorLayout noInternetRootView,
      @NonNull TextView pCloudComingSoon, @NonNull LinearLayout privateClosContainer,
      @NonNull LinearLayout privateCloud, @NonNull LinearLayout privateCloudServiceNotAvailble,
      @NonNull ImageView recommendationImg, @NonNull CoordinatorLayout snackBarView) {
    this.rootView = rootView;
    this.back = back;
    this.gCloudComingSoon = gCloudComingSoon;
    this.googleCloudContainer = googleCloudContainer;
    this.googleSync = googleSync;
    this.guideline = guideline;
    this.mainAdsNative = mainAdsNative;
    this.nativeContainer = nativeContainer;
    this.noInternetRootView = noInternetRootView;
    this.pCloudComingSoon = pCloudComingSoon;
    this.privateClosContainer = privateClosContainer;
    this.privateCloud = privateCloud;
    this.privateCloudServiceNotAvailble = privateCloudServiceNotAvailble;
    this.recommendationImg = recommendationImg;
    this.snackBarView = snackBarView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySyncPlatformSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root's layout attributes are not turned into
    // layout params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySyncPlatformSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at this point; parent, when given, supplies the layout params, and
    // adding to it happens in the step below.
    View root = inflater.inflate(R.layout.activity_sync_platform_selection, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent reaches addView on null and throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySyncPlatformSelectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Any null result jumps to the end of this labelled block and on to the throw, with id naming
    // the view that broke out. If back and g_cloud_coming_soon are found but
    // google_cloud_container is not, id is left at R.id.google_cloud_container and the remaining
    // eleven lookups never run.
    missingId: {
      id = R.id.back;
      // Returns null when no view under rootView carries the id; a match of the wrong class throws
      // ClassCastException at this assignment rather than breaking out.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.g_cloud_coming_soon;
      TextView gCloudComingSoon = ViewBindings.findChildViewById(rootView, id);
      if (gCloudComingSoon == null) {
        break missingId;
      }

      id = R.id.google_cloud_container;
      LinearLayout googleCloudContainer = ViewBindings.findChildViewById(rootView, id);
      if (googleCloudContainer == null) {
        break missingId;
      }

      id = R.id.google_sync;
      LinearLayout googleSync = ViewBindings.findChildViewById(rootView, id);
      if (googleSync == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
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

      id = R.id.p_cloud_coming_soon;
      TextView pCloudComingSoon = ViewBindings.findChildViewById(rootView, id);
      if (pCloudComingSoon == null) {
        break missingId;
      }

      id = R.id.private_clos_container;
      LinearLayout privateClosContainer = ViewBindings.findChildViewById(rootView, id);
      if (privateClosContainer == null) {
        break missingId;
      }

      id = R.id.private_cloud;
      LinearLayout privateCloud = ViewBindings.findChildViewById(rootView, id);
      if (privateCloud == null) {
        break missingId;
      }

      id = R.id.private_cloud_service_not_availble;
      LinearLayout privateCloudServiceNotAvailble = ViewBindings.findChildViewById(rootView, id);
      if (privateCloudServiceNotAvailble == null) {
        break missingId;
      }

      id = R.id.recommendation_img;
      ImageView recommendationImg = ViewBindings.findChildViewById(rootView, id);
      if (recommendationImg == null) {
        break missingId;
      }

      id = R.id.snack_bar_view;
      CoordinatorLayout snackBarView = ViewBindings.findChildViewById(rootView, id);
      if (snackBarView == null) {
        break missingId;
      }

      // Requires the inflated root to be a NestedScrollView; any other root class throws
      // ClassCastException here after all lookups have passed.
      return new ActivitySyncPlatformSelectionBinding((NestedScrollView) rootView, back,
          gCloudComingSoon, googleCloudContainer, googleSync, guideline, mainAdsNative,
          nativeContainer, noInternetRootView, pCloudComingSoon, privateClosContainer, privateCloud,
          privateCloudServiceNotAvailble, recommendationImg, snackBarView);
    }
    // Only a break gets here; the integer id is turned back into its resource name so the message
    // shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
