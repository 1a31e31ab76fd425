/*
 * Holds typed references to the root and the child views of the fragment_home_profile2 layout, so
 * callers reach each view through a final field instead of repeated id lookups. Either inflate
 * overload builds the view tree and hands its root to bind, which resolves every required id in a
 * fixed order and passes the results to the private constructor. bind can also be called on a tree
 * that was inflated elsewhere. An instance is created only when every lookup succeeds, so no field
 * is null after construction. getRoot returns the same view that bind received.
 */
package com.dorberia.galleryvault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dorberia.galleryvault.R;

/**
 * Final, with a private constructor, so bind is the only way to get an instance and each field is
 * assigned exactly once.
 */
public final class FragmentHomeProfile2Binding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to it, which lets getRoot return it
   * without a further cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as RoundedImageView, so the view with this id must be that class or a subclass;
   * otherwise bind fails with a ClassCastException during the lookup.
   */
  @NonNull
  public final RoundedImageView IVProfilePic;

  @NonNull
  public final TextView backupRestoreTV;

  @NonNull
  public final RelativeLayout breakInAlertRL;

  @NonNull
  public final TextView breakInAlertTV;

  @NonNull
  public final RelativeLayout enablePrivateCameraRL;

  @NonNull
  public final TextView enablePrivateCameraTV;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ImageView icon3;

  @NonNull
  public final ImageView icon4;

  @NonNull
  public final ImageView icon5;

  @NonNull
  public final RelativeLayout iconDisguiseRL;

  @NonNull
  public final TextView iconDisguiseTV;

  @NonNull
  public final TextView planTv;

  @NonNull
  public final RelativeLayout settingRL;

  @NonNull
  public final TextView settingTV;

  @NonNull
  public final Button signUpBtn;

  @NonNull
  public final CardView subscriptionCV;

  @NonNull
  public final TextView subscriptionTV;

  @NonNull
  public final TextView upgradeTV;

  /**
   * Plain View fields carry no widget type, so a view of any class with the matching id satisfies
   * these lookups.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  /**
   * Only stores the arguments, because bind has already checked every one. Arguments are matched
   * by position, so swapping two of the same type, such as view2 and view3, would still compile
   * but bind the wrong views.
   */
  private FragmentHomeProfile2Binding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView IVProfilePic, @NonNull TextView backupRestoreTV,
      @NonNull RelativeLayout breakInAlertRL, @NonNull TextView breakInAlertTV,
      @NonNull RelativeLayout enablePrivateCameraRL, @NonNull TextView enablePrivateCameraTV,
      @NonNull ImageView icon1, @NonNull ImageView icon2, @NonNull ImageView icon3,
      @NonNull ImageView icon4, @NonNull ImageView icon5, @NonNull RelativeLayout iconDisguiseRL,
      @NonNull TextView iconDisguiseTV, @NonNull TextView planTv, @NonNull RelativeLayout settingRL,
      @NonNull TextView settingTV, @NonNull Button signUpBtn, @NonNull CardView subscriptionCV,
      @NonNull TextView subscriptionTV, @NonNull TextView upgradeTV, @NonNull View view,
      @NonNull View view2, @NonNull View view3, @NonNull View view4) {
    this.rootView = rootView;
    this.IVProfilePic = IVProfilePic;
    this.backupRestoreTV = backupRestoreTV;
    this.breakInAlertRL = breakInAlertRL;
    this.breakInAlertTV = breakInAlertTV;
    this.enablePrivateCameraRL = enablePrivateCameraRL;
    this.enablePrivateCameraTV = enablePrivateCameraTV;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.icon4 = icon4;
    this.icon5 = icon5;
    this.iconDisguiseRL = iconDisguiseRL;
    this.iconDisguiseTV = iconDisguiseTV;
    this.planTv = planTv;
    this.settingRL = settingRL;
    this.settingTV = settingTV;
    this.signUpBtn = signUpBtn;
    this.subscriptionCV = subscriptionCV;
    this.subscriptionTV = subscriptionTV;
    this.upgradeTV = upgradeTV;
    this.view = view;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeProfile2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the layout's root are not turned into
    // LayoutParams, and the root is not attached; the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeProfile2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent, when given, still lets it build
    // LayoutParams for the root, and attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_home_profile2, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly;
    // with a null parent this throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so if a required id is missing, the exception is thrown
    // with root already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentHomeProfile2Binding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Views are checked in this order, so when several are missing, the error names the
      // earliest. For example, with both icon3 and view2 absent, the message reports icon3.
      id = R.id.IV_profilePic;
      // findChildViewById is generic, so its result is cast to the declared local type. A view of
      // another class under this id throws ClassCastException here instead of taking the break.
      RoundedImageView IVProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (IVProfilePic == null) {
        break missingId;
      }

      id = R.id.backup_restore_TV;
      TextView backupRestoreTV = ViewBindings.findChildViewById(rootView, id);
      if (backupRestoreTV == null) {
        break missingId;
      }

      id = R.id.break_in_alert_RL;
      RelativeLayout breakInAlertRL = ViewBindings.findChildViewById(rootView, id);
      if (breakInAlertRL == null) {
        break missingId;
      }

      id = R.id.break_in_alert_TV;
      TextView breakInAlertTV = ViewBindings.findChildViewById(rootView, id);
      if (breakInAlertTV == null) {
        break missingId;
      }

      id = R.id.enable_private_camera_RL;
      RelativeLayout enablePrivateCameraRL = ViewBindings.findChildViewById(rootView, id);
      if (enablePrivateCameraRL == null) {
        break missingId;
      }

      id = R.id.enable_private_camera_TV;
      TextView enablePrivateCameraTV = ViewBindings.findChildViewById(rootView, id);
      if (enablePrivateCameraTV == null) {
        break missingId;
      }

      id = R.id.icon1;
      ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.icon2;
      ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.icon3;
      ImageView icon3 = ViewBindings.findChildViewById(rootView, id);
      if (icon3 == null) {
        break missingId;
      }

      id = R.id.icon4;
      ImageView icon4 = ViewBindings.findChildViewById(rootView, id);
      if (icon4 == null) {
        break missingId;
      }

      id = R.id.icon5;
      ImageView icon5 = ViewBindings.findChildViewById(rootView, id);
      if (icon5 == null) {
        break missingId;
      }

      id = R.id.icon_disguise_RL;
      RelativeLayout iconDisguiseRL = ViewBindings.findChildViewById(rootView, id);
      if (iconDisguiseRL == null) {
        break missingId;
      }

      id = R.id.icon_disguise_TV;
      TextView iconDisguiseTV = ViewBindings.findChildViewById(rootView, id);
      if (iconDisguiseTV == null) {
        break missingId;
      }

      id = R.id.plan_tv;
      TextView planTv = ViewBindings.findChildViewById(rootView, id);
      if (planTv == null) {
        break missingId;
      }

      id = R.id.setting_RL;
      RelativeLayout settingRL = ViewBindings.findChildViewById(rootView, id);
      if (settingRL == null) {
        break missingId;
      }

      id = R.id.setting_TV;
      TextView settingTV = ViewBindings.findChildViewById(rootView, id);
      if (settingTV == null) {
        break missingId;
      }

      id = R.id.signUp_btn;
      Button signUpBtn = ViewBindings.findChildViewById(rootView, id);
      if (signUpBtn == null) {
        break missingId;
      }

      id = R.id.subscription_CV;
      CardView subscriptionCV = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionCV == null) {
        break missingId;
      }

      id = R.id.subscription_TV;
      TextView subscriptionTV = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionTV == null) {
        break missingId;
      }

      id = R.id.upgrade_TV;
      TextView upgradeTV = ViewBindings.findChildViewById(rootView, id);
      if (upgradeTV == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException even after all 24 lookups have passed.
      return new FragmentHomeProfile2Binding((ConstraintLayout) rootView, IVProfilePic,
          backupRestoreTV, breakInAlertRL, breakInAlertTV, enablePrivateCameraRL,
          enablePrivateCameraTV, icon1, icon2, icon3, icon4, icon5, iconDisguiseRL, iconDisguiseTV,
          planTv, settingRL, settingTV, signUpBtn, subscriptionCV, subscriptionTV, upgradeTV, view,
          view2, view3, view4);
    }
    // Reached only through a break, with id still holding the lookup that failed. getResourceName
    // gives the package:type/entry form, so a missing settingTV yields a message ending in
    // id/setting_TV.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is reported by throwing rather than by returning null, so callers of bind or inflate
    // never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
