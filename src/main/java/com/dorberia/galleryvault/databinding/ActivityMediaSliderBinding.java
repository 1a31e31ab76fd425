package com.dorberia.galleryvault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dorberia.galleryvault.R;

/** Binds the views of R.layout.activity_media_slider. */
public final class ActivityMediaSliderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView albumTitleTV;

  @NonNull
  public final ImageView backIV;

  @NonNull
  public final FrameLayout bannerView;

  @NonNull
  public final CoordinatorLayout noInternetRootView;

  @NonNull
  public final ViewPager2 previewViewPager;

  @NonNull
  public final SingleMediaBottomSheetBinding singleMediaCustomLayout;

  @NonNull
  public final CoordinatorLayout snackBarView;

  private ActivityMediaSliderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView albumTitleTV, @NonNull ImageView backIV, @NonNull FrameLayout bannerView,
      @NonNull CoordinatorLayout noInternetRootView, @NonNull ViewPager2 previewViewPager,
      @NonNull SingleMediaBottomSheetBinding singleMediaCustomLayout,
      @NonNull CoordinatorLayout snackBarView) {
    this.rootView = rootView;
    this.albumTitleTV = albumTitleTV;
    this.backIV = backIV;
    this.bannerView = bannerView;
    this.noInternetRootView = noInternetRootView;
    this.previewViewPager = previewViewPager;
    this.singleMediaCustomLayout = singleMediaCustomLayout;
    this.snackBarView = snackBarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMediaSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMediaSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_media_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMediaSliderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.albumTitle_TV;
      TextView albumTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (albumTitleTV == null) {
        break missingId;
      }

      id = R.id.back_IV;
      ImageView backIV = ViewBindings.findChildViewById(rootView, id);
      if (backIV == null) {
        break missingId;
      }

      id = R.id.banner_view;
      FrameLayout bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.no_internet_root_view;
      CoordinatorLayout noInternetRootView = ViewBindings.findChildViewById(rootView, id);
      if (noInternetRootView == null) {
        break missingId;
      }

      id = R.id.preview_viewPager;
      ViewPager2 previewViewPager = ViewBindings.findChildViewById(rootView, id);
      if (previewViewPager == null) {
        break missingId;
      }

      id = R.id.singleMedia_custom_layout;
      View singleMediaCustomLayout = ViewBindings.findChildViewById(rootView, id);
      if (singleMediaCustomLayout == null) {
        break missingId;
      }
      SingleMediaBottomSheetBinding binding_singleMediaCustomLayout = SingleMediaBottomSheetBinding.bind(singleMediaCustomLayout);

      id = R.id.snack_bar_view;
      CoordinatorLayout snackBarView = ViewBindings.findChildViewById(rootView, id);
      if (snackBarView == null) {
        break missingId;
      }

      return new ActivityMediaSliderBinding((ConstraintLayout) rootView, albumTitleTV, backIV,
          bannerView, noInternetRootView, previewViewPager, binding_singleMediaCustomLayout,
          snackBarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
