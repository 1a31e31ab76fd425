/*
 * Binds the six required views of the activity_private_cloud_sync_info layout to final fields.
 * Both inflate methods lead into bind, which looks each child up by id and fails with the name of
 * the first absent one. Otherwise bind passes the children to the private constructor together
 * with the ConstraintLayout root that getRoot returns.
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

public final class ActivityPrivateCloudSyncInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionBtn;

  @NonNull
  public final ImageView back;

  /**
   * Typed as a Guideline, so its position can be changed at run time through methods such as
   * setGuidelinePercent; it draws nothing itself.
   */
  @NonNull
  public final Guideline guideLien;

  /**
   * noInternetRootView and snackBarView are both CoordinatorLayouts, found under different ids and
   * kept as separate fields.
   */
  @NonNull
  public final CoordinatorLayout noInternetRootView;

  @NonNull
  public final CoordinatorLayout snackBarView;

  @NonNull
  public final LinearLayout textContainer;

  /**
   * Private; only bind calls it, after every view has been found, so no argument is null.
   */
  private ActivityPrivateCloudSyncInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionBtn, @NonNull ImageView back, @NonNull Guideline guideLien,
      @NonNull CoordinatorLayout noInternetRootView, @NonNull CoordinatorLayout snackBarView,
      @NonNull LinearLayout textContainer) {
    this.rootView = rootView;
    this.actionBtn = actionBtn;
    this.back = back;
    this.guideLien = guideLien;
    this.noInternetRootView = noInternetRootView;
    this.snackBarView = snackBarView;
    this.textContainer = textContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivateCloudSyncInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivateCloudSyncInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root rather than parent, which bind needs;
    // attaching is done by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_private_cloud_sync_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run action_btn, back, guide_lien, no_internet_root_view, snack_bar_view,
   * text_container. Only the first missing id is reported, so fixing it can expose another one on
   * the next call.
   */
  @NonNull
  public static ActivityPrivateCloudSyncInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error.
    int id;
    missingId: {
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

      // Throws ClassCastException if the layout root is not a ConstraintLayout, even when all six
      // children were found.
      return new ActivityPrivateCloudSyncInfoBinding((ConstraintLayout) rootView, actionBtn, back,
          guideLien, noInternetRootView, snackBarView, textContainer);
    }
    // When action_btn is missing, id is still R.id.action_btn here, and getResourceName yields its
    // package:id/action_btn name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
