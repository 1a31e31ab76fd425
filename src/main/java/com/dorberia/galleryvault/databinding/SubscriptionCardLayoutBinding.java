/*
 * Gives typed access to the subscription_card_layout views: a CardView root with two LinearLayouts
 * and six TextViews inside it. inflate builds the tree and hands it to bind, which looks the
 * children up in a fixed order and throws on the first one absent. If all are found, it returns a
 * binding. The cardView field is not looked up; it is the root itself, so cardView and getRoot()
 * return the same object.
 */
package com.dorberia.galleryvault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorberia.galleryvault.R;

public final class SubscriptionCardLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView discount;

  @NonNull
  public final LinearLayout discountView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView monthTV;

  @NonNull
  public final TextView monthlyPrice;

  @NonNull
  public final TextView noOfMonthsTV;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final TextView trial;

  private SubscriptionCardLayoutBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull TextView discount, @NonNull LinearLayout discountView,
      @NonNull LinearLayout linearLayout, @NonNull TextView monthTV, @NonNull TextView monthlyPrice,
      @NonNull TextView noOfMonthsTV, @NonNull TextView totalPrice, @NonNull TextView trial) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.discount = discount;
    this.discountView = discountView;
    this.linearLayout = linearLayout;
    this.monthTV = monthTV;
    this.monthlyPrice = monthlyPrice;
    this.noOfMonthsTV = noOfMonthsTV;
    this.totalPrice = totalPrice;
    this.trial = trial;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes are not turned into LayoutParams; the caller
    // supplies them when attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for LayoutParams only. Attaching is done by hand, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.subscription_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, the root has already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static SubscriptionCardLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a CardView fails with
      // ClassCastException before the missing-id check is reached.
      CardView cardView = (CardView) rootView;

      id = R.id.discount;
      // Each result is cast to its declared class on assignment. A view with the right id but the
      // wrong class throws ClassCastException instead of taking the break.
      TextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      // The order is discount, discount_view, linearLayout, month_TV, monthly_price,
      // no_of_months_TV, totalPrice, trial. With monthly_price and trial both absent, only
      // monthly_price is reported.
      id = R.id.discount_view;
      LinearLayout discountView = ViewBindings.findChildViewById(rootView, id);
      if (discountView == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.month_TV;
      TextView monthTV = ViewBindings.findChildViewById(rootView, id);
      if (monthTV == null) {
        break missingId;
      }

      id = R.id.monthly_price;
      TextView monthlyPrice = ViewBindings.findChildViewById(rootView, id);
      if (monthlyPrice == null) {
        break missingId;
      }

      id = R.id.no_of_months_TV;
      TextView noOfMonthsTV = ViewBindings.findChildViewById(rootView, id);
      if (noOfMonthsTV == null) {
        break missingId;
      }

      id = R.id.totalPrice;
      TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      id = R.id.trial;
      TextView trial = ViewBindings.findChildViewById(rootView, id);
      if (trial == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as cardView, so both fields reference
      // the same CardView.
      return new SubscriptionCardLayoutBinding((CardView) rootView, cardView, discount,
          discountView, linearLayout, monthTV, monthlyPrice, noOfMonthsTV, totalPrice, trial);
    }
    // The failed id is turned into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
