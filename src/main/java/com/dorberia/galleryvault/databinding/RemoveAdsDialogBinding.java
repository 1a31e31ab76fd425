/*
 * Gives typed access to the views of the remove_ads_dialog layout, whose root is a CardView. Both
 * inflate overloads build the view tree and pass it to bind. bind looks up four required children
 * in a fixed order and returns a binding holding all of them. If any child is absent, it throws
 * instead, naming the first id it could not find. The fields are final and set only in the private
 * constructor, so they point at the same views for the life of the binding.
 */
package com.dorberia.galleryvault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorberia.galleryvault.R;

public final class RemoveAdsDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView benifits;

  @NonNull
  public final ImageView close;

  @NonNull
  public final Button removeAds;

  @NonNull
  public final TextView terms;

  private RemoveAdsDialogBinding(@NonNull CardView rootView, @NonNull TextView benifits,
      @NonNull ImageView close, @NonNull Button removeAds, @NonNull TextView terms) {
    this.rootView = rootView;
    this.benifits = benifits;
    this.close = close;
    this.removeAds = removeAds;
    this.terms = terms;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RemoveAdsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not turned into LayoutParams, so
    // whoever later adds getRoot() to a container must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemoveAdsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams that suit it. Attaching is
    // done by hand below, and when attachToParent is true the parent must be non-null.
    View root = inflater.inflate(R.layout.remove_ads_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // addView has already run, so if bind throws here, the root stays inside the parent.
    return bind(root);
  }

  @NonNull
  public static RemoveAdsDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported.
    int id;
    // The first null lookup breaks out of this block and skips the rest. For example, if both
    // close and terms are absent, the message names close only.
    missingId: {
      id = R.id.benifits;
      TextView benifits = ViewBindings.findChildViewById(rootView, id);
      if (benifits == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.removeAds;
      Button removeAds = ViewBindings.findChildViewById(rootView, id);
      if (removeAds == null) {
        break missingId;
      }

      id = R.id.terms;
      TextView terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      // The root is cast to CardView only after all four children were found, so a root of another
      // class throws ClassCastException at this point.
      return new RemoveAdsDialogBinding((CardView) rootView, benifits, close, removeAds, terms);
    }
    // getResourceName turns the numeric id into its package:type/entry name, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
