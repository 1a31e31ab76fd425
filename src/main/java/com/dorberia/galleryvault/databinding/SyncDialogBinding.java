/*
 * Gives typed access to the sync_dialog layout: a ConstraintLayout root with the google_cloud_sync
 * and private_cloud_sync TextViews. inflate builds the tree and hands it to bind. bind checks the
 * two children in that order and returns a binding whose final fields hold them, or throws naming
 * the first one it could not find.
 */
package com.dorberia.galleryvault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorberia.galleryvault.R;

public final class SyncDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView googleCloudSync;

  @NonNull
  public final TextView privateCloudSync;

  private SyncDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView googleCloudSync,
      @NonNull TextView privateCloudSync) {
    this.rootView = rootView;
    this.googleCloudSync = googleCloudSync;
    this.privateCloudSync = privateCloudSync;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SyncDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes unapplied, so LayoutParams come from
    // whoever attaches the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SyncDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for LayoutParams only. Attaching happens by hand below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.sync_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SyncDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported.
    int id;
    // When both children are absent, the break happens at google_cloud_sync, so private_cloud_sync
    // is never searched or reported.
    missingId: {
      id = R.id.google_cloud_sync;
      TextView googleCloudSync = ViewBindings.findChildViewById(rootView, id);
      if (googleCloudSync == null) {
        break missingId;
      }

      id = R.id.private_cloud_sync;
      TextView privateCloudSync = ViewBindings.findChildViewById(rootView, id);
      if (privateCloudSync == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after both lookups succeeded; a root of another
      // class throws ClassCastException here.
      return new SyncDialogBinding((ConstraintLayout) rootView, googleCloudSync, privateCloudSync);
    }
    // getResourceName gives the package:type/entry form of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
