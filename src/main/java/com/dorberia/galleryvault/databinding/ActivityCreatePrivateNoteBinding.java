/*
 * Binds the views of the activity_create_private_note layout to typed fields so callers reach them
 * without repeated ID lookups. Either inflate overload inflates the layout and passes the root to
 * bind. bind resolves eleven child views by ID in a fixed order and calls the private constructor
 * only after all of them are found, so every field of a returned instance is set and non-null.
 * When any view is absent, bind throws NullPointerException naming that view's resource, and no
 * binding object is produced.
 */
package com.dorberia.galleryvault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorberia.galleryvault.R;

public final class ActivityCreatePrivateNoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final FrameLayout bannerView;

  @NonNull
  public final ImageView done;

  @NonNull
  public final CoordinatorLayout noInternetRootView;

  @NonNull
  public final EditText noteEt;

  @NonNull
  public final TextView noteTextCounter;

  @NonNull
  public final CoordinatorLayout snackBarView;

  @NonNull
  public final TextView title;

  @NonNull
  public final EditText titleEt;

  @NonNull
  public final TextView titleTextCounter;

  @NonNull
  public final LinearLayout toolBar;

  private ActivityCreatePrivateNoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull FrameLayout bannerView, @NonNull ImageView done,
      @NonNull CoordinatorLayout noInternetRootView, @NonNull EditText noteEt,
      @NonNull TextView noteTextCounter, @NonNull CoordinatorLayout snackBarView,
      @NonNull TextView title, @NonNull EditText titleEt, @NonNull TextView titleTextCounter,
      @NonNull LinearLayout toolBar) {
    this.rootView = rootView;
    this.back = back;
    this.bannerView = bannerView;
    this.done = done;
    this.noInternetRootView = noInternetRootView;
    this.noteEt = noteEt;
    this.noteTextCounter = noteTextCounter;
    this.snackBarView = snackBarView;
    this.title = title;
    this.titleEt = titleEt;
    this.titleTextCounter = titleTextCounter;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreatePrivateNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreatePrivateNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true. The parent only supplies layout
    // params here, and attaching happens separately below, so inflate returns the layout's own
    // root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_create_private_note, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly; a null parent there throws NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreatePrivateNoteBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
    // If several views are missing, the earliest in this sequence is the one reported. With done
    // and title both absent, the message names done, because the block exits at the third lookup.
    missingId: {
      id = R.id.back;
      // findChildViewById returns its result typed to the declared variable. A view that exists
      // under this ID but is not an ImageView therefore fails here with ClassCastException, not
      // with the missing-view message.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.banner_view;
      FrameLayout bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.done;
      ImageView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.no_internet_root_view;
      CoordinatorLayout noInternetRootView = ViewBindings.findChildViewById(rootView, id);
      if (noInternetRootView == null) {
        break missingId;
      }

      id = R.id.note_et;
      EditText noteEt = ViewBindings.findChildViewById(rootView, id);
      if (noteEt == null) {
        break missingId;
      }

      id = R.id.note_text_counter;
      TextView noteTextCounter = ViewBindings.findChildViewById(rootView, id);
      if (noteTextCounter == null) {
        break missingId;
      }

      id = R.id.snack_bar_view;
      CoordinatorLayout snackBarView = ViewBindings.findChildViewById(rootView, id);
      if (snackBarView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_et;
      EditText titleEt = ViewBindings.findChildViewById(rootView, id);
      if (titleEt == null) {
        break missingId;
      }

      id = R.id.title_text_counter;
      TextView titleTextCounter = ViewBindings.findChildViewById(rootView, id);
      if (titleTextCounter == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      LinearLayout toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout. bind on any other root
      // type throws ClassCastException, and only after all eleven lookups have succeeded.
      return new ActivityCreatePrivateNoteBinding((ConstraintLayout) rootView, back, bannerView,
          done, noInternetRootView, noteEt, noteTextCounter, snackBarView, title, titleEt,
          titleTextCounter, toolBar);
    }
    // getResourceName returns "package:type/entry". A missing done view therefore reports "Missing
    // required view with ID: com.dorberia.galleryvault:id/done".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
