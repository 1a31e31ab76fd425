/*
 * Gives typed access to the thirteen required child views of the activity_storage_subscription
 * layout, among them a TabLayout and a ViewPager2 from their libraries. Both inflate overloads end
 * in bind, which resolves the ids in a fixed order and returns a populated instance only when
 * every one is found. If one is missing, bind throws a NullPointerException naming that id. A
 * returned binding therefore never holds a null view, and since the fields are final they keep the
 * same views for the binding's lifetime.
 */
package com.dorberia.galleryvault.databinding;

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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dorberia.galleryvault.R;

public final class ActivityStorageSubscriptionBinding implements ViewBinding {
  /**
   * Root given to bind, exposed through getRoot; bind's cast requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView email;

  @NonNull
  public final LinearLayout infoBenefitsContainer;

  @NonNull
  public final FrameLayout internetNotAvailable;

  @NonNull
  public final FrameLayout loading;

  @NonNull
  public final CoordinatorLayout noInternetRootView;

  @NonNull
  public final TextView retry;

  @NonNull
  public final CoordinatorLayout snackBarView;

  @NonNull
  public final TextView subsTermsOfUse;

  @NonNull
  public final TextView subscribe;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LinearLayout topInfoContainer;

  /**
   * Looked up as a ViewPager2; a view with this id but another class throws ClassCastException in
   * bind.
   */
  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Private, so every instance comes from bind with all thirteen views already checked.
   */
  private ActivityStorageSubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull TextView email,
      @NonNull LinearLayout infoBenefitsContainer, @NonNull FrameLayout internetNotAvailable,
      @NonNull FrameLayout loading, @NonNull CoordinatorLayout noInternetRootView,
      @NonNull TextView retry, @NonNull CoordinatorLayout snackBarView,
      @NonNull TextView subsTermsOfUse, @NonNull TextView subscribe, @NonNull TabLayout tabLayout,
      @NonNull LinearLayout topInfoContainer, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.back = back;
    this.email = email;
    this.infoBenefitsContainer = infoBenefitsContainer;
    this.internetNotAvailable = internetNotAvailable;
    this.loading = loading;
    this.noInternetRootView = noInternetRootView;
    this.retry = retry;
    this.snackBarView = snackBarView;
    this.subsTermsOfUse = subsTermsOfUse;
    this.subscribe = subscribe;
    this.tabLayout = tabLayout;
    this.topInfoContainer = topInfoContainer;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStorageSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStorageSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because a true value would make inflate return
    // parent and bind would then search the wrong view; addView below does the attach instead.
    View root = inflater.inflate(R.layout.activity_storage_subscription, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStorageSubscriptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block used as an early exit: the first lookup that returns null breaks out with id
    // still set to that lookup's id. Only a full pass through all thirteen reaches the constructor
    // call.
    missingId: {
      id = R.id.back;
      // Returns null when no view under rootView carries this id; a view of an unexpected type
      // fails with ClassCastException on assignment.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.info_benefits_container;
      LinearLayout infoBenefitsContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoBenefitsContainer == null) {
        break missingId;
      }

      id = R.id.internet_not_available;
      FrameLayout internetNotAvailable = ViewBindings.findChildViewById(rootView, id);
      if (internetNotAvailable == null) {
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

      id = R.id.subs_terms_of_use;
      TextView subsTermsOfUse = ViewBindings.findChildViewById(rootView, id);
      if (subsTermsOfUse == null) {
        break missingId;
      }

      id = R.id.subscribe;
      TextView subscribe = ViewBindings.findChildViewById(rootView, id);
      if (subscribe == null) {
        break missingId;
      }

      // TabLayout and ViewPager2 are resolved exactly like the platform widgets; the declared type
      // only affects the cast on assignment.
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.top_info_container;
      LinearLayout topInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (topInfoContainer == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if rootView is some other type.
      return new ActivityStorageSubscriptionBinding((ConstraintLayout) rootView, back, email,
          infoBenefitsContainer, internetNotAvailable, loading, noInternetRootView, retry,
          snackBarView, subsTermsOfUse, subscribe, tabLayout, topInfoContainer, viewpager);
    }
    // getResourceName turns the int id into a package:type/entry name. For example, if the layout
    // lacks both retry and subscribe, id was left at R.id.retry, so the message names retry alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
