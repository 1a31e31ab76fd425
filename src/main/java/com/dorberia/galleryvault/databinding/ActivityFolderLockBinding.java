/*
 * Gives typed access to the views of the activity_folder_lock layout. inflate builds the view tree
 * from that layout and hands its root to bind. bind looks up ten child views by ID one after
 * another and constructs the binding only if every lookup succeeds, so no instance holds a null
 * field. A layout lacking any of those IDs makes bind throw NullPointerException carrying the
 * missing resource name instead. All fields are final and are assigned once by the private
 * constructor.
 */
package com.dorberia.galleryvault.databinding;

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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorberia.galleryvault.R;

public final class ActivityFolderLockBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; it is the same view object that was passed to
   * bind, after the cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final FrameLayout bannerAd;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout lockAgainLL;

  @NonNull
  public final CoordinatorLayout noInternetRootView;

  @NonNull
  public final TextView removeAllPasswords;

  @NonNull
  public final CoordinatorLayout snackBarView;

  @NonNull
  public final TextView subTitleTextView;

  @NonNull
  public final ImageView title;

  @NonNull
  public final TextView titleTextView;

  private ActivityFolderLockBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull FrameLayout bannerAd, @NonNull ImageView imageView,
      @NonNull LinearLayout lockAgainLL, @NonNull CoordinatorLayout noInternetRootView,
      @NonNull TextView removeAllPasswords, @NonNull CoordinatorLayout snackBarView,
      @NonNull TextView subTitleTextView, @NonNull ImageView title,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.back = back;
    this.bannerAd = bannerAd;
    this.imageView = imageView;
    this.lockAgainLL = lockAgainLL;
    this.noInternetRootView = noInternetRootView;
    this.removeAllPasswords = removeAllPasswords;
    this.snackBarView = snackBarView;
    this.subTitleTextView = subTitleTextView;
    this.title = title;
    this.titleTextView = titleTextView;
  }

  /**
   * Returns the top-level view of the bound tree; every child field was found beneath it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFolderLockBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root comes back unattached and
    // without layout params derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFolderLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_folder_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFolderLockBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
    // Lookups run in field-name order, which decides the reported ID when more than one is absent.
    // With both imageView and title missing, the exception names imageView, the third lookup.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.banner_ad;
      FrameLayout bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.lockAgain_LL;
      LinearLayout lockAgainLL = ViewBindings.findChildViewById(rootView, id);
      if (lockAgainLL == null) {
        break missingId;
      }

      id = R.id.no_internet_root_view;
      CoordinatorLayout noInternetRootView = ViewBindings.findChildViewById(rootView, id);
      if (noInternetRootView == null) {
        break missingId;
      }

      id = R.id.remove_all_passwords;
      TextView removeAllPasswords = ViewBindings.findChildViewById(rootView, id);
      if (removeAllPasswords == null) {
        break missingId;
      }

      id = R.id.snack_bar_view;
      CoordinatorLayout snackBarView = ViewBindings.findChildViewById(rootView, id);
      if (snackBarView == null) {
        break missingId;
      }

      id = R.id.subTitleTextView;
      TextView subTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTextView == null) {
        break missingId;
      }

      id = R.id.title;
      // title is an ImageView in this layout. The field type must match the view class there, or
      // the assignment from findChildViewById throws ClassCastException.
      ImageView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new ActivityFolderLockBinding((ConstraintLayout) rootView, back, bannerAd, imageView,
          lockAgainLL, noInternetRootView, removeAllPasswords, snackBarView, subTitleTextView, title,
          titleTextView);
    }
    // For example, a layout without lockAgain_LL yields "Missing required view with ID:
    // com.dorberia.galleryvault:id/lockAgain_LL".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
