/*
 * Binds the fragment_biometric_bottomsheet layout to typed final fields. Its ConstraintLayout root
 * holds a RelativeLayout, a LinearLayout, a Switch, three ImageViews, three TextViews and one view
 * of unspecified class. The two inflate overloads inflate that layout and defer to bind, which
 * finds ten IDs in a fixed order and passes them to the private constructor only if every lookup
 * succeeded. Otherwise bind throws a NullPointerException naming the first ID that was not found,
 * so callers never receive a binding with a null field.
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

public final class FragmentBiometricBottomsheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout RelativeLayoutRL;

  /**
   * The lookup for this field is cast to android.widget.Switch, so the view under disguise_switch
   * must be that class or a subclass.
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

  /**
   * Typed as plain View, so bind accepts whatever class of view carries the view ID.
   */
  @NonNull
  public final View view;

  /**
   * Private: only bind, after every child is confirmed present, constructs an instance.
   */
  private FragmentBiometricBottomsheetBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentBiometricBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is neither attached nor given layout params by any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBiometricBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, and the parent only informs layout params. Attachment, when asked
    // for, is the addView below, so the returned root is always the inflated layout.
    View root = inflater.inflate(R.layout.fragment_biometric_bottomsheet, parent, false);
    // With attachToParent true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBiometricBottomsheetBinding bind(@NonNull View rootView) {
    // Each step records the ID being looked up so a missing view can be named in the exception.
    int id;
    // Example: with prem_logo absent, the five lookups before it succeed, prem_logo returns null,
    // and the message names com.dorberia.galleryvault:id/prem_logo; prem_text and later IDs are
    // not searched.
    missingId: {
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

      // Requires the root view to be a ConstraintLayout; another root class makes this cast throw
      // ClassCastException.
      return new FragmentBiometricBottomsheetBinding((ConstraintLayout) rootView,
          RelativeLayoutRL, disguiseSwitch, iconIV, linearLayout, logoIV, premLogo, premText,
          subTitleTextView, titleTextView, view);
    }
    // Reached only by a break, with id still set to the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
