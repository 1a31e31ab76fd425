/*
 * Holds typed references to the seven child views of the activity_hidden_camera_data_display
 * layout. inflate produces the view tree and calls bind, which finds each child by ID in sequence
 * and creates the binding only when all of them exist. Otherwise bind throws NullPointerException
 * naming the first missing ID. Instances are therefore complete, and their final fields do not
 * change after construction.
 */
package com.dorberia.galleryvault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.dorberia.galleryvault.R;

public final class ActivityHiddenCameraDataDisplayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView deleteAll;

  @NonNull
  public final TextView noData;

  @NonNull
  public final CoordinatorLayout noInternetRootView;

  /**
   * Bound to the RecyclerView instance only; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CoordinatorLayout snackBarView;

  @NonNull
  public final LinearLayout toolBar;

  private ActivityHiddenCameraDataDisplayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull ImageView deleteAll, @NonNull TextView noData,
      @NonNull CoordinatorLayout noInternetRootView, @NonNull RecyclerView recyclerView,
      @NonNull CoordinatorLayout snackBarView, @NonNull LinearLayout toolBar) {
    this.rootView = rootView;
    this.back = back;
    this.deleteAll = deleteAll;
    this.noData = noData;
    this.noInternetRootView = noInternetRootView;
    this.recyclerView = recyclerView;
    this.snackBarView = snackBarView;
    this.toolBar = toolBar;
  }

  /**
   * Returns the root passed to bind; attaching it to a window is left to the caller.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHiddenCameraDataDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHiddenCameraDataDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_hidden_camera_data_display, parent, false);
    // attachToParent true with a null parent throws NullPointerException here, because parent is
    // dereferenced without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHiddenCameraDataDisplayBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
    // The earliest missing view decides the message. If delete_all and tool_bar are both absent,
    // the block exits at the second lookup and reports delete_all.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.delete_all;
      ImageView deleteAll = ViewBindings.findChildViewById(rootView, id);
      if (deleteAll == null) {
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
      // A view with this ID that is not a RecyclerView fails at this assignment with
      // ClassCastException, not with the missing-view exception.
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

      // The rootView cast is the last step, so a root of the wrong type is detected only after
      // every child lookup has succeeded.
      return new ActivityHiddenCameraDataDisplayBinding((ConstraintLayout) rootView, back,
          deleteAll, noData, noInternetRootView, recyclerView, snackBarView, toolBar);
    }
    // For example, a missing recyclerView gives "Missing required view with ID:
    // com.dorberia.galleryvault:id/recyclerView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
