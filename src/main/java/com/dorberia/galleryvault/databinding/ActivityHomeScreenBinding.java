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
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;

import com.dorberia.galleryvault.R;

/** Binds the views of R.layout.activity_home_screen. */
public final class ActivityHomeScreenBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final TextView add;

  @NonNull
  public final ImageView background;

  @NonNull
  public final FrameLayout bannerAdView;

  @NonNull
  public final TextView browser;

  @NonNull
  public final TextView camera;

  @NonNull
  public final TextView date;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final TextView getPro;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final FrameLayout moreOptionsContainer;

  @NonNull
  public final NavigationView navigation;

  @NonNull
  public final CoordinatorLayout noInternetRootView;

  @NonNull
  public final HomeOperationsOptionsDialogBinding opts;

  @NonNull
  public final TextView privateCloud;

  @NonNull
  public final TextView privateFolder;

  @NonNull
  public final TextView privateNotes;

  @NonNull
  public final TextView removeAds;

  @NonNull
  public final ImageView search;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final LinearLayout setAccount;

  @NonNull
  public final TextView setUp;

  @NonNull
  public final TextView settings;

  @NonNull
  public final CoordinatorLayout snackBarView;

  @NonNull
  public final TextView time;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView trashBin;

  @NonNull
  public final TextView wallpaper;

  private ActivityHomeScreenBinding(@NonNull DrawerLayout rootView, @NonNull TextView add,
      @NonNull ImageView background, @NonNull FrameLayout bannerAdView, @NonNull TextView browser,
      @NonNull TextView camera, @NonNull TextView date, @NonNull DrawerLayout drawerLayout,
      @NonNull TextView getPro, @NonNull ImageView menuIcon,
      @NonNull FrameLayout moreOptionsContainer, @NonNull NavigationView navigation,
      @NonNull CoordinatorLayout noInternetRootView,
      @NonNull HomeOperationsOptionsDialogBinding opts, @NonNull TextView privateCloud,
      @NonNull TextView privateFolder, @NonNull TextView privateNotes, @NonNull TextView removeAds,
      @NonNull ImageView search, @NonNull EditText searchEt, @NonNull LinearLayout setAccount,
      @NonNull TextView setUp, @NonNull TextView settings, @NonNull CoordinatorLayout snackBarView,
      @NonNull TextView time, @NonNull Toolbar toolBar, @NonNull TextView trashBin,
      @NonNull TextView wallpaper) {
    this.rootView = rootView;
    this.add = add;
    this.background = background;
    this.bannerAdView = bannerAdView;
    this.browser = browser;
    this.camera = camera;
    this.date = date;
    this.drawerLayout = drawerLayout;
    this.getPro = getPro;
    this.menuIcon = menuIcon;
    this.moreOptionsContainer = moreOptionsContainer;
    this.navigation = navigation;
    this.noInternetRootView = noInternetRootView;
    this.opts = opts;
    this.privateCloud = privateCloud;
    this.privateFolder = privateFolder;
    this.privateNotes = privateNotes;
    this.removeAds = removeAds;
    this.search = search;
    this.searchEt = searchEt;
    this.setAccount = setAccount;
    this.setUp = setUp;
    this.settings = settings;
    this.snackBarView = snackBarView;
    this.time = time;
    this.toolBar = toolBar;
    this.trashBin = trashBin;
    this.wallpaper = wallpaper;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_home_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.add;
      TextView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.bannerAdView;
      FrameLayout bannerAdView = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdView == null) {
        break missingId;
      }

      id = R.id.browser;
      TextView browser = ViewBindings.findChildViewById(rootView, id);
      if (browser == null) {
        break missingId;
      }

      id = R.id.camera;
      TextView camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.get_pro;
      TextView getPro = ViewBindings.findChildViewById(rootView, id);
      if (getPro == null) {
        break missingId;
      }

      id = R.id.menu_icon;
      ImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.moreOptionsContainer;
      FrameLayout moreOptionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (moreOptionsContainer == null) {
        break missingId;
      }

      id = R.id.navigation;
      NavigationView navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.no_internet_root_view;
      CoordinatorLayout noInternetRootView = ViewBindings.findChildViewById(rootView, id);
      if (noInternetRootView == null) {
        break missingId;
      }

      id = R.id.opts;
      View opts = ViewBindings.findChildViewById(rootView, id);
      if (opts == null) {
        break missingId;
      }
      HomeOperationsOptionsDialogBinding binding_opts = HomeOperationsOptionsDialogBinding.bind(opts);

      id = R.id.private_cloud;
      TextView privateCloud = ViewBindings.findChildViewById(rootView, id);
      if (privateCloud == null) {
        break missingId;
      }

      id = R.id.private_folder;
      TextView privateFolder = ViewBindings.findChildViewById(rootView, id);
      if (privateFolder == null) {
        break missingId;
      }

      id = R.id.private_notes;
      TextView privateNotes = ViewBindings.findChildViewById(rootView, id);
      if (privateNotes == null) {
        break missingId;
      }

      id = R.id.removeAds;
      TextView removeAds = ViewBindings.findChildViewById(rootView, id);
      if (removeAds == null) {
        break missingId;
      }

      id = R.id.search;
      ImageView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.search_et;
      EditText searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.setAccount;
      LinearLayout setAccount = ViewBindings.findChildViewById(rootView, id);
      if (setAccount == null) {
        break missingId;
      }

      id = R.id.setUp;
      TextView setUp = ViewBindings.findChildViewById(rootView, id);
      if (setUp == null) {
        break missingId;
      }

      id = R.id.settings;
      TextView settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.snack_bar_view;
      CoordinatorLayout snackBarView = ViewBindings.findChildViewById(rootView, id);
      if (snackBarView == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.trash_bin;
      TextView trashBin = ViewBindings.findChildViewById(rootView, id);
      if (trashBin == null) {
        break missingId;
      }

      id = R.id.wallpaper;
      TextView wallpaper = ViewBindings.findChildViewById(rootView, id);
      if (wallpaper == null) {
        break missingId;
      }

      DrawerLayout drawerLayout = (DrawerLayout) rootView;
      return new ActivityHomeScreenBinding((DrawerLayout) rootView, add, background, bannerAdView,
          browser, camera, date, drawerLayout, getPro, menuIcon, moreOptionsContainer, navigation,
          noInternetRootView, binding_opts, privateCloud, privateFolder, privateNotes, removeAds,
          search, searchEt, setAccount, setUp, settings, snackBarView, time, toolBar, trashBin,
          wallpaper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
