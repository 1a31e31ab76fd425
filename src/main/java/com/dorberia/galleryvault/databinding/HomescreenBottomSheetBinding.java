/*
 * Binds the homescreen_bottom_sheet layout, whose root is a LinearLayout, to album and profile
 * option containers and their icon ImageViews. inflate builds the views and hands the root to
 * bind. bind looks up the four children in order and throws on the first missing one. Every
 * returned instance therefore has all its fields set, and the one-argument inflate returns a
 * detached root.
 */
package com.dorberia.galleryvault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorberia.galleryvault.R;

public final class HomescreenBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout albumOption;

  @NonNull
  public final ImageView icAlbumIV;

  @NonNull
  public final ImageView icProfileIV;

  @NonNull
  public final LinearLayout profileOption;

  private HomescreenBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout albumOption, @NonNull ImageView icAlbumIV,
      @NonNull ImageView icProfileIV, @NonNull LinearLayout profileOption) {
    this.rootView = rootView;
    this.albumOption = albumOption;
    this.icAlbumIV = icAlbumIV;
    this.icProfileIV = icProfileIV;
    this.profileOption = profileOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomescreenBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so nothing is attached and the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomescreenBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, even when a parent is given. Attaching happens only through the
    // addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.homescreen_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomescreenBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order albumOption, ic_album_IV, ic_profile_IV, profileOption decides which id appears
      // in the exception when several are missing.
      id = R.id.albumOption;
      LinearLayout albumOption = ViewBindings.findChildViewById(rootView, id);
      if (albumOption == null) {
        break missingId;
      }

      id = R.id.ic_album_IV;
      ImageView icAlbumIV = ViewBindings.findChildViewById(rootView, id);
      if (icAlbumIV == null) {
        break missingId;
      }

      id = R.id.ic_profile_IV;
      ImageView icProfileIV = ViewBindings.findChildViewById(rootView, id);
      if (icProfileIV == null) {
        break missingId;
      }

      id = R.id.profileOption;
      LinearLayout profileOption = ViewBindings.findChildViewById(rootView, id);
      if (profileOption == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. If the layout's root has a different type,
      // ClassCastException is thrown here.
      return new HomescreenBottomSheetBinding((LinearLayout) rootView, albumOption, icAlbumIV,
          icProfileIV, profileOption);
    }
    // For example, if ic_profile_IV is absent, the first two lookups succeed, id is
    // R.id.ic_profile_IV, and its full name is added to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
