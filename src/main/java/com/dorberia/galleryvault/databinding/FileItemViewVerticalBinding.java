/*
 * Binds the file_item_view_vertical layout, a ConstraintLayout with two TextViews and four
 * ImageViews, to typed final fields. The inflate overloads inflate that layout and pass its root
 * to bind, which can also be called directly on a view that already exists. bind looks the
 * children up by ID in the order image, name, options, playingView, select_IV, size and builds the
 * binding only when all six are found. Any absent child becomes a NullPointerException naming its
 * resource, so a constructed binding always has every field set.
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

public final class FileItemViewVerticalBinding implements ViewBinding {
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

  private FileItemViewVerticalBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull TextView name, @NonNull ImageView options, @NonNull ImageView playingView,
      @NonNull ImageView selectIV, @NonNull TextView size) {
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
  public static FileItemViewVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root is neither attached nor given layout params by
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileItemViewVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, so the inflate call never attaches. The addView below does
    // that when asked, so the caller always gets the inflated root back.
    View root = inflater.inflate(R.layout.file_item_view_vertical, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileItemViewVerticalBinding bind(@NonNull View rootView) {
    // Each step records the ID being looked up so a missing view can be named in the exception.
    int id;
    // If both options and size were absent, the message would name only options, since it is
    // looked up first and the break skips the size lookup.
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

      // The cast requires a ConstraintLayout root; a layout with a different root class fails here
      // with ClassCastException rather than the missing-view message.
      return new FileItemViewVerticalBinding((ConstraintLayout) rootView, image, name, options,
          playingView, selectIV, size);
    }
    // getResourceName gives the qualified name, such as com.dorberia.galleryvault:id/size, for the
    // ID that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
