/*
 * Gives typed access to the ten required child views of the activity_shake_close layout, each held
 * in a final field. Callers either use an inflate overload, which inflates the layout and passes
 * its root to bind, or call bind on a root they already have. bind looks up every id in a fixed
 * order. It either returns a fully populated instance or throws, naming the first id it could not
 * find, so a constructed binding never holds a null view.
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

/**
 * Instances are immutable: every view reference is set once in the constructor and never
 * reassigned.
 */
public final class ActivityShakeCloseBinding implements ViewBinding {
  /**
   * Root passed to bind, kept private and reachable only through getRoot; bind casts it to
   * ConstraintLayout, so a root of another type fails with ClassCastException.
   */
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
   * Private, so instances come only from bind, which has already rejected any missing child before
   * calling this.
   */
  private ActivityShakeCloseBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull FrameLayout bannerAd, @NonNull Switch disguiseSwitch, @NonNull ImageView imageView,
      @NonNull RelativeLayout lockAgainLL, @NonNull CoordinatorLayout noInternetRootView,
      @NonNull CoordinatorLayout snackBarView, @NonNull TextView subTitleTextView,
      @NonNull ImageView title, @NonNull TextView titleTextView) {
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

  @NonNull
  public static ActivityShakeCloseBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and no attach, so the inflated root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShakeCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because inflate would otherwise return
    // the parent rather than the new root; parent here only supplies layout params, and the
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_shake_close, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShakeCloseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: any failed lookup breaks out with id still holding the id that was not found
    // and skips the constructor; only a full pass reaches the return.
    missingId: {
      id = R.id.back;
      // findChildViewById returns null when no view with this id exists under rootView; a view of
      // a different type throws ClassCastException at this assignment instead.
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

      // For example, if lockAgain_LL is absent, id stays at R.id.lockAgain_LL and the thrown
      // message names it, even if later ids are missing too.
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

      return new ActivityShakeCloseBinding((ConstraintLayout) rootView, back, bannerAd,
          disguiseSwitch, imageView, lockAgainLL, noInternetRootView, snackBarView, subTitleTextView,
          title, titleTextView);
    }
    // getResourceName turns the numeric id into its readable package:type/entry name, so the
    // exception names the layout id instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
