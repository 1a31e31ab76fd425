/*
 * Binds the fragment_updated_profile_options layout, with a back image, a card RecyclerView, a
 * title TextView and a Toolbar, to final fields. inflate creates the views and calls bind. bind
 * looks up the four children one at a time and builds the object only when all of them exist. The
 * one-argument inflate delegates to the three-argument form, and both end in bind, so every
 * construction path runs the same checks.
 */
package com.dorberia.galleryvault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorberia.galleryvault.R;

public final class FragmentUpdatedProfileOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIV;

  @NonNull
  public final RecyclerView cardRecyclerView;

  @NonNull
  public final TextView settingTitleTV;

  @NonNull
  public final Toolbar toolBar;

  private FragmentUpdatedProfileOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backIV, @NonNull RecyclerView cardRecyclerView,
      @NonNull TextView settingTitleTV, @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.backIV = backIV;
    this.cardRecyclerView = cardRecyclerView;
    this.settingTitleTV = settingTitleTV;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdatedProfileOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdatedProfileOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false and attaching happens afterwards, so a true attachToParent
    // with a null parent fails with NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_updated_profile_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdatedProfileOptionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back_IV;
      // Each lookup first stores its id and then stops at the first null. Because of this order,
      // the exception reports the earliest missing view in the sequence back_IV, cardRecyclerView,
      // settingTitle_TV, tool_bar.
      ImageView backIV = ViewBindings.findChildViewById(rootView, id);
      if (backIV == null) {
        break missingId;
      }

      id = R.id.cardRecyclerView;
      RecyclerView cardRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cardRecyclerView == null) {
        break missingId;
      }

      id = R.id.settingTitle_TV;
      TextView settingTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (settingTitleTV == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a layout whose root is not a ConstraintLayout fails
      // here with ClassCastException.
      return new FragmentUpdatedProfileOptionsBinding((ConstraintLayout) rootView, backIV,
          cardRecyclerView, settingTitleTV, toolBar);
    }
    // This converts the numeric id into its full resource name for the message. For example, if
    // only tool_bar is absent, the first three lookups pass, id is left as R.id.tool_bar, and that
    // name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
