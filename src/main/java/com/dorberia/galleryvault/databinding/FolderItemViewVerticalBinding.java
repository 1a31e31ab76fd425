/*
 * Binds the folder_item_view_vertical layout, a ConstraintLayout root with two TextViews and two
 * ImageViews, to typed final fields. It looks up the same four IDs, in the same order, as
 * FolderItemViewGridBinding and exposes them under the same names, so only the inflated layout
 * differs between the two. Each inflate overload inflates the layout and returns bind's result.
 * bind stops at the first absent ID and reports it in a NullPointerException; otherwise it passes
 * all four views to the private constructor.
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

public final class FolderItemViewVerticalBinding implements ViewBinding {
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

  private FolderItemViewVerticalBinding(@NonNull ConstraintLayout rootView,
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
  public static FolderItemViewVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root carries no layout params from
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FolderItemViewVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches; passing parent lets the inflater create layout params for
    // the root, and attaching is left to addView.
    View root = inflater.inflate(R.layout.folder_item_view_vertical, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FolderItemViewVerticalBinding bind(@NonNull View rootView) {
    // Each step records the ID being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.count;
      // Each lookup is generic and typed by its assignment, so a view with this ID that is not a
      // TextView fails with ClassCastException rather than returning null.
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

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException.
      return new FolderItemViewVerticalBinding((ConstraintLayout) rootView, count, folderIv,
          folderName, options);
    }
    // id still holds the lookup that broke out of the block, and its resource name becomes the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
