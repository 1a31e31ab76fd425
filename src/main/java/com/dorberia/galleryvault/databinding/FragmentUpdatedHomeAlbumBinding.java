/*
 * Binds the fragment_updated_home_album layout to typed fields. inflate builds the view tree and
 * passes its root to bind, which finds the toolbar_custom_layout child and wraps it in its own
 * UpdatedToolbarCustomLayoutBinding. If that child is missing, bind throws rather than returning a
 * half-filled object, so a returned instance always has both fields set.
 */
package com.dorberia.galleryvault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorberia.galleryvault.R;

public final class FragmentUpdatedHomeAlbumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UpdatedToolbarCustomLayoutBinding toolbarCustomLayout;

  private FragmentUpdatedHomeAlbumBinding(@NonNull ConstraintLayout rootView,
      @NonNull UpdatedToolbarCustomLayoutBinding toolbarCustomLayout) {
    this.rootView = rootView;
    this.toolbarCustomLayout = toolbarCustomLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdatedHomeAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdatedHomeAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent only shapes the layout params. Attaching is done
    // by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_updated_home_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdatedHomeAlbumBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar_custom_layout;
      View toolbarCustomLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCustomLayout == null) {
        // id still holds toolbar_custom_layout, so the exception below reports that resource name.
        break missingId;
      }
      UpdatedToolbarCustomLayoutBinding binding_toolbarCustomLayout = UpdatedToolbarCustomLayoutBinding.bind(toolbarCustomLayout);

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentUpdatedHomeAlbumBinding((ConstraintLayout) rootView,
          binding_toolbarCustomLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
