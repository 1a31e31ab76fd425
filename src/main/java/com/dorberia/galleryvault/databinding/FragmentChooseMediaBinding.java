/*
 * Binds the fragment_choose_media layout: a ConstraintLayout root holding a FloatingActionButton
 * and a RecyclerView, both required. inflate creates the view tree and delegates to bind, which
 * resolves the two IDs and returns a binding or throws naming the first missing one.
 */
package com.dorberia.galleryvault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dorberia.galleryvault.R;

public final class FragmentChooseMediaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton lessFab;

  @NonNull
  public final RecyclerView mediaRecyclerView;

  private FragmentChooseMediaBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton lessFab, @NonNull RecyclerView mediaRecyclerView) {
    this.rootView = rootView;
    this.lessFab = lessFab;
    this.mediaRecyclerView = mediaRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the caller must pass a non-null parent, since addView is invoked
    // on it after inflation.
    View root = inflater.inflate(R.layout.fragment_choose_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseMediaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run less_fab first, then mediaRecyclerView; if both are absent the exception names
    // less_fab only, because the block is left at the first null.
    missingId: {
      id = R.id.less_fab;
      FloatingActionButton lessFab = ViewBindings.findChildViewById(rootView, id);
      if (lessFab == null) {
        break missingId;
      }

      id = R.id.mediaRecyclerView;
      RecyclerView mediaRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mediaRecyclerView == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root cast fails with ClassCastException if
      // the view passed to bind is not a ConstraintLayout.
      return new FragmentChooseMediaBinding((ConstraintLayout) rootView, lessFab, mediaRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
