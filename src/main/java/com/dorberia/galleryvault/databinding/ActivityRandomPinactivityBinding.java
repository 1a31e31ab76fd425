/*
 * Binds the activity_random_pinactivity layout, holding ten required child views and the
 * ConstraintLayout root in final fields. The two inflate methods inflate the layout, optionally
 * attach it to a parent and call bind. bind finds each child by id in a fixed order, builds the
 * binding when all are present, and otherwise throws with the name of the first missing view. The
 * binding sets no listeners or state on the views; it only holds references to them.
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

public final class ActivityRandomPinactivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * A plain FrameLayout container; the binding adds nothing to it, so it holds only the children
   * declared in the layout.
   */
  @NonNull
  public final FrameLayout bannerAd;

  /**
   * The framework android.widget.Switch; read its state with isChecked and watch changes with
   * setOnCheckedChangeListener.
   */
  @NonNull
  public final Switch disguiseSwitch;

  @NonNull
  public final ImageView imageView;

  /**
   * Bound under the mixed-case id lockAgain_LL; the field name drops the underscore, so both
   * spellings must be searched when renaming.
   */
  @NonNull
  public final RelativeLayout lockAgainLL;

  @NonNull
  public final CoordinatorLayout noInternetRootView;

  @NonNull
  public final CoordinatorLayout snackBarView;

  @NonNull
  public final TextView subTitleTextView;

  /**
   * title is an ImageView, not a text view; titleTextView and subTitleTextView are the TextViews,
   * so text must be set through those two.
   */
  @NonNull
  public final ImageView title;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private; bind calls it only after all ten views were found, so every argument is non-null.
   */
  private ActivityRandomPinactivityBinding(@NonNull ConstraintLayout rootView,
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

  @NonNull
  public static ActivityRandomPinactivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRandomPinactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root rather than parent, which bind needs to
    // search and cast; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_random_pinactivity, parent, false);
    // Requires a non-null parent when true, since addView is called on it; the root is attached
    // before bind, so it stays attached even if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run from back to titleTextView. With only imageView missing, back, banner_ad and
   * disguise_switch are found, the fourth lookup fails, and id is left as R.id.imageView for the
   * error.
   */
  @NonNull
  public static ActivityRandomPinactivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error.
    int id;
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

      // Throws ClassCastException if the layout root is not a ConstraintLayout, even when every
      // child was found.
      return new ActivityRandomPinactivityBinding((ConstraintLayout) rootView, back, bannerAd,
          disguiseSwitch, imageView, lockAgainLL, noInternetRootView, snackBarView, subTitleTextView,
          title, titleTextView);
    }
    // getResourceName gives the full package:id/entry name of the id that failed, for example
    // ending in id/imageView in the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
