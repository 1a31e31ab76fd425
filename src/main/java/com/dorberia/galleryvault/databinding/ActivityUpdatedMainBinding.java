/*
 * Inflates the activity_updated_main layout and binds four of its descendant views, two
 * FrameLayouts and two CoordinatorLayouts, to public final fields, with the ConstraintLayout root
 * returned by getRoot. Both inflate overloads end in bind, which looks the four up in order and
 * throws on the first one missing, so any constructed object holds all four.
 */
package com.dorberia.galleryvault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorberia.galleryvault.R;

public final class ActivityUpdatedMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bannerView;

  @NonNull
  public final FrameLayout homeScreenFL;

  @NonNull
  public final CoordinatorLayout noInternetRootView;

  @NonNull
  public final CoordinatorLayout snackBarView;

  /**
   * Private, reached only from bind once all four lookups have returned views.
   */
  private ActivityUpdatedMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bannerView, @NonNull FrameLayout homeScreenFL,
      @NonNull CoordinatorLayout noInternetRootView, @NonNull CoordinatorLayout snackBarView) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.homeScreenFL = homeScreenFL;
    this.noInternetRootView = noInternetRootView;
    this.snackBarView = snackBarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdatedMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdatedMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater; parent only shapes the root's layout params, and a true
    // attachToParent then needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.activity_updated_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdatedMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A missing view exits this block with id still set to it. For example, if banner_view and
    // homeScreen_FL are found but no_internet_root_view is not, id stays
    // R.id.no_internet_root_view and snack_bar_view is never looked up.
    missingId: {
      id = R.id.banner_view;
      FrameLayout bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.homeScreen_FL;
      FrameLayout homeScreenFL = ViewBindings.findChildViewById(rootView, id);
      if (homeScreenFL == null) {
        break missingId;
      }

      id = R.id.no_internet_root_view;
      CoordinatorLayout noInternetRootView = ViewBindings.findChildViewById(rootView, id);
      if (noInternetRootView == null) {
        break missingId;
      }

      id = R.id.snack_bar_view;
      CoordinatorLayout snackBarView = ViewBindings.findChildViewById(rootView, id);
      if (snackBarView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even though
      // all four views were found.
      return new ActivityUpdatedMainBinding((ConstraintLayout) rootView, bannerView, homeScreenFL,
          noInternetRootView, snackBarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
