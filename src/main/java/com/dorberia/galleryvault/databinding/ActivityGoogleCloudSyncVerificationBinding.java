/*
 * Maps the activity_google_cloud_sync_verification layout onto eleven typed view fields. Either
 * inflate overload inflates the layout and passes the resulting root to bind. bind resolves each
 * ID under that root in turn and calls the private constructor only once all eleven are found. Any
 * absent ID ends the lookups and raises NullPointerException naming that resource, so a caller
 * gets either a fully populated binding or none at all. The layout root itself must be a
 * ConstraintLayout, since bind casts it to one.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorberia.galleryvault.R;

public final class ActivityGoogleCloudSyncVerificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout accountsHeading;

  @NonNull
  public final TextView actionBtn;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView description1;

  @NonNull
  public final TextView description2;

  @NonNull
  public final TextView email;

  /**
   * A Guideline is a View subclass, so it is bound and null-checked like the visible widgets. A
   * layout without guide_lien fails bind just as one without a TextView would.
   */
  @NonNull
  public final Guideline guideLien;

  @NonNull
  public final CoordinatorLayout noInternetRootView;

  @NonNull
  public final CoordinatorLayout snackBarView;

  @NonNull
  public final LinearLayout textContainer;

  @NonNull
  public final TextView title;

  private ActivityGoogleCloudSyncVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout accountsHeading, @NonNull TextView actionBtn, @NonNull ImageView back,
      @NonNull TextView description1, @NonNull TextView description2, @NonNull TextView email,
      @NonNull Guideline guideLien, @NonNull CoordinatorLayout noInternetRootView,
      @NonNull CoordinatorLayout snackBarView, @NonNull LinearLayout textContainer,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.accountsHeading = accountsHeading;
    this.actionBtn = actionBtn;
    this.back = back;
    this.description1 = description1;
    this.description2 = description2;
    this.email = email;
    this.guideLien = guideLien;
    this.noInternetRootView = noInternetRootView;
    this.snackBarView = snackBarView;
    this.textContainer = textContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment; the returned binding's root is not
   * yet in any hierarchy.
   */
  @NonNull
  public static ActivityGoogleCloudSyncVerificationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoogleCloudSyncVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // that parent without adding the view. It also keeps the return value as the layout root that
    // bind expects.
    View root = inflater.inflate(R.layout.activity_google_cloud_sync_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoogleCloudSyncVerificationBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
    // Each step sets id first, then searches, then breaks on null, so the last assignment is the
    // one reported. Moving an assignment after its search would report the previous view's ID.
    missingId: {
      id = R.id.accounts_heading;
      LinearLayout accountsHeading = ViewBindings.findChildViewById(rootView, id);
      if (accountsHeading == null) {
        break missingId;
      }

      id = R.id.action_btn;
      TextView actionBtn = ViewBindings.findChildViewById(rootView, id);
      if (actionBtn == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.description1;
      TextView description1 = ViewBindings.findChildViewById(rootView, id);
      if (description1 == null) {
        break missingId;
      }

      id = R.id.description2;
      TextView description2 = ViewBindings.findChildViewById(rootView, id);
      if (description2 == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.guide_lien;
      Guideline guideLien = ViewBindings.findChildViewById(rootView, id);
      if (guideLien == null) {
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

      id = R.id.text_container;
      LinearLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list. Several arguments share a type
      // (five TextViews, two LinearLayouts, two CoordinatorLayouts), so a swap would still compile
      // but bind the wrong views.
      return new ActivityGoogleCloudSyncVerificationBinding((ConstraintLayout) rootView,
          accountsHeading, actionBtn, back, description1, description2, email, guideLien,
          noInternetRootView, snackBarView, textContainer, title);
    }
    // For example, without email the message is "Missing required view with ID:
    // com.dorberia.galleryvault:id/email".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
