/*
 * Binds the grid_folders_layout layout, whose root is a CardView, to an options ImageView, a
 * second ImageView and title and total-images TextViews. inflate builds the views and calls bind.
 * bind resolves the four children and builds the object only if all are present, so the final
 * fields are never null. The one-argument inflate leaves the card detached.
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

public final class GridFoldersLayoutBinding implements ViewBinding {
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

  private GridFoldersLayoutBinding(@NonNull CardView rootView, @NonNull ImageView IVSelectOptions,
      @NonNull ImageView imageView1, @NonNull TextView titleTV, @NonNull TextView totalImagesTV) {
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
  public static GridFoldersLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the card is inflated without container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridFoldersLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params during inflation. Attaching is a
    // separate addView call below and requires a non-null parent.
    View root = inflater.inflate(R.layout.grid_folders_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridFoldersLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups stop at the first null. Because id is assigned before each search, the exception
      // reports the first missing id in the order IV_selectOptions, imageView1, title_TV,
      // totalImages_TV.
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

      // Unlike most bindings here, the root is cast to CardView. A layout whose root is another
      // type raises ClassCastException at this point.
      return new GridFoldersLayoutBinding((CardView) rootView, IVSelectOptions, imageView1, titleTV,
          totalImagesTV);
    }
    // For example, if title_TV is absent while the two images exist, the break leaves id at
    // R.id.title_TV, and its full name goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
