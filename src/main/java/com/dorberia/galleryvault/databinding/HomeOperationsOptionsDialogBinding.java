/*
 * Binds the home_operations_options_dialog layout to seven ImageViews plus a mainView field.
 * inflate builds the views and calls bind. bind resolves each ImageView by id and throws on the
 * first one it cannot find. mainView is not looked up; it is set from the root itself, so the
 * binding exposes the same ConstraintLayout through both getRoot() and mainView.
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

public final class HomeOperationsOptionsDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView audio;

  @NonNull
  public final ImageView camera;

  @NonNull
  public final ImageView cross;

  @NonNull
  public final ImageView documents;

  @NonNull
  public final ConstraintLayout mainView;

  @NonNull
  public final ImageView photos;

  @NonNull
  public final ImageView privateFolder;

  @NonNull
  public final ImageView videos;

  private HomeOperationsOptionsDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView audio, @NonNull ImageView camera, @NonNull ImageView cross,
      @NonNull ImageView documents, @NonNull ConstraintLayout mainView, @NonNull ImageView photos,
      @NonNull ImageView privateFolder, @NonNull ImageView videos) {
    this.rootView = rootView;
    this.audio = audio;
    this.camera = camera;
    this.cross = cross;
    this.documents = documents;
    this.mainView = mainView;
    this.photos = photos;
    this.privateFolder = privateFolder;
    this.videos = videos;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeOperationsOptionsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeOperationsOptionsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation. A true attachToParent with a null parent
    // therefore fails at addView.
    View root = inflater.inflate(R.layout.home_operations_options_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeOperationsOptionsDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is stored before its lookup, so the break leaves id pointing at the first missing
      // view in the order audio, camera, cross, documents, photos, private_folder, videos.
      id = R.id.audio;
      ImageView audio = ViewBindings.findChildViewById(rootView, id);
      if (audio == null) {
        break missingId;
      }

      id = R.id.camera;
      ImageView camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.cross;
      ImageView cross = ViewBindings.findChildViewById(rootView, id);
      if (cross == null) {
        break missingId;
      }

      id = R.id.documents;
      ImageView documents = ViewBindings.findChildViewById(rootView, id);
      if (documents == null) {
        break missingId;
      }

      // The root view itself is the main view.
      ConstraintLayout mainView = (ConstraintLayout) rootView;

      // mainView was taken from the root without a lookup, so it can never cause the missing-view
      // exception. However, its cast already runs before photos is checked, so a
      // non-ConstraintLayout root fails with ClassCastException before the later views are
      // examined.
      id = R.id.photos;
      ImageView photos = ViewBindings.findChildViewById(rootView, id);
      if (photos == null) {
        break missingId;
      }

      id = R.id.private_folder;
      ImageView privateFolder = ViewBindings.findChildViewById(rootView, id);
      if (privateFolder == null) {
        break missingId;
      }

      id = R.id.videos;
      ImageView videos = ViewBindings.findChildViewById(rootView, id);
      if (videos == null) {
        break missingId;
      }

      // rootView and mainView are the same object here. Changes made through either field affect
      // one view.
      return new HomeOperationsOptionsDialogBinding((ConstraintLayout) rootView, audio, camera,
          cross, documents, mainView, photos, privateFolder, videos);
    }
    // For example, if only videos is absent, every earlier check passes, id is R.id.videos, and
    // that resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
