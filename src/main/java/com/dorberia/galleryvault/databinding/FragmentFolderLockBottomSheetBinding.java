/*
 * Binds the fragment_folder_lock_bottom_sheet layout to a ConstraintLayout root and five children:
 * a LinearLayout, an ImageView, two TextViews and a plain View. Callers either inflate, which
 * creates the tree and forwards its root, or call bind on an existing tree; bind is the only path
 * to the private constructor and succeeds only when all five IDs resolve.
 */
package com.dorberia.galleryvault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorberia.galleryvault.R;

public final class FragmentFolderLockBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ImageView logoIV;

  @NonNull
  public final TextView premText;

  @NonNull
  public final TextView removeAllPasswords;

  /**
   * Declared with the base View type, so callers must cast to reach anything beyond View methods.
   */
  @NonNull
  public final View view;

  private FragmentFolderLockBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull ImageView logoIV, @NonNull TextView premText,
      @NonNull TextView removeAllPasswords, @NonNull View view) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.logoIV = logoIV;
    this.premText = premText;
    this.removeAllPasswords = removeAllPasswords;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFolderLockBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFolderLockBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent is not allowed, because addView would then be called
    // on null.
    View root = inflater.inflate(R.layout.fragment_folder_lock_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFolderLockBottomSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The five IDs are checked in the order linearLayout, logo_IV, prem_text,
    // remove_all_passwords, view, and the first null ends the search with id still set to that ID.
    missingId: {
      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.logo_IV;
      ImageView logoIV = ViewBindings.findChildViewById(rootView, id);
      if (logoIV == null) {
        break missingId;
      }

      id = R.id.prem_text;
      TextView premText = ViewBindings.findChildViewById(rootView, id);
      if (premText == null) {
        break missingId;
      }

      id = R.id.remove_all_passwords;
      TextView removeAllPasswords = ViewBindings.findChildViewById(rootView, id);
      if (removeAllPasswords == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // All five references are non-null at this point, which is what the @NonNull field
      // annotations rely on.
      return new FragmentFolderLockBottomSheetBinding((ConstraintLayout) rootView, linearLayout,
          logoIV, premText, removeAllPasswords, view);
    }
    // Turns the failing ID into its resource name, so a layout without remove_all_passwords gives
    // a message ending in id/remove_all_passwords.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
