/*
 * Binds the fragment_edit_notes layout: a LinearLayout root with two EditTexts, one for a title
 * and one for content. inflate produces the tree and hands it to bind, which finds both fields by
 * ID and throws if either is absent.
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

public final class FragmentEditNotesBinding implements ViewBinding {
  /**
   * The root is a LinearLayout here, so bind casts to that type and getRoot exposes it without a
   * further cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText contentEditText;

  @NonNull
  public final EditText titleEditText;

  private FragmentEditNotesBinding(@NonNull LinearLayout rootView,
      @NonNull EditText contentEditText, @NonNull EditText titleEditText) {
    this.rootView = rootView;
    this.contentEditText = contentEditText;
    this.titleEditText = titleEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_edit_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditNotesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // contentEditText is looked up before titleEditText, so a layout missing both reports
    // contentEditText in the exception.
    missingId: {
      id = R.id.contentEditText;
      EditText contentEditText = ViewBindings.findChildViewById(rootView, id);
      if (contentEditText == null) {
        break missingId;
      }

      id = R.id.titleEditText;
      EditText titleEditText = ViewBindings.findChildViewById(rootView, id);
      if (titleEditText == null) {
        break missingId;
      }

      // A ClassCastException arises here instead of the missing-ID error when both EditTexts exist
      // but rootView is not a LinearLayout.
      return new FragmentEditNotesBinding((LinearLayout) rootView, contentEditText, titleEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
