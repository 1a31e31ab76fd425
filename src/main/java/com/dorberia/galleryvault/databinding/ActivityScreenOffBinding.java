/*
 * Binds the screen-off settings layout to fifteen typed view references, including two switches,
 * plus a ConstraintLayout root. Each inflate overload reads R.layout.activity_screen_off and
 * passes the tree to bind. bind locates every id in order, stops at the first absent one with a
 * NullPointerException, and otherwise constructs the instance. The public fields are final, so
 * code using the binding reads and changes the views' state rather than swapping the views
 * themselves.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorberia.galleryvault.R;

public final class ActivityScreenOffBinding implements ViewBinding {
  /**
   * Set once from the view given to bind after it is cast, and returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final FrameLayout bannerAd;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final LinearLayout goToHomeScreenLL;

  /**
   * android.widget.Switch is the framework class, so the layout must use it or a subclass. A
   * switch from an unrelated hierarchy makes bind throw a ClassCastException.
   */
  @NonNull
  public final Switch goToHomeScreenSwitch;

  @NonNull
  public final TextView goToHomeScreenTextView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout layoutContainers;

  @NonNull
  public final LinearLayout lockAgainLL;

  @NonNull
  public final Switch lockAgainSwitch;

  @NonNull
  public final CoordinatorLayout noInternetRootView;

  @NonNull
  public final CoordinatorLayout snackBarView;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleTextView;

  /**
   * Only bind calls this, and only after all fifteen lookups are non-null, so no field is ever
   * null on a constructed instance.
   */
  private ActivityScreenOffBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull FrameLayout bannerAd, @NonNull ImageView bg,
      @NonNull LinearLayout goToHomeScreenLL, @NonNull Switch goToHomeScreenSwitch,
      @NonNull TextView goToHomeScreenTextView, @NonNull ImageView imageView,
      @NonNull LinearLayout layoutContainers, @NonNull LinearLayout lockAgainLL,
      @NonNull Switch lockAgainSwitch, @NonNull CoordinatorLayout noInternetRootView,
      @NonNull CoordinatorLayout snackBarView, @NonNull TextView subTitle, @NonNull TextView title,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.back = back;
    this.bannerAd = bannerAd;
    this.bg = bg;
    this.goToHomeScreenLL = goToHomeScreenLL;
    this.goToHomeScreenSwitch = goToHomeScreenSwitch;
    this.goToHomeScreenTextView = goToHomeScreenTextView;
    this.imageView = imageView;
    this.layoutContainers = layoutContainers;
    this.lockAgainLL = lockAgainLL;
    this.lockAgainSwitch = lockAgainSwitch;
    this.noInternetRootView = noInternetRootView;
    this.snackBarView = snackBarView;
    this.subTitle = subTitle;
    this.title = title;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScreenOffBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the root has no layout params from a container until
    // the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScreenOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is not forwarded to the inflater. Attaching, if requested, happens by the
    // explicit addView below, so the value returned is always the inflated root itself and never
    // the parent.
    View root = inflater.inflate(R.layout.activity_screen_off, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScreenOffBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    // A full success returns from inside this block. Falling out of it is possible only through a
    // break, so reaching the code after the block always means one view was not found.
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

      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.goToHomeScreen_LL;
      LinearLayout goToHomeScreenLL = ViewBindings.findChildViewById(rootView, id);
      if (goToHomeScreenLL == null) {
        break missingId;
      }

      id = R.id.goToHomeScreen_switch;
      // Each lookup infers its type from the declared local, so the same call yields a Switch here
      // and a TextView a few lines later.
      Switch goToHomeScreenSwitch = ViewBindings.findChildViewById(rootView, id);
      if (goToHomeScreenSwitch == null) {
        break missingId;
      }

      id = R.id.goToHomeScreenTextView;
      TextView goToHomeScreenTextView = ViewBindings.findChildViewById(rootView, id);
      if (goToHomeScreenTextView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.layout_containers;
      LinearLayout layoutContainers = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainers == null) {
        break missingId;
      }

      id = R.id.lockAgain_LL;
      LinearLayout lockAgainLL = ViewBindings.findChildViewById(rootView, id);
      if (lockAgainLL == null) {
        break missingId;
      }

      id = R.id.lockAgain_switch;
      Switch lockAgainSwitch = ViewBindings.findChildViewById(rootView, id);
      if (lockAgainSwitch == null) {
        break missingId;
      }

      id = R.id.no_internet_root_view;
      // The search stays under this rootView, so ids shared with other layouts resolve to this
      // screen's own views.
      CoordinatorLayout noInternetRootView = ViewBindings.findChildViewById(rootView, id);
      if (noInternetRootView == null) {
        break missingId;
      }

      id = R.id.snack_bar_view;
      CoordinatorLayout snackBarView = ViewBindings.findChildViewById(rootView, id);
      if (snackBarView == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only once all ids are found. A root of another type
      // therefore fails here with a ClassCastException, not with the missing-view message.
      return new ActivityScreenOffBinding((ConstraintLayout) rootView, back, bannerAd, bg,
          goToHomeScreenLL, goToHomeScreenSwitch, goToHomeScreenTextView, imageView,
          layoutContainers, lockAgainLL, lockAgainSwitch, noInternetRootView, snackBarView, subTitle,
          title, titleTextView);
    }
    // getResourceName gives "package:type/entry". A missing lockAgain_switch produces "Missing
    // required view with ID: com.dorberia.galleryvault:id/lockAgain_switch", and no later id is
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
