/*
 * Gives typed access to the views of the single_media_bottom_sheet layout: a LinearLayout root
 * holding three ImageViews. inflate builds the tree and hands it to bind, which checks ic_delete,
 * icLock_IV and icShare_IV in that order. It throws on the first one that is absent.
 * bottomSheetLayout is never looked up; it is the root itself cast to LinearLayout, so it and
 * getRoot() return the same object.
 */
package com.dorberia.galleryvault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorberia.galleryvault.R;

public final class SingleMediaBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomSheetLayout;

  @NonNull
  public final ImageView icDelete;

  @NonNull
  public final ImageView icLockIV;

  @NonNull
  public final ImageView icShareIV;

  private SingleMediaBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheetLayout, @NonNull ImageView icDelete,
      @NonNull ImageView icLockIV, @NonNull ImageView icShareIV) {
    this.rootView = rootView;
    this.bottomSheetLayout = bottomSheetLayout;
    this.icDelete = icDelete;
    this.icLockIV = icLockIV;
    this.icShareIV = icShareIV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleMediaBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are dropped, so the caller must supply
    // LayoutParams when it attaches the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleMediaBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater build matching LayoutParams without
    // attaching. attachToParent true then needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.single_media_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, the root has already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static SingleMediaBottomSheetBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException rather than the missing-id exception.
      LinearLayout bottomSheetLayout = (LinearLayout) rootView;

      id = R.id.ic_delete;
      // The result is cast to ImageView on assignment, so a view of another class that carries
      // this id throws ClassCastException instead of taking the break.
      ImageView icDelete = ViewBindings.findChildViewById(rootView, id);
      if (icDelete == null) {
        break missingId;
      }

      id = R.id.icLock_IV;
      ImageView icLockIV = ViewBindings.findChildViewById(rootView, id);
      if (icLockIV == null) {
        break missingId;
      }

      id = R.id.icShare_IV;
      ImageView icShareIV = ViewBindings.findChildViewById(rootView, id);
      if (icShareIV == null) {
        break missingId;
      }

      return new SingleMediaBottomSheetBinding((LinearLayout) rootView, bottomSheetLayout, icDelete,
          icLockIV, icShareIV);
    }
    // The id here is whichever lookup failed last, turned into its package:type/entry resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
