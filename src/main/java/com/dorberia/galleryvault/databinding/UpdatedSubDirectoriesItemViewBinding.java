/*
 * Wraps the updated_sub_directories_item_view tree: a ConstraintLayout root holding a
 * RecyclerView, a plain View and two TextViews. inflate creates the tree from that layout and
 * delegates to bind. bind finds each child by id in sequence and either returns a complete binding
 * or throws a NullPointerException naming the first id it could not find.
 */
package com.dorberia.galleryvault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorberia.galleryvault.R;

public final class UpdatedSubDirectoriesItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView albumRv;

  @NonNull
  public final View line;

  @NonNull
  public final TextView noData;

  @NonNull
  public final TextView type;

  private UpdatedSubDirectoriesItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView albumRv, @NonNull View line, @NonNull TextView noData,
      @NonNull TextView type) {
    this.rootView = rootView;
    this.albumRv = albumRv;
    this.line = line;
    this.noData = noData;
    this.type = type;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdatedSubDirectoriesItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdatedSubDirectoriesItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the root is added to it by addView below, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.updated_sub_directories_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdatedSubDirectoriesItemViewBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the constructor call and leaves id on the failing
    // lookup.
    missingId: {
      id = R.id.album_rv;
      RecyclerView albumRv = ViewBindings.findChildViewById(rootView, id);
      if (albumRv == null) {
        break missingId;
      }

      id = R.id.line;
      // Typed as a plain View, so any widget with this id passes; only its presence is checked.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.noData;
      TextView noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new UpdatedSubDirectoriesItemViewBinding((ConstraintLayout) rootView, albumRv, line,
          noData, type);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
