/*
 * Binds the fragment_break_in_alerts_bottom_sheet layout to typed fields: a ConstraintLayout root
 * plus ten child views, among them a Switch, three ImageViews and three TextViews. Callers get an
 * instance from inflate, which inflates the layout and hands the root to bind, or they call bind
 * directly on a view that is already inflated. bind looks up every child ID in a fixed order and
 * builds the object only when all ten are found, so each public field is non-null once
 * construction succeeds.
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

public final class FragmentBreakInAlertsBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout RelativeLayoutRL;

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
   * Bound from R.id.view with the plain View type, so no widget-specific methods are available on
   * it without a cast.
   */
  @NonNull
  public final View view;

  private FragmentBreakInAlertsBottomSheetBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentBreakInAlertsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBreakInAlertsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so it can supply layout params; attachToRoot stays false so inflate
    // returns the layout's own root, which bind needs. Setting attachToParent with a null parent
    // throws when addView is called.
    View root = inflater.inflate(R.layout.fragment_break_in_alerts_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBreakInAlertsBottomSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup, so on a break it still holds the first ID that was not found,
    // and later IDs are never checked. The lookup order matches the constructor's argument order.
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

      // The cast assumes the layout's root is a ConstraintLayout; binding any other view that
      // happens to contain all ten IDs throws ClassCastException here.
      return new FragmentBreakInAlertsBottomSheetBinding((ConstraintLayout) rootView,
          RelativeLayoutRL, disguiseSwitch, iconIV, linearLayout, logoIV, premLogo, premText,
          subTitleTextView, titleTextView, view);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so a missing
    // prem_logo gives a message ending in id/prem_logo rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
