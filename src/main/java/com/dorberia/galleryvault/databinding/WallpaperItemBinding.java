/*
 * Binds the wallpaper_item layout, a ConstraintLayout root with one ImageView child. inflate
 * builds the tree from that layout, optionally attaches it to a parent, and hands the root to
 * bind. bind either returns a binding holding both views or throws a NullPointerException naming
 * the wallpaper id.
 */
package com.dorberia.galleryvault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorberia.galleryvault.R;

public final class WallpaperItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView wallpaper;

  private WallpaperItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView wallpaper) {
    this.rootView = rootView;
    this.wallpaper = wallpaper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WallpaperItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WallpaperItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching to it, if requested, happens in addView,
    // and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.wallpaper_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WallpaperItemBinding bind(@NonNull View rootView) {
    // With a single child there is no labeled block, so the one failed lookup is reported
    // directly.
    int id = R.id.wallpaper;

    ImageView wallpaper = ViewBindings.findChildViewById(rootView, id);
    if (wallpaper == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a ConstraintLayout, or this cast throws ClassCastException.
    return new WallpaperItemBinding((ConstraintLayout) rootView, wallpaper);
  }
}
