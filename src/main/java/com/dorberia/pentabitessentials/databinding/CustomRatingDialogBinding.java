/*
 * Binds the custom_rating_dialog layout: a heading, a description, a top icon, a ScaleRatingBar,
 * and the later and rate text views. inflate builds the layout and calls bind, which finds each
 * child by id and throws a NullPointerException naming the first missing one. dialogBase is not
 * looked up; it is the root ConstraintLayout itself, so getRoot and dialogBase return the same
 * object.
 */
package com.dorberia.pentabitessentials.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorberia.pentabitessentials.R;
import com.willy.ratingbar.ScaleRatingBar;

public final class CustomRatingDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  /**
   * Aliases rootView, so changes made through either field affect the same view.
   */
  @NonNull
  public final ConstraintLayout dialogBase;

  @NonNull
  public final TextView heading;

  @NonNull
  public final TextView later;

  @NonNull
  public final TextView rate;

  @NonNull
  public final ScaleRatingBar simpleRatingBar;

  @NonNull
  public final ImageView topDesignIcon;

  /**
   * Private so every instance comes from bind, with all six looked-up children present.
   */
  private CustomRatingDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull ConstraintLayout dialogBase,
      @NonNull TextView heading, @NonNull TextView later, @NonNull TextView rate,
      @NonNull ScaleRatingBar simpleRatingBar, @NonNull ImageView topDesignIcon) {
    this.rootView = rootView;
    this.description = description;
    this.dialogBase = dialogBase;
    this.heading = heading;
    this.later = later;
    this.rate = rate;
    this.simpleRatingBar = simpleRatingBar;
    this.topDesignIcon = topDesignIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomRatingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomRatingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The attach step below requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_rating_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomRatingDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // The dialog base is the root layout itself
      ConstraintLayout dialogBase = (ConstraintLayout) rootView;

      // No lookup sets id for dialogBase, so it can never be the view named in the error. If the
      // root is not a ConstraintLayout, the cast above throws ClassCastException before any
      // further lookup.
      id = R.id.heading;
      TextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.later;
      TextView later = ViewBindings.findChildViewById(rootView, id);
      if (later == null) {
        break missingId;
      }

      id = R.id.rate;
      TextView rate = ViewBindings.findChildViewById(rootView, id);
      if (rate == null) {
        break missingId;
      }

      id = R.id.simpleRatingBar;
      // The view under this id must be a ScaleRatingBar; any other class fails the assignment with
      // ClassCastException.
      ScaleRatingBar simpleRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (simpleRatingBar == null) {
        break missingId;
      }

      id = R.id.top_design_icon;
      ImageView topDesignIcon = ViewBindings.findChildViewById(rootView, id);
      if (topDesignIcon == null) {
        break missingId;
      }

      return new CustomRatingDialogBinding((ConstraintLayout) rootView, description, dialogBase,
          heading, later, rate, simpleRatingBar, topDesignIcon);
    }
    // Reached only by a break, with id naming the first required view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
