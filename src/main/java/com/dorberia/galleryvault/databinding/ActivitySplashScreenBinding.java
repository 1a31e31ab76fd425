/*
 * Gives typed access to the six required child views of the activity_splash_screen layout. An
 * inflate overload inflates the layout and hands its root to bind, or a caller calls bind directly
 * on an existing root. bind checks the ids in declaration order and throws on the first one it
 * cannot find, so a returned binding has all six fields non-null.
 */
package com.dorberia.galleryvault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorberia.galleryvault.R;

public final class ActivitySplashScreenBinding implements ViewBinding {
  /**
   * Root passed to bind and returned by getRoot; it must be a ConstraintLayout because bind casts
   * it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgImg;

  @NonNull
  public final CoordinatorLayout noInternetRootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CoordinatorLayout snackBarView;

  @NonNull
  public final ImageView splashScreenImage;

  @NonNull
  public final TextView splashText;

  /**
   * Reached only from bind after all six lookups succeed.
   */
  private ActivitySplashScreenBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgImg,
      @NonNull CoordinatorLayout noInternetRootView, @NonNull ProgressBar progressBar,
      @NonNull CoordinatorLayout snackBarView, @NonNull ImageView splashScreenImage,
      @NonNull TextView splashText) {
    this.rootView = rootView;
    this.bgImg = bgImg;
    this.noInternetRootView = noInternetRootView;
    this.progressBar = progressBar;
    this.snackBarView = snackBarView;
    this.splashScreenImage = splashScreenImage;
    this.splashText = splashText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root gets default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that root is the layout itself and not parent; the
    // optional attach is done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashScreenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block, leaving id at the view that was missing, and
    // the code after it builds the error.
    missingId: {
      id = R.id.bg_img;
      // findChildViewById searches under rootView and returns null when the id is absent; a view
      // of the wrong type throws ClassCastException here.
      ImageView bgImg = ViewBindings.findChildViewById(rootView, id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.no_internet_root_view;
      CoordinatorLayout noInternetRootView = ViewBindings.findChildViewById(rootView, id);
      if (noInternetRootView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.snack_bar_view;
      CoordinatorLayout snackBarView = ViewBindings.findChildViewById(rootView, id);
      if (snackBarView == null) {
        break missingId;
      }

      id = R.id.splash_screen_image;
      ImageView splashScreenImage = ViewBindings.findChildViewById(rootView, id);
      if (splashScreenImage == null) {
        break missingId;
      }

      id = R.id.splash_text;
      TextView splashText = ViewBindings.findChildViewById(rootView, id);
      if (splashText == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new ActivitySplashScreenBinding((ConstraintLayout) rootView, bgImg, noInternetRootView,
          progressBar, snackBarView, splashScreenImage, splashText);
    }
    // Only the first missing id in lookup order is named. For example, if bg_img is absent,
    // nothing after it is looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
