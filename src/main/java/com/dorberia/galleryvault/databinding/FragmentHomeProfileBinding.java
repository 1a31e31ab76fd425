/*
 * Binds the fragment_home_profile layout to one object whose final fields point at its root and 29
 * required child views. inflate creates the tree from the layout resource and optionally adds it
 * to a parent, then delegates to bind. bind looks up each id below the root in a fixed order and
 * throws on the first one absent. Only after all succeed does it call the private constructor, so
 * every field of a returned instance refers to a live view in that tree. getRoot hands back the
 * root for the caller to place or return.
 */
package com.dorberia.galleryvault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorberia.galleryvault.R;

public final class FragmentHomeProfileBinding implements ViewBinding {
  /**
   * The same view bind was given, cast to ConstraintLayout; getRoot returns this exact reference.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain ImageView here, so any ImageView subclass in the layout under IV_profilePic
   * passes the lookup.
   */
  @NonNull
  public final ImageView IVProfilePic;

  @NonNull
  public final TextView accountVerified;

  @NonNull
  public final RelativeLayout backupRL;

  @NonNull
  public final TextView backupRestoreTV;

  /**
   * Typed FrameLayout, so the view with id bottom_sheet_container must be a FrameLayout or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final FrameLayout bottomSheetContainer;

  @NonNull
  public final RelativeLayout breakInAlertRL;

  @NonNull
  public final TextView breakInAlertTV;

  @NonNull
  public final TextView currentPackageTv;

  @NonNull
  public final TextView email;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final RelativeLayout iconDisguiseRL;

  @NonNull
  public final TextView iconDisguiseTV;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final RelativeLayout privateCam;

  @NonNull
  public final TextView privateCamTV;

  @NonNull
  public final TextView setRecoveryEmail;

  @NonNull
  public final RelativeLayout settingRL;

  @NonNull
  public final TextView settingTV;

  /**
   * Typed as Button, so the view with id subscription_CV in this layout must be a Button or a
   * subclass; code written against the field sees only Button methods.
   */
  @NonNull
  public final Button subscriptionCV;

  @NonNull
  public final LinearLayout subscriptionPlanContainer;

  @NonNull
  public final TextView subscriptionTV;

  @NonNull
  public final TextView upgradeSubTitleTV;

  @NonNull
  public final TextView upgradeTV;

  /**
   * The four View fields accept a view of any class, so only a missing id, never a type mismatch,
   * can make their lookups fail.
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
   * Assigns the 30 arguments to fields by position. Several share a type, such as the TextViews
   * and the four Views, so reordering the call in bind would compile yet attach the wrong view to
   * a field.
   */
  private FragmentHomeProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView IVProfilePic, @NonNull TextView accountVerified,
      @NonNull RelativeLayout backupRL, @NonNull TextView backupRestoreTV,
      @NonNull FrameLayout bottomSheetContainer, @NonNull RelativeLayout breakInAlertRL,
      @NonNull TextView breakInAlertTV, @NonNull TextView currentPackageTv, @NonNull TextView email,
      @NonNull ImageView icon1, @NonNull ImageView icon2, @NonNull RelativeLayout iconDisguiseRL,
      @NonNull TextView iconDisguiseTV, @NonNull ImageView imageView2, @NonNull LinearLayout layout1,
      @NonNull RelativeLayout privateCam, @NonNull TextView privateCamTV,
      @NonNull TextView setRecoveryEmail, @NonNull RelativeLayout settingRL,
      @NonNull TextView settingTV, @NonNull Button subscriptionCV,
      @NonNull LinearLayout subscriptionPlanContainer, @NonNull TextView subscriptionTV,
      @NonNull TextView upgradeSubTitleTV, @NonNull TextView upgradeTV, @NonNull View view,
      @NonNull View view2, @NonNull View view3, @NonNull View view4) {
    this.rootView = rootView;
    this.IVProfilePic = IVProfilePic;
    this.accountVerified = accountVerified;
    this.backupRL = backupRL;
    this.backupRestoreTV = backupRestoreTV;
    this.bottomSheetContainer = bottomSheetContainer;
    this.breakInAlertRL = breakInAlertRL;
    this.breakInAlertTV = breakInAlertTV;
    this.currentPackageTv = currentPackageTv;
    this.email = email;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.iconDisguiseRL = iconDisguiseRL;
    this.iconDisguiseTV = iconDisguiseTV;
    this.imageView2 = imageView2;
    this.layout1 = layout1;
    this.privateCam = privateCam;
    this.privateCamTV = privateCamTV;
    this.setRecoveryEmail = setRecoveryEmail;
    this.settingRL = settingRL;
    this.settingTV = settingTV;
    this.subscriptionCV = subscriptionCV;
    this.subscriptionPlanContainer = subscriptionPlanContainer;
    this.subscriptionTV = subscriptionTV;
    this.upgradeSubTitleTV = upgradeSubTitleTV;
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
  public static FragmentHomeProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root's own layout_ attributes produce no
    // LayoutParams until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not forwarded; passing parent with false still yields
    // matching LayoutParams for the root, while the real attach happens in the next step.
    View root = inflater.inflate(R.layout.fragment_home_profile, parent, false);
    // Attaching dereferences parent, so a caller asking to attach must supply a non-null parent or
    // get a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the attach, so a missing view makes this throw while root may already
    // sit inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentHomeProfileBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this sequence, and the first null ends the block. For example, if both
      // email and view4 were absent, only email would be named in the error.
      id = R.id.IV_profilePic;
      // The generic result of findChildViewById is cast to ImageView on assignment; a view of an
      // unrelated class under this id throws ClassCastException instead of reaching the null
      // check.
      ImageView IVProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (IVProfilePic == null) {
        break missingId;
      }

      id = R.id.accountVerified;
      TextView accountVerified = ViewBindings.findChildViewById(rootView, id);
      if (accountVerified == null) {
        break missingId;
      }

      id = R.id.backup_RL;
      RelativeLayout backupRL = ViewBindings.findChildViewById(rootView, id);
      if (backupRL == null) {
        break missingId;
      }

      id = R.id.backup_restore_TV;
      TextView backupRestoreTV = ViewBindings.findChildViewById(rootView, id);
      if (backupRestoreTV == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_container;
      FrameLayout bottomSheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetContainer == null) {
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

      id = R.id.current_package_tv;
      TextView currentPackageTv = ViewBindings.findChildViewById(rootView, id);
      if (currentPackageTv == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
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

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.layout1;
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.private_cam;
      RelativeLayout privateCam = ViewBindings.findChildViewById(rootView, id);
      if (privateCam == null) {
        break missingId;
      }

      id = R.id.private_cam_TV;
      TextView privateCamTV = ViewBindings.findChildViewById(rootView, id);
      if (privateCamTV == null) {
        break missingId;
      }

      id = R.id.set_recovery_email;
      TextView setRecoveryEmail = ViewBindings.findChildViewById(rootView, id);
      if (setRecoveryEmail == null) {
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

      id = R.id.subscription_CV;
      // Cast to Button on assignment, so if subscription_CV in the layout is not a Button, this
      // line throws ClassCastException rather than breaking out.
      Button subscriptionCV = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionCV == null) {
        break missingId;
      }

      id = R.id.subscription_plan_container;
      LinearLayout subscriptionPlanContainer = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionPlanContainer == null) {
        break missingId;
      }

      id = R.id.subscription_TV;
      TextView subscriptionTV = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionTV == null) {
        break missingId;
      }

      id = R.id.upgradeSubTitle_TV;
      TextView upgradeSubTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (upgradeSubTitleTV == null) {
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

      // Runs only when all 29 lookups found a view; the root cast still throws ClassCastException
      // if the layout's top element is not a ConstraintLayout.
      return new FragmentHomeProfileBinding((ConstraintLayout) rootView, IVProfilePic,
          accountVerified, backupRL, backupRestoreTV, bottomSheetContainer, breakInAlertRL,
          breakInAlertTV, currentPackageTv, email, icon1, icon2, iconDisguiseRL, iconDisguiseTV,
          imageView2, layout1, privateCam, privateCamTV, setRecoveryEmail, settingRL, settingTV,
          subscriptionCV, subscriptionPlanContainer, subscriptionTV, upgradeSubTitleTV, upgradeTV,
          view, view2, view3, view4);
    }
    // id holds the value set just before the failed lookup; getResourceName turns it into a
    // package:id/entry string, for example one ending in id/current_package_tv.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns null or an instance with a missing field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
