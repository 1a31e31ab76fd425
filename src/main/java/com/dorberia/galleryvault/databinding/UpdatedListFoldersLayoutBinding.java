/*
 * Binds the updated_list_folders_layout tree to fields: a CardView root plus two ImageViews and
 * two TextViews. The inflate overloads inflate the layout, optionally attach it to a parent, and
 * always finish in bind. bind resolves the four children in a fixed order. The first one that is
 * absent aborts with a NullPointerException carrying its resource name, so a returned binding
 * never has a null field.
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

public final class UpdatedListFoldersLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView IVSelectOptions;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final TextView titleTV;

  @NonNull
  public final TextView totalImagesTV;

  private UpdatedListFoldersLayoutBinding(@NonNull CardView rootView,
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
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdatedListFoldersLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdatedListFoldersLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets its LayoutParams type apply to the root, while the false flag defers
    // attachment to the explicit addView.
    View root = inflater.inflate(R.layout.updated_list_folders_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdatedListFoldersLayoutBinding bind(@NonNull View rootView) {
    int id;
    // If several ids are absent, only the first in this sequence is reported, because id is
    // overwritten just before each search.
    missingId: {
      id = R.id.IV_selectOptions;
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

      // The root must be a CardView, or this cast throws ClassCastException.
      return new UpdatedListFoldersLayoutBinding((CardView) rootView, IVSelectOptions, imageView1,
          titleTV, totalImagesTV);
    }
    // getResourceName turns the numeric id left over from the block into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
