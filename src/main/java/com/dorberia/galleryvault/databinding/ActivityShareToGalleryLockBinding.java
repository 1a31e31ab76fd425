/*
 * Gives typed access to the ten required child views of the activity_share_to_gallery_lock layout.
 * Both inflate overloads funnel into bind, which resolves the ids one after another and builds the
 * instance only when every one is present. Otherwise it throws a NullPointerException naming the
 * first absent id. Because of that check, every public field of a returned binding is non-null,
 * and the fields are final, so they never change after construction.
 */
package com.dorberia.galleryvault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorberia.galleryvault.R;

public final class ActivityShareToGalleryLockBinding implements ViewBinding {
  /**
   * Root view handed to bind; getRoot returns it, already narrowed to ConstraintLayout by the cast
   * in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final FrameLayout bannerAd;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout lockAgainLL;

  @NonNull
  public final Switch lockAgainSwitch;

  @NonNull
  public final CoordinatorLayout noInternetRootView;

  @NonNull
  public final CoordinatorLayout snackBarView;

  @NonNull
  public final TextView subTitleTextView;

  @NonNull
  public final ImageView title;

  @NonNull
  public final TextView titleTextView;

  /**
   * Only bind calls this, after checking every argument, so no null checks are repeated here.
   */
  private ActivityShareToGalleryLockBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull FrameLayout bannerAd, @NonNull ImageView imageView,
      @NonNull RelativeLayout lockAgainLL, @NonNull Switch lockAgainSwitch,
      @NonNull CoordinatorLayout noInternetRootView, @NonNull CoordinatorLayout snackBarView,
      @NonNull TextView subTitleTextView, @NonNull ImageView title,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.back = back;
    this.bannerAd = bannerAd;
    this.imageView = imageView;
    this.lockAgainLL = lockAgainLL;
    this.lockAgainSwitch = lockAgainSwitch;
    this.noInternetRootView = noInternetRootView;
    this.snackBarView = snackBarView;
    this.subTitleTextView = subTitleTextView;
    this.title = title;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareToGalleryLockBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is inflated detached and
    // without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareToGalleryLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: passing true would make inflate return parent instead of
    // the layout root, which bind needs. Attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_share_to_gallery_lock, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareToGalleryLockBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this labeled block jumps straight to the error path with id set to the
    // failed lookup; falling through to the return means every view was found.
    missingId: {
      id = R.id.back;
      // Returns null when no view under rootView has this id; if the view exists but is not an
      // ImageView, the assignment throws ClassCastException.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.banner_ad;
      FrameLayout bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.lockAgain_LL;
      RelativeLayout lockAgainLL = ViewBindings.findChildViewById(rootView, id);
      if (lockAgainLL == null) {
        break missingId;
      }

      // The lookup order fixes which id gets reported: if both lockAgain_switch and title are
      // missing, only lockAgain_switch appears in the message, because the block exits at the
      // first miss.
      id = R.id.lockAgain_switch;
      Switch lockAgainSwitch = ViewBindings.findChildViewById(rootView, id);
      if (lockAgainSwitch == null) {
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

      id = R.id.subTitleTextView;
      TextView subTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTextView == null) {
        break missingId;
      }

      id = R.id.title;
      ImageView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout, even when all children
      // were found.
      return new ActivityShareToGalleryLockBinding((ConstraintLayout) rootView, back, bannerAd,
          imageView, lockAgainLL, lockAgainSwitch, noInternetRootView, snackBarView, subTitleTextView,
          title, titleTextView);
    }
    // Resolves the failed numeric id to its package:type/entry resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
