package com.dorberia.galleryvault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorberia.galleryvault.R;

/** Binds the views of R.layout.activity_private_browser. */
public final class ActivityPrivateBrowserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final FrameLayout bannerAdView;

  @NonNull
  public final TextView close;

  @NonNull
  public final LinearLayout defaultPageOptions;

  @NonNull
  public final ImageView forwardButton;

  @NonNull
  public final TextView google;

  @NonNull
  public final TextView home;

  @NonNull
  public final TextView linkedIn;

  @NonNull
  public final CoordinatorLayout noInternetRootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView reloadButton;

  @NonNull
  public final TextView searchNow;

  @NonNull
  public final CoordinatorLayout snackBarView;

  @NonNull
  public final TextView spotify;

  @NonNull
  public final EditText urlEditText;

  @NonNull
  public final WebView webView;

  @NonNull
  public final TextView yahoo;

  private ActivityPrivateBrowserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull FrameLayout bannerAdView, @NonNull TextView close,
      @NonNull LinearLayout defaultPageOptions, @NonNull ImageView forwardButton,
      @NonNull TextView google, @NonNull TextView home, @NonNull TextView linkedIn,
      @NonNull CoordinatorLayout noInternetRootView, @NonNull ProgressBar progressBar,
      @NonNull ImageView reloadButton, @NonNull TextView searchNow,
      @NonNull CoordinatorLayout snackBarView, @NonNull TextView spotify,
      @NonNull EditText urlEditText, @NonNull WebView webView, @NonNull TextView yahoo) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bannerAdView = bannerAdView;
    this.close = close;
    this.defaultPageOptions = defaultPageOptions;
    this.forwardButton = forwardButton;
    this.google = google;
    this.home = home;
    this.linkedIn = linkedIn;
    this.noInternetRootView = noInternetRootView;
    this.progressBar = progressBar;
    this.reloadButton = reloadButton;
    this.searchNow = searchNow;
    this.snackBarView = snackBarView;
    this.spotify = spotify;
    this.urlEditText = urlEditText;
    this.webView = webView;
    this.yahoo = yahoo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivateBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivateBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_private_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivateBrowserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bannerAdView;
      FrameLayout bannerAdView = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdView == null) {
        break missingId;
      }

      id = R.id.close;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.default_page_options;
      LinearLayout defaultPageOptions = ViewBindings.findChildViewById(rootView, id);
      if (defaultPageOptions == null) {
        break missingId;
      }

      id = R.id.forwardButton;
      ImageView forwardButton = ViewBindings.findChildViewById(rootView, id);
      if (forwardButton == null) {
        break missingId;
      }

      id = R.id.google;
      TextView google = ViewBindings.findChildViewById(rootView, id);
      if (google == null) {
        break missingId;
      }

      id = R.id.home;
      TextView home = ViewBindings.findChildViewById(rootView, id);
      if (home == null) {
        break missingId;
      }

      id = R.id.linked_in;
      TextView linkedIn = ViewBindings.findChildViewById(rootView, id);
      if (linkedIn == null) {
        break missingId;
      }

      id = R.id.no_internet_root_view;
      CoordinatorLayout noInternetRootView = ViewBindings.findChildViewById(rootView, id);
      if (noInternetRootView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.reloadButton;
      ImageView reloadButton = ViewBindings.findChildViewById(rootView, id);
      if (reloadButton == null) {
        break missingId;
      }

      id = R.id.search_now;
      TextView searchNow = ViewBindings.findChildViewById(rootView, id);
      if (searchNow == null) {
        break missingId;
      }

      id = R.id.snack_bar_view;
      CoordinatorLayout snackBarView = ViewBindings.findChildViewById(rootView, id);
      if (snackBarView == null) {
        break missingId;
      }

      id = R.id.spotify;
      TextView spotify = ViewBindings.findChildViewById(rootView, id);
      if (spotify == null) {
        break missingId;
      }

      id = R.id.urlEditText;
      EditText urlEditText = ViewBindings.findChildViewById(rootView, id);
      if (urlEditText == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.yahoo;
      TextView yahoo = ViewBindings.findChildViewById(rootView, id);
      if (yahoo == null) {
        break missingId;
      }

      return new ActivityPrivateBrowserBinding((ConstraintLayout) rootView, backButton,
          bannerAdView, close, defaultPageOptions, forwardButton, google, home, linkedIn,
          noInternetRootView, progressBar, reloadButton, searchNow, snackBarView, spotify,
          urlEditText, webView, yahoo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
