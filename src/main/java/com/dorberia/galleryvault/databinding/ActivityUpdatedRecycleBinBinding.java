/*
 * Inflates the activity_updated_recycle_bin layout and binds thirteen of its descendant views,
 * including a RecyclerView, an appcompat Toolbar and several LinearLayouts, to public final
 * fields. Both inflate overloads pass the inflated root to bind, which resolves the views one by
 * one in a fixed order and builds the object through the private constructor only if none is
 * missing. On the first absent view it throws a NullPointerException carrying that view's resource
 * name. getRoot returns the ConstraintLayout root, and nothing in an instance changes after
 * construction.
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

public final class ActivityUpdatedRecycleBinBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, with the ConstraintLayout type coming from the cast in bind.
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
  public final ImageView gridOpt;

  @NonNull
  public final ImageView listOpt;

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

  /**
   * bind is the only caller and reaches it only once all thirteen views have been found, so every
   * field is non-null.
   */
  private ActivityUpdatedRecycleBinBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView albumRV, @NonNull TextView albumTitleTV, @NonNull ImageView backIV,
      @NonNull FrameLayout bannerAdView, @NonNull LinearLayout delete, @NonNull TextView deleteAll,
      @NonNull ImageView gridOpt, @NonNull ImageView listOpt,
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
    this.gridOpt = gridOpt;
    this.listOpt = listOpt;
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
  public static ActivityUpdatedRecycleBinBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root's layout attributes are not resolved against any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdatedRecycleBinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; parent is used only for layout params, and adding the
    // root to it is done separately below.
    View root = inflater.inflate(R.layout.activity_updated_recycle_bin, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, since addView is called on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdatedRecycleBinBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Each break skips the return and falls through to the throw with id set to the view that
    // failed. album_RV is checked first, so if it is absent none of the other twelve lookups runs
    // and the message names album_RV.
    missingId: {
      id = R.id.album_RV;
      // A null result means no view under rootView has this id; a view with the id but a different
      // class throws ClassCastException at the typed assignment instead.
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

      id = R.id.grid_opt;
      ImageView gridOpt = ViewBindings.findChildViewById(rootView, id);
      if (gridOpt == null) {
        break missingId;
      }

      id = R.id.list_opt;
      ImageView listOpt = ViewBindings.findChildViewById(rootView, id);
      if (listOpt == null) {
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
      // The local is the appcompat Toolbar type, so the view found under tool_bar must be of that
      // class for this assignment to succeed.
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // Requires the inflated root to be a ConstraintLayout; another root class throws
      // ClassCastException here after all thirteen lookups have passed.
      return new ActivityUpdatedRecycleBinBinding((ConstraintLayout) rootView, albumRV, albumTitleTV,
          backIV, bannerAdView, delete, deleteAll, gridOpt, listOpt, noInternetRootView, restore,
          selectionBar, snackBarView, toolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, for example
    // com.dorberia.galleryvault:id/tool_bar when the toolbar is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
