package com.dorberia.galleryvault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

/** Binds the views of R.layout.activity_lock_screen. */
public final class ActivityLockScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bannerView;

  @NonNull
  public final Button btn0;

  @NonNull
  public final Button btn1;

  @NonNull
  public final Button btn2;

  @NonNull
  public final Button btn3;

  @NonNull
  public final Button btn4;

  @NonNull
  public final Button btn5;

  @NonNull
  public final Button btn6;

  @NonNull
  public final Button btn7;

  @NonNull
  public final Button btn8;

  @NonNull
  public final Button btn9;

  @NonNull
  public final Button btnClear;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final TextView enterPassTextView;

  @NonNull
  public final TextView forgetPassword;

  @NonNull
  public final CoordinatorLayout noInternetRootView;

  @NonNull
  public final LinearLayout passcodeEditText;

  @NonNull
  public final EditText passcodeEditText1;

  @NonNull
  public final EditText passcodeEditText2;

  @NonNull
  public final EditText passcodeEditText3;

  @NonNull
  public final EditText passcodeEditText4;

  @NonNull
  public final CoordinatorLayout snackBarView;

  private ActivityLockScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bannerView, @NonNull Button btn0, @NonNull Button btn1,
      @NonNull Button btn2, @NonNull Button btn3, @NonNull Button btn4, @NonNull Button btn5,
      @NonNull Button btn6, @NonNull Button btn7, @NonNull Button btn8, @NonNull Button btn9,
      @NonNull Button btnClear, @NonNull Button btnOk, @NonNull TextView enterPassTextView,
      @NonNull TextView forgetPassword, @NonNull CoordinatorLayout noInternetRootView,
      @NonNull LinearLayout passcodeEditText, @NonNull EditText passcodeEditText1,
      @NonNull EditText passcodeEditText2, @NonNull EditText passcodeEditText3,
      @NonNull EditText passcodeEditText4, @NonNull CoordinatorLayout snackBarView) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.btn0 = btn0;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.btn4 = btn4;
    this.btn5 = btn5;
    this.btn6 = btn6;
    this.btn7 = btn7;
    this.btn8 = btn8;
    this.btn9 = btn9;
    this.btnClear = btnClear;
    this.btnOk = btnOk;
    this.enterPassTextView = enterPassTextView;
    this.forgetPassword = forgetPassword;
    this.noInternetRootView = noInternetRootView;
    this.passcodeEditText = passcodeEditText;
    this.passcodeEditText1 = passcodeEditText1;
    this.passcodeEditText2 = passcodeEditText2;
    this.passcodeEditText3 = passcodeEditText3;
    this.passcodeEditText4 = passcodeEditText4;
    this.snackBarView = snackBarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLockScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLockScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_lock_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLockScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.banner_view;
      FrameLayout bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.btn_0;
      Button btn0 = ViewBindings.findChildViewById(rootView, id);
      if (btn0 == null) {
        break missingId;
      }

      id = R.id.btn_1;
      Button btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn_2;
      Button btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.btn_3;
      Button btn3 = ViewBindings.findChildViewById(rootView, id);
      if (btn3 == null) {
        break missingId;
      }

      id = R.id.btn_4;
      Button btn4 = ViewBindings.findChildViewById(rootView, id);
      if (btn4 == null) {
        break missingId;
      }

      id = R.id.btn_5;
      Button btn5 = ViewBindings.findChildViewById(rootView, id);
      if (btn5 == null) {
        break missingId;
      }

      id = R.id.btn_6;
      Button btn6 = ViewBindings.findChildViewById(rootView, id);
      if (btn6 == null) {
        break missingId;
      }

      id = R.id.btn_7;
      Button btn7 = ViewBindings.findChildViewById(rootView, id);
      if (btn7 == null) {
        break missingId;
      }

      id = R.id.btn_8;
      Button btn8 = ViewBindings.findChildViewById(rootView, id);
      if (btn8 == null) {
        break missingId;
      }

      id = R.id.btn_9;
      Button btn9 = ViewBindings.findChildViewById(rootView, id);
      if (btn9 == null) {
        break missingId;
      }

      id = R.id.btn_clear;
      Button btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.enterPassTextView;
      TextView enterPassTextView = ViewBindings.findChildViewById(rootView, id);
      if (enterPassTextView == null) {
        break missingId;
      }

      id = R.id.forget_password;
      TextView forgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgetPassword == null) {
        break missingId;
      }

      id = R.id.no_internet_root_view;
      CoordinatorLayout noInternetRootView = ViewBindings.findChildViewById(rootView, id);
      if (noInternetRootView == null) {
        break missingId;
      }

      id = R.id.passcodeEditText;
      LinearLayout passcodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (passcodeEditText == null) {
        break missingId;
      }

      id = R.id.passcodeEditText1;
      EditText passcodeEditText1 = ViewBindings.findChildViewById(rootView, id);
      if (passcodeEditText1 == null) {
        break missingId;
      }

      id = R.id.passcodeEditText2;
      EditText passcodeEditText2 = ViewBindings.findChildViewById(rootView, id);
      if (passcodeEditText2 == null) {
        break missingId;
      }

      id = R.id.passcodeEditText3;
      EditText passcodeEditText3 = ViewBindings.findChildViewById(rootView, id);
      if (passcodeEditText3 == null) {
        break missingId;
      }

      id = R.id.passcodeEditText4;
      EditText passcodeEditText4 = ViewBindings.findChildViewById(rootView, id);
      if (passcodeEditText4 == null) {
        break missingId;
      }

      id = R.id.snack_bar_view;
      CoordinatorLayout snackBarView = ViewBindings.findChildViewById(rootView, id);
      if (snackBarView == null) {
        break missingId;
      }

      return new ActivityLockScreenBinding((ConstraintLayout) rootView, bannerView, btn0, btn1,
          btn2, btn3, btn4, btn5, btn6, btn7, btn8, btn9, btnClear, btnOk, enterPassTextView,
          forgetPassword, noInternetRootView, passcodeEditText, passcodeEditText1,
          passcodeEditText2, passcodeEditText3, passcodeEditText4, snackBarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
