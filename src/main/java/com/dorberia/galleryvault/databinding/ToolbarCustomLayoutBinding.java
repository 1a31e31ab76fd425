/*
 * Builds or wraps the toolbar_custom_layout view tree and keeps typed references to its parts: a
 * CardView root, a toolbar with its navigation, title and search views, two frame containers, a
 * floating action menu, six floating action buttons and a nested header binding. Both inflate
 * overloads end in bind. bind resolves every id in a fixed order and fails on the first one it
 * cannot find. The private constructor only stores what bind collected, so each instance matches
 * exactly one inflated tree and holds no other state.
 */
package com.dorberia.galleryvault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.dorberia.galleryvault.R;

public final class ToolbarCustomLayoutBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; bind passes this same object in as cardviewContent too.
   */
  @NonNull
  private final androidx.cardview.widget.CardView rootView;

  @NonNull
  public final FloatingActionButton addFolder;

  @NonNull
  public final FrameLayout bannerAdView;

  @NonNull
  public final androidx.cardview.widget.CardView cardviewContent;

  @NonNull
  public final FrameLayout chooseMediaFragmentFL;

  /**
   * A nested binding over the header subtree, not a view; its views are reached through that
   * binding's own fields.
   */
  @NonNull
  public final HomeScreenContentBinding constraintHeaderRoot;

  @NonNull
  public final FloatingActionButton docFab;

  @NonNull
  public final FloatingActionMenu fabMainMenu;

  @NonNull
  public final ImageView getPro;

  @NonNull
  public final FloatingActionButton imageFab;

  @NonNull
  public final ImageView ivAds;

  @NonNull
  public final SearchView ivSearch;

  @NonNull
  public final FloatingActionButton musicFab;

  @NonNull
  public final ImageView navigationBtn;

  @NonNull
  public final TextView navigationTV;

  @NonNull
  public final FloatingActionButton takePhoto;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final FloatingActionButton videoFab;

  /**
   * Only bind calls this, passing references it has already null-checked; the constructor itself
   * checks nothing.
   */
  private ToolbarCustomLayoutBinding(@NonNull androidx.cardview.widget.CardView rootView,
      @NonNull FloatingActionButton addFolder, @NonNull FrameLayout bannerAdView,
      @NonNull androidx.cardview.widget.CardView cardviewContent,
      @NonNull FrameLayout chooseMediaFragmentFL,
      @NonNull HomeScreenContentBinding constraintHeaderRoot, @NonNull FloatingActionButton docFab,
      @NonNull FloatingActionMenu fabMainMenu, @NonNull ImageView getPro,
      @NonNull FloatingActionButton imageFab, @NonNull ImageView ivAds,
      @NonNull SearchView ivSearch, @NonNull FloatingActionButton musicFab,
      @NonNull ImageView navigationBtn, @NonNull TextView navigationTV,
      @NonNull FloatingActionButton takePhoto, @NonNull Toolbar toolBar,
      @NonNull FloatingActionButton videoFab) {
    this.rootView = rootView;
    this.addFolder = addFolder;
    this.bannerAdView = bannerAdView;
    this.cardviewContent = cardviewContent;
    this.chooseMediaFragmentFL = chooseMediaFragmentFL;
    this.constraintHeaderRoot = constraintHeaderRoot;
    this.docFab = docFab;
    this.fabMainMenu = fabMainMenu;
    this.getPro = getPro;
    this.imageFab = imageFab;
    this.ivAds = ivAds;
    this.ivSearch = ivSearch;
    this.musicFab = musicFab;
    this.navigationBtn = navigationBtn;
    this.navigationTV = navigationTV;
    this.takePhoto = takePhoto;
    this.toolBar = toolBar;
    this.videoFab = videoFab;
  }

  @Override
  @NonNull
  public androidx.cardview.widget.CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarCustomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarCustomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // kept false because inflate would otherwise return the parent instead of the layout root that
    // bind needs.
    View root = inflater.inflate(R.layout.toolbar_custom_layout, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarCustomLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup writes its id before searching, so a break leaves id naming the view that was
    // not found. Full success returns from inside the block, so the code after it runs only on a
    // miss.
    missingId: {
      id = R.id.add_folder;
      // The result is cast to the declared type on assignment, so a view of another class under
      // this id throws ClassCastException instead of breaking out.
      FloatingActionButton addFolder = ViewBindings.findChildViewById(rootView, id);
      if (addFolder == null) {
        break missingId;
      }

      id = R.id.banner_adView;
      FrameLayout bannerAdView = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdView == null) {
        break missingId;
      }

      // This is not a lookup; the root itself is cast here. A root that is not a CardView
      // therefore fails with ClassCastException rather than with the missing-view message.
      androidx.cardview.widget.CardView cardviewContent = (androidx.cardview.widget.CardView) rootView;

      id = R.id.chooseMediaFragment_FL;
      FrameLayout chooseMediaFragmentFL = ViewBindings.findChildViewById(rootView, id);
      if (chooseMediaFragmentFL == null) {
        break missingId;
      }

      id = R.id.constraint_header_root;
      // Fetched as a plain View because it is handed to HomeScreenContentBinding.bind rather than
      // stored directly.
      View constraintHeaderRoot = ViewBindings.findChildViewById(rootView, id);
      if (constraintHeaderRoot == null) {
        break missingId;
      }
      // This nested bind runs before doc_fab and the later ids are checked, so any exception it
      // throws propagates from here and the remaining lookups never run.
      HomeScreenContentBinding binding_constraintHeaderRoot = HomeScreenContentBinding.bind(constraintHeaderRoot);

      id = R.id.doc_fab;
      FloatingActionButton docFab = ViewBindings.findChildViewById(rootView, id);
      if (docFab == null) {
        break missingId;
      }

      id = R.id.fab_main_menu;
      FloatingActionMenu fabMainMenu = ViewBindings.findChildViewById(rootView, id);
      if (fabMainMenu == null) {
        break missingId;
      }

      id = R.id.get_pro;
      ImageView getPro = ViewBindings.findChildViewById(rootView, id);
      if (getPro == null) {
        break missingId;
      }

      id = R.id.image_fab;
      FloatingActionButton imageFab = ViewBindings.findChildViewById(rootView, id);
      if (imageFab == null) {
        break missingId;
      }

      id = R.id.iv_ads;
      ImageView ivAds = ViewBindings.findChildViewById(rootView, id);
      if (ivAds == null) {
        break missingId;
      }

      id = R.id.iv_search;
      SearchView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.music_fab;
      FloatingActionButton musicFab = ViewBindings.findChildViewById(rootView, id);
      if (musicFab == null) {
        break missingId;
      }

      id = R.id.navigation_btn;
      ImageView navigationBtn = ViewBindings.findChildViewById(rootView, id);
      if (navigationBtn == null) {
        break missingId;
      }

      id = R.id.navigation_TV;
      TextView navigationTV = ViewBindings.findChildViewById(rootView, id);
      if (navigationTV == null) {
        break missingId;
      }

      id = R.id.take_photo;
      FloatingActionButton takePhoto = ViewBindings.findChildViewById(rootView, id);
      if (takePhoto == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.video_fab;
      FloatingActionButton videoFab = ViewBindings.findChildViewById(rootView, id);
      if (videoFab == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field, so root and cardviewContent hold the
      // same CardView.
      return new ToolbarCustomLayoutBinding((androidx.cardview.widget.CardView) rootView, addFolder,
          bannerAdView, cardviewContent, chooseMediaFragmentFL, binding_constraintHeaderRoot,
          docFab, fabMainMenu, getPro, imageFab, ivAds, ivSearch, musicFab, navigationBtn,
          navigationTV, takePhoto, toolBar, videoFab);
    }
    // getResourceName turns the numeric id into its full package:id/entry name for the message. If
    // take_photo and tool_bar are both absent, only take_photo is reported, because it is searched
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned; the caller gets a NullPointerException that carries that
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
