/*
 * Builds or wraps the updated_folder_item_view_grid layout and keeps its ConstraintLayout root,
 * two text views and two image views. The inflate overloads always inflate unattached and pass the
 * root to bind, adding it to the parent only when attachToParent is set. bind searches count,
 * folder_iv, folder_name and options in that order and throws on the first one missing, so a
 * returned binding never holds a null view.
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

public final class UpdatedFolderItemViewGridBinding implements ViewBinding {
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

  private UpdatedFolderItemViewGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView count, @NonNull ImageView folderIv, @NonNull TextView folderName,
      @NonNull ImageView options) {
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
  public static UpdatedFolderItemViewGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdatedFolderItemViewGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root its layout params. bind then still receives
    // the item root, which the inflater would not return if it attached the view itself.
    View root = inflater.inflate(R.layout.updated_folder_item_view_grid, parent, false);
    // When this is true, parent cannot be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdatedFolderItemViewGridBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is reassigned before each lookup, so breaking out leaves it pointing at the view that was
    // not found.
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

      // The root must be a ConstraintLayout; any other type throws ClassCastException at this
      // cast.
      return new UpdatedFolderItemViewGridBinding((ConstraintLayout) rootView, count, folderIv,
          folderName, options);
    }
    // For example, if folder_iv and options are both missing, the message names folder_iv, because
    // lookups stop at the first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
