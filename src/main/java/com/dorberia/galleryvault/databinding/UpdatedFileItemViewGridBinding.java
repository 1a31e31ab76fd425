/*
 * Builds or wraps the updated_file_item_view_grid layout and exposes its ConstraintLayout root,
 * two text views and three image views as final fields. Both inflate overloads inflate the tree
 * and hand its root to bind. bind looks up doc_txt, duration, image, playingView and select_IV in
 * that order and throws on the first one absent. The private constructor only stores the
 * references bind found.
 */
package com.dorberia.galleryvault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorberia.galleryvault.R;

public final class UpdatedFileItemViewGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView docTxt;

  @NonNull
  public final TextView duration;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView playingView;

  @NonNull
  public final ImageView selectIV;

  private UpdatedFileItemViewGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView docTxt, @NonNull TextView duration, @NonNull ImageView image,
      @NonNull ImageView playingView, @NonNull ImageView selectIV) {
    this.rootView = rootView;
    this.docTxt = docTxt;
    this.duration = duration;
    this.image = image;
    this.playingView = playingView;
    this.selectIV = selectIV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdatedFileItemViewGridBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdatedFileItemViewGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step so that bind always receives this layout's root rather
    // than the parent; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.updated_file_item_view_grid, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdatedFileItemViewGridBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is updated before every search, so a break leaves it holding the missing view's id; the
    // statements after this block run only in that case.
    missingId: {
      id = R.id.doc_txt;
      // Assignment casts the found view to TextView, so a view of another class with this id
      // throws ClassCastException rather than the missing-view error.
      TextView docTxt = ViewBindings.findChildViewById(rootView, id);
      if (docTxt == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.playingView;
      ImageView playingView = ViewBindings.findChildViewById(rootView, id);
      if (playingView == null) {
        break missingId;
      }

      id = R.id.select_IV;
      ImageView selectIV = ViewBindings.findChildViewById(rootView, id);
      if (selectIV == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new UpdatedFileItemViewGridBinding((ConstraintLayout) rootView, docTxt, duration,
          image, playingView, selectIV);
    }
    // If duration and image are both missing, only duration is named, because it is searched
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
