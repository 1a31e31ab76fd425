/*
 * Binds the folder_dialog_layout layout, a LinearLayout holding three EditTexts, to typed final
 * fields. inflate produces the view and hands it to bind, which finds confirm_password,
 * folderName_ET and password in that order and builds the binding only if all three exist.
 * Otherwise bind throws a NullPointerException naming the first absent ID. The binding only holds
 * references; it reads, compares or checks none of the entered text.
 */
package com.dorberia.galleryvault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorberia.galleryvault.R;

public final class FolderDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText confirmPassword;

  @NonNull
  public final EditText folderNameET;

  @NonNull
  public final EditText password;

  private FolderDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EditText confirmPassword, @NonNull EditText folderNameET,
      @NonNull EditText password) {
    this.rootView = rootView;
    this.confirmPassword = confirmPassword;
    this.folderNameET = folderNameET;
    this.password = password;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FolderDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot derive layout params for the LinearLayout root from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FolderDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation; parent, if any, only supplies layout params,
    // and the attach step is the addView below.
    View root = inflater.inflate(R.layout.folder_dialog_layout, parent, false);
    // A true attachToParent with a null parent fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FolderDialogLayoutBinding bind(@NonNull View rootView) {
    // Each step records the ID being looked up so a missing view can be named in the exception.
    int id;
    // Only the first missing ID is named, e.g. "com.dorberia.galleryvault:id/confirm_password" if
    // that one is absent.
    missingId: {
      id = R.id.confirm_password;
      EditText confirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (confirmPassword == null) {
        break missingId;
      }

      id = R.id.folderName_ET;
      EditText folderNameET = ViewBindings.findChildViewById(rootView, id);
      if (folderNameET == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      // The root view must itself be a LinearLayout or this cast throws ClassCastException.
      return new FolderDialogLayoutBinding((LinearLayout) rootView, confirmPassword, folderNameET,
          password);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
