/*
 * Binds the activity_private_notes_listing layout, holding nine required child views and the
 * ConstraintLayout root in final fields. inflate inflates the layout, optionally adds it to a
 * parent and then calls bind. bind finds each child by resource id in a fixed order and either
 * builds the binding or throws, naming the first view it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dorberia.galleryvault.R;

public final class ActivityPrivateNotesListingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final FrameLayout bannerView;

  @NonNull
  public final ImageView deleteAll;

  /**
   * Typed as the Material FloatingActionButton, so its own methods such as show and hide are
   * usable without a cast.
   */
  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final TextView noData;

  @NonNull
  public final CoordinatorLayout noInternetRootView;

  /**
   * Bound under the camel-case id R.id.recyclerView, while the other ids here are snake_case. The
   * binding sets neither a layout manager nor an adapter, and a RecyclerView shows no items
   * without both.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CoordinatorLayout snackBarView;

  /**
   * tool_bar here is a LinearLayout, not a Toolbar, so it cannot be installed as an action bar;
   * ActivityPrivateCloudDetailBinding binds the same id name to android.widget.Toolbar.
   */
  @NonNull
  public final LinearLayout toolBar;

  /**
   * Private so that instances come only from bind, which has already null-checked every argument.
   */
  private ActivityPrivateNotesListingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull FrameLayout bannerView, @NonNull ImageView deleteAll,
      @NonNull FloatingActionButton fab, @NonNull TextView noData,
      @NonNull CoordinatorLayout noInternetRootView, @NonNull RecyclerView recyclerView,
      @NonNull CoordinatorLayout snackBarView, @NonNull LinearLayout toolBar) {
    this.rootView = rootView;
    this.back = back;
    this.bannerView = bannerView;
    this.deleteAll = deleteAll;
    this.fab = fab;
    this.noData = noData;
    this.noInternetRootView = noInternetRootView;
    this.recyclerView = recyclerView;
    this.snackBarView = snackBarView;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivateNotesListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivateNotesListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root instead of parent, which bind must receive; parent,
    // when present, only supplies LayoutParams here.
    View root = inflater.inflate(R.layout.activity_private_notes_listing, parent, false);
    // attachToParent true with a null parent throws NullPointerException on addView; the root is
    // attached before bind runs, so it stays in parent even if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The chain stops at the first failed lookup. If fab and no_data are both missing, it breaks at
   * fab with id set to R.id.fab, so only fab appears in the error.
   */
  @NonNull
  public static ActivityPrivateNotesListingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error.
    int id;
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
      ImageView deleteAll = ViewBindings.findChildViewById(rootView, id);
      if (deleteAll == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.no_data;
      TextView noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.no_internet_root_view;
      CoordinatorLayout noInternetRootView = ViewBindings.findChildViewById(rootView, id);
      if (noInternetRootView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityPrivateNotesListingBinding((ConstraintLayout) rootView, back, bannerView,
          deleteAll, fab, noData, noInternetRootView, recyclerView, snackBarView, toolBar);
    }
    // getResourceName converts the numeric id into its package:id/entry name, so the message names
    // the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
