/*
 * Binds the set-wallpaper screen layout to eight typed view references and its ConstraintLayout
 * root. inflate reads R.layout.activity_set_wallpaper and hands the tree to bind. bind resolves
 * each id in a fixed order and builds the instance only if every view exists; otherwise it throws
 * a NullPointerException naming the first id it could not find.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorberia.galleryvault.R;

public final class ActivitySetWallpaperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final FrameLayout bannerView;

  @NonNull
  public final ImageView deleteAll;

  @NonNull
  public final CoordinatorLayout noInternetRootView;

  @NonNull
  public final TextView setWallpaper;

  @NonNull
  public final CoordinatorLayout snackBarView;

  /**
   * Typed as LinearLayout, so the tool_bar element in this layout must be a LinearLayout or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final LinearLayout toolBar;

  @NonNull
  public final ImageView wallpaper;

  /**
   * Called only from bind once all eight lookups have produced non-null views.
   */
  private ActivitySetWallpaperBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull FrameLayout bannerView, @NonNull ImageView deleteAll,
      @NonNull CoordinatorLayout noInternetRootView, @NonNull TextView setWallpaper,
      @NonNull CoordinatorLayout snackBarView, @NonNull LinearLayout toolBar,
      @NonNull ImageView wallpaper) {
    this.rootView = rootView;
    this.back = back;
    this.bannerView = bannerView;
    this.deleteAll = deleteAll;
    this.noInternetRootView = noInternetRootView;
    this.setWallpaper = setWallpaper;
    this.snackBarView = snackBarView;
    this.toolBar = toolBar;
    this.wallpaper = wallpaper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root is returned detached and without parent-built layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a non-null parent only shapes the root's layout params.
    // Attaching is done by the addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_set_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetWallpaperBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    // Success returns from inside the block, so code after it runs only after a break for a
    // missing view.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.banner_view;
      FrameLayout bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.delete_all;
      // deleteAll is an ImageView here. The cast follows this declared type, so the layout's
      // delete_all element must be an ImageView.
      ImageView deleteAll = ViewBindings.findChildViewById(rootView, id);
      if (deleteAll == null) {
        break missingId;
      }

      id = R.id.no_internet_root_view;
      CoordinatorLayout noInternetRootView = ViewBindings.findChildViewById(rootView, id);
      if (noInternetRootView == null) {
        break missingId;
      }

      id = R.id.set_wallpaper;
      TextView setWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (setWallpaper == null) {
        break missingId;
      }

      id = R.id.snack_bar_view;
      CoordinatorLayout snackBarView = ViewBindings.findChildViewById(rootView, id);
      if (snackBarView == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      LinearLayout toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.wallpaper;
      ImageView wallpaper = ViewBindings.findChildViewById(rootView, id);
      if (wallpaper == null) {
        break missingId;
      }

      // The root is cast last, after all eight views have been found.
      return new ActivitySetWallpaperBinding((ConstraintLayout) rootView, back, bannerView,
          deleteAll, noInternetRootView, setWallpaper, snackBarView, toolBar, wallpaper);
    }
    // Only the first missing id in lookup order is named; for example, a missing wallpaper view
    // reports "com.dorberia.galleryvault:id/wallpaper".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
