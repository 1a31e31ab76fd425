/*
 * Gives typed access to the subscription_linear_layout views: a LinearLayout root holding the
 * subTitle_TV and title_TV TextViews and a view of any class with id view. inflate builds the tree
 * and passes it to bind. bind looks up those three in that order and throws on the first one
 * absent; otherwise it returns a binding holding them.
 */
package com.dorberia.galleryvault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorberia.galleryvault.R;

public final class SubscriptionLinearLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView subTitleTV;

  @NonNull
  public final TextView titleTV;

  @NonNull
  public final View view;

  private SubscriptionLinearLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView subTitleTV, @NonNull TextView titleTV, @NonNull View view) {
    this.rootView = rootView;
    this.subTitleTV = subTitleTV;
    this.titleTV = titleTV;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionLinearLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes produce no LayoutParams, so the caller must
    // provide them when attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionLinearLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the LayoutParams. The addView below needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.subscription_linear_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionLinearLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.subTitle_TV;
      // The found view is cast to TextView on assignment, so a view of another class with this id
      // throws ClassCastException.
      TextView subTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTV == null) {
        break missingId;
      }

      id = R.id.title_TV;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      id = R.id.view;
      // view is declared as a plain View, so its class is never checked; only a missing id fails.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the root is of another class; it
      // runs only after all three children were found.
      return new SubscriptionLinearLayoutBinding((LinearLayout) rootView, subTitleTV, titleTV,
          view);
    }
    // The last id tried is reported by its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
