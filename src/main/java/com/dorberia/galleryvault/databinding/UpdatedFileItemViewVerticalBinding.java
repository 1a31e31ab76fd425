/*
 * Builds or wraps the updated_file_item_view_vertical layout and holds its ConstraintLayout root,
 * four image views and two text views. The inflate overloads create the tree detached and pass its
 * root to bind, attaching it to the parent afterwards only when asked. bind resolves image, name,
 * options, playingView, select_IV and size in that order and throws on the first id it cannot
 * find. A returned binding therefore always has every field set.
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

public final class UpdatedFileItemViewVerticalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView options;

  @NonNull
  public final ImageView playingView;

  @NonNull
  public final ImageView selectIV;

  @NonNull
  public final TextView size;

  private UpdatedFileItemViewVerticalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView image, @NonNull TextView name, @NonNull ImageView options,
      @NonNull ImageView playingView, @NonNull ImageView selectIV, @NonNull TextView size) {
    this.rootView = rootView;
    this.image = image;
    this.name = name;
    this.options = options;
    this.playingView = playingView;
    this.selectIV = selectIV;
    this.size = size;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdatedFileItemViewVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root without container layout params and detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdatedFileItemViewVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind is given this layout's root and not the parent; the parent is
    // used only for layout params.
    View root = inflater.inflate(R.layout.updated_file_item_view_vertical, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here, since addView is called on parent
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdatedFileItemViewVerticalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before searching, so a break carries the id of the first missing view out
    // of the block; a full match returns inside it.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.options;
      // Assignment casts to ImageView, so a different view class under options throws
      // ClassCastException instead of breaking out.
      ImageView options = ViewBindings.findChildViewById(rootView, id);
      if (options == null) {
        break missingId;
      }

      id = R.id.playingView;
      ImageView playingView = ViewBindings.findChildViewById(rootView, id);
      if (playingView == null) {
        break missingId;
      }

      id = R.id.select_IV;
      ImageView selectIV = ViewBindings.findChildViewById(rootView, id);
      if (selectIV == null) {
        break missingId;
      }

      id = R.id.size;
      TextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout; any other root type throws ClassCastException here.
      return new UpdatedFileItemViewVerticalBinding((ConstraintLayout) rootView, image, name,
          options, playingView, selectIV, size);
    }
    // The resource name replaces the numeric id in the message; if name and size are both absent,
    // name is reported, as it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
