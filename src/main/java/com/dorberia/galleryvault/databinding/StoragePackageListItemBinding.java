/*
 * Gives typed access to one storage_package_list_item view: a ConstraintLayout root with a
 * mainContainer LinearLayout and six TextViews. inflate builds the tree and hands it to bind. bind
 * checks the seven children in the order discount, mainContainer, name, price, storage,
 * timePeriod, trial. It throws on the first one it cannot find, and otherwise returns a binding
 * whose final fields keep those exact views.
 */
package com.dorberia.galleryvault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorberia.galleryvault.R;

public final class StoragePackageListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView discount;

  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView storage;

  @NonNull
  public final TextView timePeriod;

  @NonNull
  public final TextView trial;

  private StoragePackageListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView discount, @NonNull LinearLayout mainContainer, @NonNull TextView name,
      @NonNull TextView price, @NonNull TextView storage, @NonNull TextView timePeriod,
      @NonNull TextView trial) {
    this.rootView = rootView;
    this.discount = discount;
    this.mainContainer = mainContainer;
    this.name = name;
    this.price = price;
    this.storage = storage;
    this.timePeriod = timePeriod;
    this.trial = trial;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoragePackageListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no LayoutParams from its layout_ attributes, so the caller
    // must supply them when placing the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoragePackageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater build LayoutParams for that parent
    // while leaving attachment to the code below. That code needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.storage_package_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Because addView runs first, a bind failure leaves the root already attached to the parent.
    return bind(root);
  }

  @NonNull
  public static StoragePackageListItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported.
    int id;
    // Lookups stop at the first null. For example, with price and trial both absent, the break
    // happens at price, so the message names price and trial is never searched.
    missingId: {
      id = R.id.discount;
      TextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.mainContainer;
      // The found view is cast to LinearLayout on assignment, so a view of another class with this
      // id throws ClassCastException rather than reaching the break.
      LinearLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.storage;
      TextView storage = ViewBindings.findChildViewById(rootView, id);
      if (storage == null) {
        break missingId;
      }

      id = R.id.timePeriod;
      TextView timePeriod = ViewBindings.findChildViewById(rootView, id);
      if (timePeriod == null) {
        break missingId;
      }

      id = R.id.trial;
      TextView trial = ViewBindings.findChildViewById(rootView, id);
      if (trial == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only once all seven children are known to exist.
      return new StoragePackageListItemBinding((ConstraintLayout) rootView, discount, mainContainer,
          name, price, storage, timePeriod, trial);
    }
    // The failed id is resolved to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
