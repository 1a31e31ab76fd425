/*
 * Binds the activity_break_in_alerts layout: a ConstraintLayout root and eight required children,
 * among them a RecyclerView, the noData TextView and two CoordinatorLayouts. Construction goes
 * through inflate, which calls bind on the fresh root, or through bind directly; bind checks each
 * ID in turn and either returns a complete instance or throws a NullPointerException naming the
 * first missing ID.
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

public final class ActivityBreakInAlertsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView deleteAll;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView noData;

  @NonNull
  public final CoordinatorLayout noInternetRootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CoordinatorLayout snackBarView;

  /**
   * A LinearLayout under the ID tool_bar, not a Toolbar widget.
   */
  @NonNull
  public final LinearLayout toolBar;

  /**
   * Reached only from bind after all eight lookups succeed, so every field is non-null.
   */
  private ActivityBreakInAlertsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ImageView deleteAll, @NonNull TextView description, @NonNull TextView noData,
      @NonNull CoordinatorLayout noInternetRootView, @NonNull RecyclerView recyclerView,
      @NonNull CoordinatorLayout snackBarView, @NonNull LinearLayout toolBar) {
    this.rootView = rootView;
    this.back = back;
    this.deleteAll = deleteAll;
    this.description = description;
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

  /**
   * Same as the three-argument form with a null parent and no attaching.
   */
  @NonNull
  public static ActivityBreakInAlertsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBreakInAlertsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate never attaches here, so it returns this layout's root and not the parent; attaching,
    // when asked, happens through addView, which needs parent non-null.
    View root = inflater.inflate(R.layout.activity_break_in_alerts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a view inflated elsewhere, as long as its root is a ConstraintLayout and all
   * eight IDs exist below it.
   */
  @NonNull
  public static ActivityBreakInAlertsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so a break leaves it at the missing view's ID; for example, if
    // only recyclerView is absent, the first five lookups pass, the sixth breaks, and the message
    // names recyclerView.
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

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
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

      // Casting rootView fails with ClassCastException if the root is some other ViewGroup.
      return new ActivityBreakInAlertsBinding((ConstraintLayout) rootView, back, deleteAll,
          description, noData, noInternetRootView, recyclerView, snackBarView, toolBar);
    }
    // getResourceName yields the full package:type/name form of the ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
