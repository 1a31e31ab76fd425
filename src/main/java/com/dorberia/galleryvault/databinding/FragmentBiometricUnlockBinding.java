/*
 * Wraps the fragment_biometric_unlock layout, whose root is a ConstraintLayout with no child views
 * looked up, so the binding holds only that root. Both inflate methods end in bind, which checks
 * for null and casts the view.
 */
package com.dorberia.galleryvault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorberia.galleryvault.R;

public final class FragmentBiometricUnlockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentBiometricUnlockBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBiometricUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBiometricUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent supply layout params, and attaching
    // is done separately so that root, not parent, reaches bind. If attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.fragment_biometric_unlock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBiometricUnlockBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentBiometricUnlockBinding((ConstraintLayout) rootView);
  }
}
