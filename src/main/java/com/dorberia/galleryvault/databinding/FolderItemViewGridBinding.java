/*
 * Binds the folder_item_view_grid layout, a ConstraintLayout root with two TextViews and two
 * ImageViews, to typed final fields. Its fields and lookup IDs (count, folder_iv, folder_name,
 * options) match FolderItemViewVerticalBinding exactly, so the same field names reach the same IDs
 * in either layout. inflate hands the new root to bind, which resolves the four IDs in order and
 * constructs the binding only when all are present. If one is missing, bind throws a
 * NullPointerException that names the first missing ID.
 */
package com.dorberia.galleryvault.databinding;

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

import com.dorberia.galleryvault.R;

public final class FolderItemViewGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final ImageView folderIv;

  @NonNull
  public final TextView folderName;

  @NonNull
  public final ImageView options;

  private FolderItemViewGridBinding(@NonNull ConstraintLayout rootView, @NonNull TextView count,
      @NonNull ImageView folderIv, @NonNull TextView folderName, @NonNull ImageView options) {
    this.rootView = rootView;
    this.count = count;
    this.folderIv = folderIv;
    this.folderName = folderName;
    this.options = options;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FolderItemViewGridBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached and without container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FolderItemViewGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; parent only lets it build layout params, and the
    // addView below attaches on request.
    View root = inflater.inflate(R.layout.folder_item_view_grid, parent, false);
    // Requires a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FolderItemViewGridBinding bind(@NonNull View rootView) {
    // Each step records the ID being looked up so a missing view can be named in the exception.
    int id;
    // Example: with folder_name absent, count and folder_iv are found, the folder_name lookup
    // returns null and the message names folder_name; options is never searched.
    missingId: {
      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.folder_iv;
      ImageView folderIv = ViewBindings.findChildViewById(rootView, id);
      if (folderIv == null) {
        break missingId;
      }

      id = R.id.folder_name;
      TextView folderName = ViewBindings.findChildViewById(rootView, id);
      if (folderName == null) {
        break missingId;
      }

      id = R.id.options;
      ImageView options = ViewBindings.findChildViewById(rootView, id);
      if (options == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even after all four
      // children were found.
      return new FolderItemViewGridBinding((ConstraintLayout) rootView, count, folderIv, folderName,
          options);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
