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

/** Binds the views of R.layout.list_folders_layout. */
public final class ListFoldersLayoutBinding implements ViewBinding {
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

  private ListFoldersLayoutBinding(@NonNull CardView rootView, @NonNull ImageView IVSelectOptions,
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
  public static ListFoldersLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListFoldersLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_folders_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListFoldersLayoutBinding bind(@NonNull View rootView) {
    int id;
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

      return new ListFoldersLayoutBinding((CardView) rootView, IVSelectOptions, imageView1, titleTV,
          totalImagesTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
