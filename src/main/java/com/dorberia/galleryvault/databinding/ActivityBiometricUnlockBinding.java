/*
 * Binds the activity_biometric_unlock layout to typed fields: a ConstraintLayout root plus ten
 * required child views. inflate creates the view tree and hands its root to bind; bind looks each
 * child up by ID in a fixed order and builds the instance only when all ten are found, otherwise
 * throwing a NullPointerException that names the first missing ID. The root has no public field of
 * its own and is reached only through getRoot.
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

public final class ActivityBiometricUnlockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final FrameLayout bannerAd;

  @NonNull
  public final Switch disguiseSwitch;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout lockAgainLL;

  /**
   * noInternetRootView and snackBarView are separate CoordinatorLayout children with distinct IDs.
   */
  @NonNull
  public final CoordinatorLayout noInternetRootView;

  @NonNull
  public final CoordinatorLayout snackBarView;

  @NonNull
  public final TextView subTitleTextView;

  /**
   * Bound as an ImageView; the text view for the title is titleTextView.
   */
  @NonNull
  public final ImageView title;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private: bind is the only caller, and it passes only non-null views.
   */
  private ActivityBiometricUnlockBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull FrameLayout bannerAd, @NonNull Switch disguiseSwitch,
      @NonNull ImageView imageView, @NonNull RelativeLayout lockAgainLL,
      @NonNull CoordinatorLayout noInternetRootView, @NonNull CoordinatorLayout snackBarView,
      @NonNull TextView subTitleTextView, @NonNull ImageView title,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.back = back;
    this.bannerAd = bannerAd;
    this.disguiseSwitch = disguiseSwitch;
    this.imageView = imageView;
    this.lockAgainLL = lockAgainLL;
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

  /**
   * Shortcut with no parent and no attaching.
   */
  @NonNull
  public static ActivityBiometricUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is then called on it.
   */
  @NonNull
  public static ActivityBiometricUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root itself, which bind expects, while
    // parent, if given, still shapes the layout params.
    View root = inflater.inflate(R.layout.activity_biometric_unlock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * On success returns a binding whose fields all point into rootView's tree; on any miss, id
   * still holds the last ID tried, which is the missing one.
   */
  @NonNull
  public static ActivityBiometricUnlockBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this block by break is the only way to reach the throw below; a complete pass
    // returns inside it.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.banner_ad;
      FrameLayout bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }

      id = R.id.disguise_switch;
      Switch disguiseSwitch = ViewBindings.findChildViewById(rootView, id);
      if (disguiseSwitch == null) {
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

      // The root is cast, not looked up; a root that is not a ConstraintLayout raises
      // ClassCastException here.
      return new ActivityBiometricUnlockBinding((ConstraintLayout) rootView, back, bannerAd,
          disguiseSwitch, imageView, lockAgainLL, noInternetRootView, snackBarView,
          subTitleTextView, title, titleTextView);
    }
    // Converts the failing numeric id into its resource name so the exception reads as a layout
    // ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
