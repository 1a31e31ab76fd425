package com.dorberia.galleryvault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorberia.galleryvault.R;

/** Binds the views of R.layout.activity_main. */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bannerView;

  @NonNull
  public final HomescreenBottomSheetBinding bottomNavCustomLayout;

  @NonNull
  public final LinearLayout homeBottomNavCardView;

  @NonNull
  public final CoordinatorLayout noInternetRootView;

  @NonNull
  public final CoordinatorLayout snackBarView;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout bannerView,
      @NonNull HomescreenBottomSheetBinding bottomNavCustomLayout,
      @NonNull LinearLayout homeBottomNavCardView, @NonNull CoordinatorLayout noInternetRootView,
      @NonNull CoordinatorLayout snackBarView) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.bottomNavCustomLayout = bottomNavCustomLayout;
    this.homeBottomNavCardView = homeBottomNavCardView;
    this.noInternetRootView = noInternetRootView;
    this.snackBarView = snackBarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.banner_view;
      FrameLayout bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.bottomNav_custom_layout;
      View bottomNavCustomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavCustomLayout == null) {
        break missingId;
      }
      HomescreenBottomSheetBinding binding_bottomNavCustomLayout = HomescreenBottomSheetBinding.bind(bottomNavCustomLayout);

      id = R.id.homeBottomNav_cardView;
      LinearLayout homeBottomNavCardView = ViewBindings.findChildViewById(rootView, id);
      if (homeBottomNavCardView == null) {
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

      return new ActivityMainBinding((ConstraintLayout) rootView, bannerView,
          binding_bottomNavCustomLayout, homeBottomNavCardView, noInternetRootView, snackBarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
