/*
 * Wraps the recycler-bin screen's layout in a typed holder that keeps its ConstraintLayout root
 * and eleven named child views. Both inflate overloads read R.layout.activity_recycler_bin and
 * pass the resulting tree to bind. bind looks up each id in a fixed order and calls the private
 * constructor only after every lookup succeeds. If a view is absent, binding stops with a
 * NullPointerException that names the id, so a caller never gets an instance with an unset field.
 * Every field is final and is assigned exactly once.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorberia.galleryvault.R;

public final class ActivityRecyclerBinBinding implements ViewBinding {
  /**
   * bind casts the inflated root to ConstraintLayout, so the layout's top element must be one, or
   * a subclass of one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView albumRV;

  @NonNull
  public final TextView albumTitleTV;

  @NonNull
  public final ImageView backIV;

  @NonNull
  public final FrameLayout bannerAdView;

  @NonNull
  public final LinearLayout delete;

  @NonNull
  public final TextView deleteAll;

  @NonNull
  public final CoordinatorLayout noInternetRootView;

  @NonNull
  public final LinearLayout restore;

  @NonNull
  public final LinearLayout selectionBar;

  @NonNull
  public final CoordinatorLayout snackBarView;

  @NonNull
  public final Toolbar toolBar;

  private ActivityRecyclerBinBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView albumRV, @NonNull TextView albumTitleTV, @NonNull ImageView backIV,
      @NonNull FrameLayout bannerAdView, @NonNull LinearLayout delete, @NonNull TextView deleteAll,
      @NonNull CoordinatorLayout noInternetRootView, @NonNull LinearLayout restore,
      @NonNull LinearLayout selectionBar, @NonNull CoordinatorLayout snackBarView,
      @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.albumRV = albumRV;
    this.albumTitleTV = albumTitleTV;
    this.backIV = backIV;
    this.bannerAdView = bannerAdView;
    this.delete = delete;
    this.deleteAll = deleteAll;
    this.noInternetRootView = noInternetRootView;
    this.restore = restore;
    this.selectionBar = selectionBar;
    this.snackBarView = snackBarView;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecyclerBinBinding inflate(@NonNull LayoutInflater inflater) {
    // Because the parent is null, the inflater builds no layout params for the root, and the root
    // is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecyclerBinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching. The inflater then uses parent only to build the root's
    // layout params, and the actual attach is left to the addView below.
    View root = inflater.inflate(R.layout.activity_recycler_bin, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; otherwise this call throws before
      // any binding happens.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecyclerBinBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      id = R.id.album_RV;
      // findChildViewById searches beneath rootView and takes its result type from the assignment.
      // A view with this id but a different class fails with a ClassCastException instead of
      // coming back as null.
      RecyclerView albumRV = ViewBindings.findChildViewById(rootView, id);
      if (albumRV == null) {
        break missingId;
      }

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

      id = R.id.banner_adView;
      FrameLayout bannerAdView = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdView == null) {
        break missingId;
      }

      id = R.id.delete;
      LinearLayout delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.delete_all;
      TextView deleteAll = ViewBindings.findChildViewById(rootView, id);
      if (deleteAll == null) {
        break missingId;
      }

      id = R.id.no_internet_root_view;
      CoordinatorLayout noInternetRootView = ViewBindings.findChildViewById(rootView, id);
      if (noInternetRootView == null) {
        break missingId;
      }

      id = R.id.restore;
      LinearLayout restore = ViewBindings.findChildViewById(rootView, id);
      if (restore == null) {
        break missingId;
      }

      id = R.id.selection_bar;
      LinearLayout selectionBar = ViewBindings.findChildViewById(rootView, id);
      if (selectionBar == null) {
        break missingId;
      }

      id = R.id.snack_bar_view;
      CoordinatorLayout snackBarView = ViewBindings.findChildViewById(rootView, id);
      if (snackBarView == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // The cast is the last step, so a root that is not a ConstraintLayout fails only after all
      // eleven ids have been found.
      return new ActivityRecyclerBinBinding((ConstraintLayout) rootView, albumRV, albumTitleTV,
          backIV, bannerAdView, delete, deleteAll, noInternetRootView, restore, selectionBar,
          snackBarView, toolBar);
    }
    // getResourceName returns the full "package:type/entry" form. For example, a missing toolbar
    // reports "Missing required view with ID: com.dorberia.galleryvault:id/tool_bar". Only the
    // first missing id in lookup order is reported, and later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
