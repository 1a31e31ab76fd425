/*
 * Binds the views of the activity_cpad layout to typed fields so callers reach them without
 * findViewById. inflate builds the layout from resources and hands the root to bind. bind looks up
 * each required child by id and either returns a filled binding or throws, naming the first view
 * it could not find. The root must be a ConstraintLayout, and every field is set once in the
 * private constructor.
 */
package com.dorberia.pentabitessentials.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorberia.pentabitessentials.R;

public final class ActivityCpadBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot as the binding's top-level view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView adImage;

  @NonNull
  public final TextView counter;

  @NonNull
  public final FrameLayout cross;

  @NonNull
  public final ImageView crossIcon;

  @NonNull
  public final LinearLayout loadingFrame;

  @NonNull
  public final ImageView loadingImage;

  @NonNull
  public final LinearLayout policyContainer;

  @NonNull
  public final ImageView policyIcon;

  @NonNull
  public final TextView policyText;

  /**
   * Private so instances come only from bind, which has already found all nine children before any
   * field is assigned.
   */
  private ActivityCpadBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView adImage,
      @NonNull TextView counter, @NonNull FrameLayout cross, @NonNull ImageView crossIcon,
      @NonNull LinearLayout loadingFrame, @NonNull ImageView loadingImage,
      @NonNull LinearLayout policyContainer, @NonNull ImageView policyIcon,
      @NonNull TextView policyText) {
    this.rootView = rootView;
    this.adImage = adImage;
    this.counter = counter;
    this.cross = cross;
    this.crossIcon = crossIcon;
    this.loadingFrame = loadingFrame;
    this.loadingImage = loadingImage;
    this.policyContainer = policyContainer;
    this.policyIcon = policyIcon;
    this.policyText = policyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCpadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCpadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attach set to false lets the inflater build layout params
    // that suit the parent, while the attach step is left to the check below. Passing
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_cpad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCpadBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break it names the view that
    // was missing.
    int id;
    missingId: {
      id = R.id.ad_image;
      // findChildViewById searches below the root and returns null when no view carries the id.
      // Lookups run in field order and stop at the first miss.
      ImageView adImage = ViewBindings.findChildViewById(rootView, id);
      if (adImage == null) {
        break missingId;
      }

      id = R.id.counter;
      TextView counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      id = R.id.cross;
      FrameLayout cross = ViewBindings.findChildViewById(rootView, id);
      if (cross == null) {
        break missingId;
      }

      id = R.id.cross_icon;
      ImageView crossIcon = ViewBindings.findChildViewById(rootView, id);
      if (crossIcon == null) {
        break missingId;
      }

      id = R.id.loading_frame;
      LinearLayout loadingFrame = ViewBindings.findChildViewById(rootView, id);
      if (loadingFrame == null) {
        break missingId;
      }

      id = R.id.loading_image;
      ImageView loadingImage = ViewBindings.findChildViewById(rootView, id);
      if (loadingImage == null) {
        break missingId;
      }

      id = R.id.policy_container;
      LinearLayout policyContainer = ViewBindings.findChildViewById(rootView, id);
      if (policyContainer == null) {
        break missingId;
      }

      id = R.id.policy_icon;
      ImageView policyIcon = ViewBindings.findChildViewById(rootView, id);
      if (policyIcon == null) {
        break missingId;
      }

      id = R.id.policy_text;
      TextView policyText = ViewBindings.findChildViewById(rootView, id);
      if (policyText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityCpadBinding((ConstraintLayout) rootView, adImage, counter, cross,
          crossIcon, loadingFrame, loadingImage, policyContainer, policyIcon, policyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives package:type/entry, for example
    // com.dorberia.pentabitessentials:id/counter, instead of the raw integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
