/*
 * Builds or wraps the updated_item_card layout: a LinearLayout root with a title text view and a
 * RecyclerView. Both inflate overloads inflate unattached, attach to the parent when asked, and
 * then call bind. bind finds optionTitle_TV and then optionsRecyclerView, throwing on the first
 * one missing. The binding only stores the RecyclerView reference; it sets no adapter or layout
 * manager.
 */
package com.dorberia.galleryvault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorberia.galleryvault.R;

public final class UpdatedItemCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView optionTitleTV;

  @NonNull
  public final RecyclerView optionsRecyclerView;

  private UpdatedItemCardBinding(@NonNull LinearLayout rootView, @NonNull TextView optionTitleTV,
      @NonNull RecyclerView optionsRecyclerView) {
    this.rootView = rootView;
    this.optionTitleTV = optionTitleTV;
    this.optionsRecyclerView = optionsRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdatedItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdatedItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached so bind receives this LinearLayout rather than the parent, which the
    // inflater would return if it attached the view itself.
    View root = inflater.inflate(R.layout.updated_item_card, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdatedItemCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each of the two lookups, so a break leaves the id of whichever view was not
    // found.
    missingId: {
      id = R.id.optionTitle_TV;
      TextView optionTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (optionTitleTV == null) {
        break missingId;
      }

      id = R.id.optionsRecyclerView;
      RecyclerView optionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (optionsRecyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new UpdatedItemCardBinding((LinearLayout) rootView, optionTitleTV, optionsRecyclerView);
    }
    // If both views are missing, only optionTitle_TV is named, because it is searched first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
