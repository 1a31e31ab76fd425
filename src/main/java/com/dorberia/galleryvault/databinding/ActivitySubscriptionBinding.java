/*
 * Inflates the activity_subscription layout and resolves seventeen of its descendant views by id
 * into public final fields, so callers reach them without repeated lookups. Both inflate overloads
 * end in bind, which finds each view in a fixed order and only then calls the private constructor,
 * so an instance exists only when every view was found. getRoot returns the inflated root, typed
 * as ConstraintLayout, for the caller to use as a content view or child. Instances hold no other
 * state and never change after construction.
 */
package com.dorberia.galleryvault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorberia.galleryvault.R;

public final class ActivitySubscriptionBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; its ConstraintLayout type rests on the cast
   * that bind applies to the inflated root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout child1CL;

  @NonNull
  public final TextView infoMsg;

  @NonNull
  public final LinearLayout internetNotAvailable;

  @NonNull
  public final ImageView ivCross;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final FrameLayout loading;

  @NonNull
  public final CoordinatorLayout noInternetRootView;

  @NonNull
  public final TextView plansTV;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewLinear;

  @NonNull
  public final TextView retry;

  @NonNull
  public final CoordinatorLayout snackBarView;

  @NonNull
  public final ImageView subLogo;

  @NonNull
  public final Button subscriptionBtn;

  @NonNull
  public final TextView trial;

  @NonNull
  public final TextView trialDes;

  @NonNull
  public final TextView unlockFeaturesTV;

  private ActivitySubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout child1CL, @NonNull TextView infoMsg,
      @NonNull LinearLayout internetNotAvailable, @NonNull ImageView ivCross,
      @NonNull LinearLayout linearLayout, @NonNull FrameLayout loading,
      @NonNull CoordinatorLayout noInternetRootView, @NonNull TextView plansTV,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerViewLinear,
      @NonNull TextView retry, @NonNull CoordinatorLayout snackBarView, @NonNull ImageView subLogo,
      @NonNull Button subscriptionBtn, @NonNull TextView trial, @NonNull TextView trialDes,
      @NonNull TextView unlockFeaturesTV) {
    this.rootView = rootView;
    this.child1CL = child1CL;
    this.infoMsg = infoMsg;
    this.internetNotAvailable = internetNotAvailable;
    this.ivCross = ivCross;
    this.linearLayout = linearLayout;
    this.loading = loading;
    this.noInternetRootView = noInternetRootView;
    this.plansTV = plansTV;
    this.recyclerView = recyclerView;
    this.recyclerViewLinear = recyclerViewLinear;
    this.retry = retry;
    this.snackBarView = snackBarView;
    this.subLogo = subLogo;
    this.subscriptionBtn = subscriptionBtn;
    this.trial = trial;
    this.trialDes = trialDes;
    this.unlockFeaturesTV = unlockFeaturesTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's own layout attributes have no parent to build layout params
    // from, so a caller that needs them should use the three-argument overload with a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true, so parent
    // serves only to build the root's layout params and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_subscription, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly and a null parent ends in a NullPointerException.
      parent.addView(root);
    }
    // bind runs after the attach, so if a required view is missing the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySubscriptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this labelled block past the return and lands on the throw
    // below, with id still holding the view that was not found. Lookups stop at the first failure,
    // so only the earliest missing id in this order is reported: if child1_CL is found but
    // info_msg is not, the block exits with id equal to R.id.info_msg and nothing after it is
    // searched.
    missingId: {
      id = R.id.child1_CL;
      // findChildViewById returns null when no view under rootView has the id; a view that has the
      // id but is of another class fails with a ClassCastException at this typed assignment
      // instead of taking the break.
      ConstraintLayout child1CL = ViewBindings.findChildViewById(rootView, id);
      if (child1CL == null) {
        break missingId;
      }

      id = R.id.info_msg;
      TextView infoMsg = ViewBindings.findChildViewById(rootView, id);
      if (infoMsg == null) {
        break missingId;
      }

      id = R.id.internet_not_available;
      LinearLayout internetNotAvailable = ViewBindings.findChildViewById(rootView, id);
      if (internetNotAvailable == null) {
        break missingId;
      }

      id = R.id.iv_cross;
      ImageView ivCross = ViewBindings.findChildViewById(rootView, id);
      if (ivCross == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.loading;
      FrameLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.no_internet_root_view;
      CoordinatorLayout noInternetRootView = ViewBindings.findChildViewById(rootView, id);
      if (noInternetRootView == null) {
        break missingId;
      }

      id = R.id.plans_TV;
      TextView plansTV = ViewBindings.findChildViewById(rootView, id);
      if (plansTV == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerView_Linear;
      RecyclerView recyclerViewLinear = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewLinear == null) {
        break missingId;
      }

      id = R.id.retry;
      TextView retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      id = R.id.snack_bar_view;
      CoordinatorLayout snackBarView = ViewBindings.findChildViewById(rootView, id);
      if (snackBarView == null) {
        break missingId;
      }

      id = R.id.sub_logo;
      ImageView subLogo = ViewBindings.findChildViewById(rootView, id);
      if (subLogo == null) {
        break missingId;
      }

      id = R.id.subscription_btn;
      Button subscriptionBtn = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionBtn == null) {
        break missingId;
      }

      id = R.id.trial;
      TextView trial = ViewBindings.findChildViewById(rootView, id);
      if (trial == null) {
        break missingId;
      }

      id = R.id.trial_des;
      TextView trialDes = ViewBindings.findChildViewById(rootView, id);
      if (trialDes == null) {
        break missingId;
      }

      id = R.id.unlockFeatures_TV;
      TextView unlockFeaturesTV = ViewBindings.findChildViewById(rootView, id);
      if (unlockFeaturesTV == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout; a root of any other class throws
      // ClassCastException here even after every lookup succeeded.
      return new ActivitySubscriptionBinding((ConstraintLayout) rootView, child1CL, infoMsg,
          internetNotAvailable, ivCross, linearLayout, loading, noInternetRootView, plansTV,
          recyclerView, recyclerViewLinear, retry, snackBarView, subLogo, subscriptionBtn, trial,
          trialDes, unlockFeaturesTV);
    }
    // Reached only through a break; getResourceName turns the integer id back into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
