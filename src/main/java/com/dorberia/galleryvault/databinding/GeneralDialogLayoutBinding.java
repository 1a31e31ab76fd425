/*
 * Binds the general_dialog_layout layout to twelve fields: the root plus containers, images, title
 * and description texts, and yes/no texts with their cards. inflate builds the tree and hands the
 * root to bind. bind checks eleven child ids in a fixed order and throws NullPointerException
 * naming the first one that is not found. Because construction happens only after every lookup
 * succeeds, callers can use any field without null checks.
 */
package com.dorberia.galleryvault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorberia.galleryvault.R;

public final class GeneralDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout animContainer;

  @NonNull
  public final ImageView animIv;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView descriptionTxt;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final TextView no;

  @NonNull
  public final CardView noCard;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView yes;

  @NonNull
  public final CardView yesCard;

  private GeneralDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout animContainer, @NonNull ImageView animIv, @NonNull CardView cardView,
      @NonNull TextView descriptionTxt, @NonNull ImageView image,
      @NonNull LinearLayout mainContainer, @NonNull TextView no, @NonNull CardView noCard,
      @NonNull TextView title, @NonNull TextView yes, @NonNull CardView yesCard) {
    this.rootView = rootView;
    this.animContainer = animContainer;
    this.animIv = animIv;
    this.cardView = cardView;
    this.descriptionTxt = descriptionTxt;
    this.image = image;
    this.mainContainer = mainContainer;
    this.no = no;
    this.noCard = noCard;
    this.title = title;
    this.yes = yes;
    this.yesCard = yesCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GeneralDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root is detached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeneralDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only for layout params. Attaching is done separately
    // below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.general_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeneralDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the same order as the constructor parameters. Each one overwrites id before
      // searching, so after a break id identifies exactly the view that was missing.
      id = R.id.anim_container;
      LinearLayout animContainer = ViewBindings.findChildViewById(rootView, id);
      if (animContainer == null) {
        break missingId;
      }

      id = R.id.anim_iv;
      ImageView animIv = ViewBindings.findChildViewById(rootView, id);
      if (animIv == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.description_txt;
      TextView descriptionTxt = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTxt == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.main_container;
      LinearLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.no;
      TextView no = ViewBindings.findChildViewById(rootView, id);
      if (no == null) {
        break missingId;
      }

      id = R.id.no_card;
      CardView noCard = ViewBindings.findChildViewById(rootView, id);
      if (noCard == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.yes;
      TextView yes = ViewBindings.findChildViewById(rootView, id);
      if (yes == null) {
        break missingId;
      }

      id = R.id.yes_card;
      CardView yesCard = ViewBindings.findChildViewById(rootView, id);
      if (yesCard == null) {
        break missingId;
      }

      // Reaching this line means all eleven lookups returned non-null. The cast still throws
      // ClassCastException if the layout's root is a different view type.
      return new GeneralDialogLayoutBinding((ConstraintLayout) rootView, animContainer, animIv,
          cardView, descriptionTxt, image, mainContainer, no, noCard, title, yes, yesCard);
    }
    // Worked case: with every view present except yes_card, the ten earlier checks pass, id equals
    // R.id.yes_card, and the message ends with that resource's full name. If several views are
    // missing, only the first in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is raised here on purpose, even though no null dereference has
    // occurred. Callers that catch it will see it for any absent required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
