/*
 * Binds the fragment_custom_action_dialog layout, whose root is a CardView holding seven TextViews
 * for delete, move, password, permanent delete, rename, restore and unhide. inflate builds the
 * view tree and passes its root to bind; bind alone resolves the child IDs and calls the private
 * constructor, so every instance has all seven fields filled.
 */
package com.dorberia.galleryvault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorberia.galleryvault.R;

public final class FragmentCustomActionDialogBinding implements ViewBinding {
  /**
   * Typed as CardView rather than ConstraintLayout, so getRoot returns the card itself and bind
   * casts to CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView move;

  @NonNull
  public final TextView password;

  @NonNull
  public final TextView permanentDelete;

  @NonNull
  public final TextView rename;

  @NonNull
  public final TextView restore;

  @NonNull
  public final TextView unhide;

  private FragmentCustomActionDialogBinding(@NonNull CardView rootView, @NonNull TextView delete,
      @NonNull TextView move, @NonNull TextView password, @NonNull TextView permanentDelete,
      @NonNull TextView rename, @NonNull TextView restore, @NonNull TextView unhide) {
    this.rootView = rootView;
    this.delete = delete;
    this.move = move;
    this.password = password;
    this.permanentDelete = permanentDelete;
    this.rename = rename;
    this.restore = restore;
    this.unhide = unhide;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomActionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomActionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false gives the root view proper layout params while
    // still returning it rather than parent; attaching then happens through addView.
    View root = inflater.inflate(R.layout.fragment_custom_action_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomActionDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Seven lookups run in a fixed sequence; a missing rename, for example, leaves id equal to
    // R.id.rename and skips restore and unhide entirely.
    missingId: {
      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.move;
      TextView move = ViewBindings.findChildViewById(rootView, id);
      if (move == null) {
        break missingId;
      }

      id = R.id.password;
      TextView password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.permanent_delete;
      TextView permanentDelete = ViewBindings.findChildViewById(rootView, id);
      if (permanentDelete == null) {
        break missingId;
      }

      id = R.id.rename;
      TextView rename = ViewBindings.findChildViewById(rootView, id);
      if (rename == null) {
        break missingId;
      }

      id = R.id.restore;
      TextView restore = ViewBindings.findChildViewById(rootView, id);
      if (restore == null) {
        break missingId;
      }

      id = R.id.unhide;
      TextView unhide = ViewBindings.findChildViewById(rootView, id);
      if (unhide == null) {
        break missingId;
      }

      // The TextViews are passed in the same order as the constructor parameters, which matches
      // the lookup order above.
      return new FragmentCustomActionDialogBinding((CardView) rootView, delete, move, password,
          permanentDelete, rename, restore, unhide);
    }
    // Only reached after a break; the resource name makes the NullPointerException message say
    // which of the seven IDs the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
