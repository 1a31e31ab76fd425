package com.dorberia.galleryvault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorberia.galleryvault.R;

/** Binds the views of R.layout.activity_change_pin. */
public final class ActivityChangePinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final FrameLayout bannerView;

  @NonNull
  public final CoordinatorLayout noInternetRootView;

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

  @NonNull
  public final TextView titleTextView;

  private ActivityChangePinBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull FrameLayout bannerView, @NonNull CoordinatorLayout noInternetRootView,
      @NonNull EditText passcodeEditText1, @NonNull EditText passcodeEditText2,
      @NonNull EditText passcodeEditText3, @NonNull EditText passcodeEditText4,
      @NonNull CoordinatorLayout snackBarView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.back = back;
    this.bannerView = bannerView;
    this.noInternetRootView = noInternetRootView;
    this.passcodeEditText1 = passcodeEditText1;
    this.passcodeEditText2 = passcodeEditText2;
    this.passcodeEditText3 = passcodeEditText3;
    this.passcodeEditText4 = passcodeEditText4;
    this.snackBarView = snackBarView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_change_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePinBinding bind(@NonNull View rootView) {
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

      id = R.id.no_internet_root_view;
      CoordinatorLayout noInternetRootView = ViewBindings.findChildViewById(rootView, id);
      if (noInternetRootView == null) {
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

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new ActivityChangePinBinding((ConstraintLayout) rootView, back, bannerView,
          noInternetRootView, passcodeEditText1, passcodeEditText2, passcodeEditText3,
          passcodeEditText4, snackBarView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
