/*
 * Binds the reset-PIN screen layout to fifteen typed view references plus its ConstraintLayout
 * root. inflate reads R.layout.activity_reset_pin and hands the tree to bind; bind can also be
 * called directly on any view already inflated from that layout. bind resolves the ids one after
 * another and throws on the first one it cannot find. It builds the instance only when every view
 * is present. The fields are public and final, so each instance keeps the exact view objects found
 * at bind time for as long as it lives.
 */
package com.dorberia.galleryvault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorberia.galleryvault.R;

public final class ActivityResetPinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView back;

  @NonNull
  public final TextView description;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final FrameLayout loading;

  @NonNull
  public final FrameLayout mainAdsNative;

  @NonNull
  public final FrameLayout nativeContainer;

  @NonNull
  public final CoordinatorLayout noInternetRootView;

  @NonNull
  public final TextView resend;

  @NonNull
  public final LinearLayout resendTimer;

  @NonNull
  public final TextView sendCode;

  @NonNull
  public final CoordinatorLayout snackBarView;

  @NonNull
  public final TextView timer;

  @NonNull
  public final TextView title;

  /**
   * Typed as EditText, so the verification_code element in the layout must be an EditText or a
   * subclass; any other widget makes bind throw a ClassCastException.
   */
  @NonNull
  public final EditText verificationCode;

  @NonNull
  public final TextView verify;

  /**
   * Private, so instances come only from bind, and the inflate overloads also go through bind.
   * Every reference arriving here has therefore already been checked against null.
   */
  private ActivityResetPinBinding(@NonNull ConstraintLayout rootView, @NonNull TextView back,
      @NonNull TextView description, @NonNull LinearLayout layout1, @NonNull FrameLayout loading,
      @NonNull FrameLayout mainAdsNative, @NonNull FrameLayout nativeContainer,
      @NonNull CoordinatorLayout noInternetRootView, @NonNull TextView resend,
      @NonNull LinearLayout resendTimer, @NonNull TextView sendCode,
      @NonNull CoordinatorLayout snackBarView, @NonNull TextView timer, @NonNull TextView title,
      @NonNull EditText verificationCode, @NonNull TextView verify) {
    this.rootView = rootView;
    this.back = back;
    this.description = description;
    this.layout1 = layout1;
    this.loading = loading;
    this.mainAdsNative = mainAdsNative;
    this.nativeContainer = nativeContainer;
    this.noInternetRootView = noInternetRootView;
    this.resend = resend;
    this.resendTimer = resendTimer;
    this.sendCode = sendCode;
    this.snackBarView = snackBarView;
    this.timer = timer;
    this.title = title;
    this.verificationCode = verificationCode;
    this.verify = verify;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root object that was passed to bind, so attaching it to a window or parent
    // shows exactly the views held in these fields.
    return rootView;
  }

  @NonNull
  public static ActivityResetPinBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root. A non-null parent still supplies
    // layout params for it.
    View root = inflater.inflate(R.layout.activity_reset_pin, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null, because the attach is done by hand
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPinBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    // With the labeled block, each failed lookup jumps to the single throw below through one
    // break. A full success returns from inside the block and never reaches that throw.
    missingId: {
      id = R.id.back;
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.layout1;
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.loading;
      FrameLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.main_ads_native;
      FrameLayout mainAdsNative = ViewBindings.findChildViewById(rootView, id);
      if (mainAdsNative == null) {
        break missingId;
      }

      id = R.id.native_container;
      FrameLayout nativeContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeContainer == null) {
        break missingId;
      }

      id = R.id.no_internet_root_view;
      // The no_internet_root_view and snack_bar_view ids also appear in the other layouts bound in
      // these files. The search covers only the views under this rootView, so each binding gets
      // its own instances.
      CoordinatorLayout noInternetRootView = ViewBindings.findChildViewById(rootView, id);
      if (noInternetRootView == null) {
        break missingId;
      }

      id = R.id.resend;
      TextView resend = ViewBindings.findChildViewById(rootView, id);
      if (resend == null) {
        break missingId;
      }

      id = R.id.resend_timer;
      LinearLayout resendTimer = ViewBindings.findChildViewById(rootView, id);
      if (resendTimer == null) {
        break missingId;
      }

      id = R.id.send_code;
      TextView sendCode = ViewBindings.findChildViewById(rootView, id);
      if (sendCode == null) {
        break missingId;
      }

      id = R.id.snack_bar_view;
      CoordinatorLayout snackBarView = ViewBindings.findChildViewById(rootView, id);
      if (snackBarView == null) {
        break missingId;
      }

      id = R.id.timer;
      TextView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.verification_code;
      EditText verificationCode = ViewBindings.findChildViewById(rootView, id);
      if (verificationCode == null) {
        break missingId;
      }

      id = R.id.verify;
      TextView verify = ViewBindings.findChildViewById(rootView, id);
      if (verify == null) {
        break missingId;
      }

      // The field order here must match the constructor's parameter order. Swapping two arguments
      // of the same type, such as two TextViews, would still compile but would wire the wrong
      // views.
      return new ActivityResetPinBinding((ConstraintLayout) rootView, back, description, layout1,
          loading, mainAdsNative, nativeContainer, noInternetRootView, resend, resendTimer, sendCode,
          snackBarView, timer, title, verificationCode, verify);
    }
    // The reported name comes from the id left by the last assignment before the break. If
    // description is missing, the message ends in ":id/description", and the ids after it are not
    // examined.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
