/*
 * Binds the fragment_feature_promotion_bottom_sheet layout to typed fields for the same six views
 * as the feature promo dialog binding: action button text, ad image, its container, cross image,
 * loading frame and loading image. inflate builds the layout and passes it to bind. bind finds
 * each child by id and throws a NullPointerException naming the first missing one. The root must
 * be a ConstraintLayout.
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

public final class FragmentFeaturePromotionBottomSheetBinding implements ViewBinding {
  /**
   * Exposed through getRoot as the binding's top-level view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionBtn;

  @NonNull
  public final ImageView adImage;

  @NonNull
  public final FrameLayout adImgContainer;

  @NonNull
  public final ImageView cross;

  @NonNull
  public final LinearLayout loadingFrame;

  @NonNull
  public final ImageView loadingImage;

  /**
   * Private so a binding exists only once bind has found all six children.
   */
  private FragmentFeaturePromotionBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionBtn, @NonNull ImageView adImage,
      @NonNull FrameLayout adImgContainer, @NonNull ImageView cross,
      @NonNull LinearLayout loadingFrame, @NonNull ImageView loadingImage) {
    this.rootView = rootView;
    this.actionBtn = actionBtn;
    this.adImage = adImage;
    this.adImgContainer = adImgContainer;
    this.cross = cross;
    this.loadingFrame = loadingFrame;
    this.loadingImage = loadingImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeaturePromotionBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeaturePromotionBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attachToParent true with a null parent fails at
    // addView below.
    View root = inflater.inflate(R.layout.fragment_feature_promotion_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeaturePromotionBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id on the view that was not found and the error
    // path can name it.
    missingId: {
      id = R.id.action_btn;
      TextView actionBtn = ViewBindings.findChildViewById(rootView, id);
      if (actionBtn == null) {
        break missingId;
      }

      id = R.id.ad_image;
      ImageView adImage = ViewBindings.findChildViewById(rootView, id);
      if (adImage == null) {
        break missingId;
      }

      id = R.id.ad_img_container;
      FrameLayout adImgContainer = ViewBindings.findChildViewById(rootView, id);
      if (adImgContainer == null) {
        break missingId;
      }

      id = R.id.cross;
      // Looked up as an ImageView; a view of another class under this id fails the assignment with
      // ClassCastException.
      ImageView cross = ViewBindings.findChildViewById(rootView, id);
      if (cross == null) {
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

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentFeaturePromotionBottomSheetBinding((ConstraintLayout) rootView, actionBtn,
          adImage, adImgContainer, cross, loadingFrame, loadingImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message uses the resource name, for example
    // com.dorberia.pentabitessentials:id/action_btn.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
