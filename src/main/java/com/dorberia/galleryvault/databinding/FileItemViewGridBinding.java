/*
 * Binds the file_item_view_grid layout, a ConstraintLayout holding two TextViews and three
 * ImageViews, to typed final fields so callers reach each child without their own findViewById
 * calls. Both inflate overloads inflate the layout and then call bind, which is also the entry
 * point for a view inflated elsewhere. bind looks up every child by ID and only then calls the
 * private constructor. Because a failed lookup throws instead of returning, no instance ever
 * exists with a null field.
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

public final class FileItemViewGridBinding implements ViewBinding {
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

  /**
   * Private so that the only way to get an instance is through bind, which has already checked
   * every argument for null.
   */
  private FileItemViewGridBinding(@NonNull ConstraintLayout rootView, @NonNull TextView docTxt,
      @NonNull TextView duration, @NonNull ImageView image, @NonNull ImageView playingView,
      @NonNull ImageView selectIV) {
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
  public static FileItemViewGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflater has no container from which to build layout params
    // for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileItemViewGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is passed only so the inflater can build fitting layout params.
    // Attachment is always false here and is done by addView below, so the returned root is the
    // layout itself rather than the parent.
    View root = inflater.inflate(R.layout.file_item_view_grid, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileItemViewGridBinding bind(@NonNull View rootView) {
    // Each step records the ID being looked up so a missing view can be named in the exception.
    int id;
    // Lookups stop at the first missing ID, so only that one is reported, e.g. "Missing required
    // view with ID: com.dorberia.galleryvault:id/doc_txt".
    missingId: {
      id = R.id.doc_txt;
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

      // The root itself must be a ConstraintLayout; any other root class fails this cast with
      // ClassCastException even though every child was found.
      return new FileItemViewGridBinding((ConstraintLayout) rootView, docTxt, duration, image,
          playingView, selectIV);
    }
    // Only reachable by break, so id holds the ID whose lookup returned null; getResourceName
    // renders it as package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
