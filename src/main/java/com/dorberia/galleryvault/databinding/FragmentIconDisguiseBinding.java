/*
 * Binds the fragment_icon_disguise layout, resolving its root and ten required child views into
 * final fields of one object. inflate creates the tree, optionally adds it to a parent, and passes
 * the root to bind. bind checks each id in a fixed order and builds the instance only when all are
 * found; otherwise it throws, naming the first missing id.
 */
package com.dorberia.galleryvault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorberia.galleryvault.R;

public final class FragmentIconDisguiseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout RelativeLayoutRL;

  /**
   * android.widget.Switch, so the view with id disguise_switch must be that class or a subclass; a
   * different toggle widget would fail the lookup with ClassCastException.
   */
  @NonNull
  public final Switch disguiseSwitch;

  @NonNull
  public final ImageView iconIV;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ImageView logoIV;

  @NonNull
  public final ImageView premLogo;

  @NonNull
  public final TextView premText;

  @NonNull
  public final TextView subTitleTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final View view;

  /**
   * Stores the arguments in order after bind has verified each one; same-typed arguments, such as
   * the three TextViews, must stay in matching positions.
   */
  private FragmentIconDisguiseBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout RelativeLayoutRL, @NonNull Switch disguiseSwitch,
      @NonNull ImageView iconIV, @NonNull LinearLayout linearLayout, @NonNull ImageView logoIV,
      @NonNull ImageView premLogo, @NonNull TextView premText, @NonNull TextView subTitleTextView,
      @NonNull TextView titleTextView, @NonNull View view) {
    this.rootView = rootView;
    this.RelativeLayoutRL = RelativeLayoutRL;
    this.disguiseSwitch = disguiseSwitch;
    this.iconIV = iconIV;
    this.linearLayout = linearLayout;
    this.logoIV = logoIV;
    this.premLogo = premLogo;
    this.premText = premText;
    this.subTitleTextView = subTitleTextView;
    this.titleTextView = titleTextView;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIconDisguiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIconDisguiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent, if given, only supplies LayoutParams for the root, and
    // attaching happens below.
    View root = inflater.inflate(R.layout.fragment_icon_disguise, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIconDisguiseBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Checked in this order, so with both logo_IV and titleTextView missing, the error names
      // logo_IV.
      id = R.id.RelativeLayout_RL;
      RelativeLayout RelativeLayoutRL = ViewBindings.findChildViewById(rootView, id);
      if (RelativeLayoutRL == null) {
        break missingId;
      }

      id = R.id.disguise_switch;
      Switch disguiseSwitch = ViewBindings.findChildViewById(rootView, id);
      if (disguiseSwitch == null) {
        break missingId;
      }

      id = R.id.icon_IV;
      ImageView iconIV = ViewBindings.findChildViewById(rootView, id);
      if (iconIV == null) {
        break missingId;
      }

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

      id = R.id.prem_logo;
      ImageView premLogo = ViewBindings.findChildViewById(rootView, id);
      if (premLogo == null) {
        break missingId;
      }

      id = R.id.prem_text;
      TextView premText = ViewBindings.findChildViewById(rootView, id);
      if (premText == null) {
        break missingId;
      }

      id = R.id.subTitleTextView;
      TextView subTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // All ten lookups passed; the root must still be a ConstraintLayout or this cast throws
      // ClassCastException.
      return new FragmentIconDisguiseBinding((ConstraintLayout) rootView, RelativeLayoutRL,
          disguiseSwitch, iconIV, linearLayout, logoIV, premLogo, premText, subTitleTextView,
          titleTextView, view);
    }
    // Converts the failed id into its package:id/entry name, for example one ending in
    // id/prem_text, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
