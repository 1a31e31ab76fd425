/*
 * Binds the fragment_home_album layout, a ConstraintLayout root whose only required child is an
 * included toolbar layout. bind finds that child by ID, wraps it in a ToolbarCustomLayoutBinding
 * and stores the result, so callers reach the toolbar through a typed binding rather than a bare
 * View.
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

public final class FragmentHomeAlbumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding built from the included view rather than the view itself.
   */
  @NonNull
  public final ToolbarCustomLayoutBinding toolbarCustomLayout;

  private FragmentHomeAlbumBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarCustomLayoutBinding toolbarCustomLayout) {
    this.rootView = rootView;
    this.toolbarCustomLayout = toolbarCustomLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeAlbumBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.toolbar_custom_layout;
      // Found as a plain View because it is the root of the included layout; its concrete type is
      // left to ToolbarCustomLayoutBinding.bind.
      View toolbarCustomLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCustomLayout == null) {
        break missingId;
      }
      // Runs only after the toolbar view was found, so the nested bind never receives null from
      // this method.
      ToolbarCustomLayoutBinding binding_toolbarCustomLayout = ToolbarCustomLayoutBinding.bind(toolbarCustomLayout);

      return new FragmentHomeAlbumBinding((ConstraintLayout) rootView, binding_toolbarCustomLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
