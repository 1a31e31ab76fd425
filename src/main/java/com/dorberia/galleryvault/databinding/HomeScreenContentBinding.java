/*
 * Binds the home_screen_content layout to its single child, the rv_folders RecyclerView. inflate
 * builds the view tree and calls bind. bind returns a binding only when that RecyclerView is found
 * and otherwise throws NullPointerException naming its id.
 */
package com.dorberia.galleryvault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorberia.galleryvault.R;

public final class HomeScreenContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvFolders;

  private HomeScreenContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvFolders) {
    this.rootView = rootView;
    this.rvFolders = rvFolders;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeScreenContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeScreenContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The manual addView below needs it to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.home_screen_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeScreenContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only one id is checked, so any failure always reports rv_folders.
      id = R.id.rv_folders;
      RecyclerView rvFolders = ViewBindings.findChildViewById(rootView, id);
      if (rvFolders == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout raises ClassCastException here instead of the
      // missing-view exception.
      return new HomeScreenContentBinding((ConstraintLayout) rootView, rvFolders);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
