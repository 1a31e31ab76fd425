/*
 * Binds the updated_item_option layout to typed fields. The inflate overloads build the view tree
 * and pass its root to bind, which looks up five required children by id and stores them with the
 * LinearLayout root. Because both overloads end in bind, any instance they return has every field
 * set. bind can also wrap a tree that was inflated elsewhere. If a child is not found,
 * construction stops with a NullPointerException that names its resource.
 */
package com.dorberia.galleryvault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorberia.galleryvault.R;

public final class UpdatedItemOptionBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final Switch optionSwitch;

  @NonNull
  public final TextView optionTextView;

  @NonNull
  public final TextView titleTextView;

  private UpdatedItemOptionBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull ImageView imageView, @NonNull Switch optionSwitch,
      @NonNull TextView optionTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.icon = icon;
    this.imageView = imageView;
    this.optionSwitch = optionSwitch;
    this.optionTextView = optionTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdatedItemOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // XML layout attributes are not applied yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdatedItemOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be built; attaching happens in addView below,
    // and passing attachToParent true with a null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.updated_item_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdatedItemOptionBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id holding the first child not
    // found.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.optionSwitch;
      Switch optionSwitch = ViewBindings.findChildViewById(rootView, id);
      if (optionSwitch == null) {
        break missingId;
      }

      id = R.id.optionTextView;
      TextView optionTextView = ViewBindings.findChildViewById(rootView, id);
      if (optionTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new UpdatedItemOptionBinding((LinearLayout) rootView, icon, imageView, optionSwitch,
          optionTextView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
