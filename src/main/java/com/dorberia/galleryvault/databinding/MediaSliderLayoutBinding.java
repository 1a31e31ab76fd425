package com.dorberia.galleryvault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.senab.photoview.PhotoView;

import com.dorberia.galleryvault.R;

/** Binds the views of R.layout.media_slider_layout. */
public final class MediaSliderLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PhotoView imageView;

  @NonNull
  public final FrameLayout mediaContainer;

  private MediaSliderLayoutBinding(@NonNull FrameLayout rootView, @NonNull PhotoView imageView,
      @NonNull FrameLayout mediaContainer) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.mediaContainer = mediaContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaSliderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaSliderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.media_slider_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaSliderLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageView;
      PhotoView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.mediaContainer;
      FrameLayout mediaContainer = ViewBindings.findChildViewById(rootView, id);
      if (mediaContainer == null) {
        break missingId;
      }

      return new MediaSliderLayoutBinding((FrameLayout) rootView, imageView, mediaContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
