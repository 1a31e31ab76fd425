/*
 * Gives typed access to the sub_directories_item_view layout, whose ConstraintLayout root holds
 * four children. These are an album_rv RecyclerView, a line View, and the noData and type
 * TextViews. inflate builds the tree and passes it to bind. bind finds those four in that order
 * and throws naming the first one absent; otherwise it returns a binding whose final fields keep
 * them.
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

public final class SubDirectoriesItemViewBinding implements ViewBinding {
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

  private SubDirectoriesItemViewBinding(@NonNull ConstraintLayout rootView,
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
  public static SubDirectoriesItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The root's layout_ attributes are not applied when there is no parent, so LayoutParams must
    // be set by whoever attaches getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubDirectoriesItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the LayoutParams. Attaching happens below, which requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.sub_directories_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubDirectoriesItemViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.album_rv;
      // The result is cast to RecyclerView on assignment, so a view of another class with this id
      // throws ClassCastException.
      RecyclerView albumRv = ViewBindings.findChildViewById(rootView, id);
      if (albumRv == null) {
        break missingId;
      }

      id = R.id.line;
      // line is declared as a plain View, so any view class carrying this id is accepted; only its
      // absence fails.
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

      // The cast to ConstraintLayout runs only after every child lookup succeeded.
      return new SubDirectoriesItemViewBinding((ConstraintLayout) rootView, albumRv, line, noData,
          type);
    }
    // The last id tried is reported in its package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
