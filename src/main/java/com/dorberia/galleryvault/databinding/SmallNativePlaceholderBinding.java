/*
 * Binds the small_native_placeholder layout, a ConstraintLayout root with one required
 * LinearLayout child, top_title. Both inflate overloads build the tree and pass it to bind, which
 * either wraps the root and that child or throws naming top_title.
 */
package com.dorberia.galleryvault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorberia.galleryvault.R;

public final class SmallNativePlaceholderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout topTitle;

  private SmallNativePlaceholderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout topTitle) {
    this.rootView = rootView;
    this.topTitle = topTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmallNativePlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    // The root's layout_ attributes are not applied without a parent, so LayoutParams must come
    // from the caller when attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmallNativePlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the LayoutParams here; attachToParent true requires a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.small_native_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmallNativePlaceholderBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported.
    int id;
    // With only one required child, the id reported on failure can only be top_title.
    missingId: {
      id = R.id.top_title;
      LinearLayout topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the root is of another class,
      // even when top_title was found.
      return new SmallNativePlaceholderBinding((ConstraintLayout) rootView, topTitle);
    }
    // The id is turned into its package:type/entry name before being added to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
