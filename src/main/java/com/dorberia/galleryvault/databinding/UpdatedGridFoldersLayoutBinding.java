/*
 * Builds or wraps the updated_grid_folders_layout tree, whose root is a CardView holding two image
 * views and two text views. Both inflate overloads inflate without attaching, add the root to the
 * parent when requested, and hand it to bind. bind looks up IV_selectOptions, imageView1, title_TV
 * and totalImages_TV in that order and throws on the first one missing. The constructor only
 * stores what bind found.
 */
package com.dorberia.galleryvault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorberia.galleryvault.R;

public final class UpdatedGridFoldersLayoutBinding implements ViewBinding {
  /**
   * The CardView at the top of the layout; getRoot returns this.
   */
  @NonNull
  private final androidx.cardview.widget.CardView rootView;

  @NonNull
  public final ImageView IVSelectOptions;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final TextView titleTV;

  @NonNull
  public final TextView totalImagesTV;

  private UpdatedGridFoldersLayoutBinding(@NonNull androidx.cardview.widget.CardView rootView,
      @NonNull ImageView IVSelectOptions, @NonNull ImageView imageView1, @NonNull TextView titleTV,
      @NonNull TextView totalImagesTV) {
    this.rootView = rootView;
    this.IVSelectOptions = IVSelectOptions;
    this.imageView1 = imageView1;
    this.titleTV = titleTV;
    this.totalImagesTV = totalImagesTV;
  }

  @Override
  @NonNull
  public androidx.cardview.widget.CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdatedGridFoldersLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdatedGridFoldersLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done separately so bind gets the
    // CardView root and not the parent.
    View root = inflater.inflate(R.layout.updated_grid_folders_layout, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it
    // unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdatedGridFoldersLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Setting id before every search lets a break report the first missing view; a full match
    // returns inside the block.
    missingId: {
      id = R.id.IV_selectOptions;
      // Assigning the result casts it to ImageView, so a view of another class under this id
      // throws ClassCastException.
      ImageView IVSelectOptions = ViewBindings.findChildViewById(rootView, id);
      if (IVSelectOptions == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.title_TV;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      id = R.id.totalImages_TV;
      TextView totalImagesTV = ViewBindings.findChildViewById(rootView, id);
      if (totalImagesTV == null) {
        break missingId;
      }

      // The root must be a CardView; any other root type throws ClassCastException here.
      return new UpdatedGridFoldersLayoutBinding((androidx.cardview.widget.CardView) rootView,
          IVSelectOptions, imageView1, titleTV, totalImagesTV);
    }
    // For example, if both title_TV and totalImages_TV are missing, the message names title_TV,
    // because it is searched first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
