/*
 * Binds the updated_toolbar_custom_layout tree, whose root is a CardView, to twenty-six typed
 * fields. The fields cover a toolbar with a SearchView and several ImageViews, a RecyclerView, a
 * FrameLayout, a LinearLayout group with its own icon and TextViews, and FloatingActionButtons
 * with a FloatingActionMenu from the com.github.clans.fab library. The inflate overloads inflate
 * the layout and pass the root to bind. bind resolves twenty-five children by id one after another
 * and fills cardviewContent from the root itself. The first lookup that finds nothing ends the
 * build with a NullPointerException naming that id, so a returned binding has no null field.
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
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.dorberia.galleryvault.R;

public final class UpdatedToolbarCustomLayoutBinding implements ViewBinding {
  /**
   * The same object is also stored in cardviewContent by bind, so both names refer to one
   * CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FloatingActionButton addFolder;

  @NonNull
  public final ImageView back;

  /**
   * Not searched for by id: bind assigns the root here, because the layout's top-level CardView is
   * the element this field describes.
   */
  @NonNull
  public final CardView cardviewContent;

  @NonNull
  public final FrameLayout chooseMediaFragmentFL;

  @NonNull
  public final ImageView cloud;

  @NonNull
  public final FloatingActionButton docFab;

  @NonNull
  public final FloatingActionMenu fabMainMenu;

  @NonNull
  public final ImageView getPro;

  @NonNull
  public final ImageView gridOpt;

  @NonNull
  public final FloatingActionButton imageFab;

  @NonNull
  public final ImageView ivAds;

  @NonNull
  public final SearchView ivSearch;

  @NonNull
  public final ImageView listOpt;

  @NonNull
  public final FloatingActionButton musicFab;

  @NonNull
  public final TextView navigationTV;

  @NonNull
  public final RecyclerView rvFolders;

  @NonNull
  public final TextView syncUpgradePackage;

  @NonNull
  public final TextView syncViewStorage;

  @NonNull
  public final LinearLayout syncWarningContainer;

  @NonNull
  public final TextView syncWarningDescription;

  @NonNull
  public final ImageView syncWarningIcon;

  @NonNull
  public final TextView syncWarningTitle;

  @NonNull
  public final FloatingActionButton takePhoto;

  @NonNull
  public final FloatingActionButton takeVideo;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final FloatingActionButton videoFab;

  private UpdatedToolbarCustomLayoutBinding(@NonNull CardView rootView,
      @NonNull FloatingActionButton addFolder, @NonNull ImageView back,
      @NonNull CardView cardviewContent, @NonNull FrameLayout chooseMediaFragmentFL,
      @NonNull ImageView cloud, @NonNull FloatingActionButton docFab,
      @NonNull FloatingActionMenu fabMainMenu, @NonNull ImageView getPro,
      @NonNull ImageView gridOpt, @NonNull FloatingActionButton imageFab, @NonNull ImageView ivAds,
      @NonNull SearchView ivSearch, @NonNull ImageView listOpt,
      @NonNull FloatingActionButton musicFab, @NonNull TextView navigationTV,
      @NonNull RecyclerView rvFolders, @NonNull TextView syncUpgradePackage,
      @NonNull TextView syncViewStorage, @NonNull LinearLayout syncWarningContainer,
      @NonNull TextView syncWarningDescription, @NonNull ImageView syncWarningIcon,
      @NonNull TextView syncWarningTitle, @NonNull FloatingActionButton takePhoto,
      @NonNull FloatingActionButton takeVideo, @NonNull Toolbar toolBar,
      @NonNull FloatingActionButton videoFab) {
    this.rootView = rootView;
    this.addFolder = addFolder;
    this.back = back;
    this.cardviewContent = cardviewContent;
    this.chooseMediaFragmentFL = chooseMediaFragmentFL;
    this.cloud = cloud;
    this.docFab = docFab;
    this.fabMainMenu = fabMainMenu;
    this.getPro = getPro;
    this.gridOpt = gridOpt;
    this.imageFab = imageFab;
    this.ivAds = ivAds;
    this.ivSearch = ivSearch;
    this.listOpt = listOpt;
    this.musicFab = musicFab;
    this.navigationTV = navigationTV;
    this.rvFolders = rvFolders;
    this.syncUpgradePackage = syncUpgradePackage;
    this.syncViewStorage = syncViewStorage;
    this.syncWarningContainer = syncWarningContainer;
    this.syncWarningDescription = syncWarningDescription;
    this.syncWarningIcon = syncWarningIcon;
    this.syncWarningTitle = syncWarningTitle;
    this.takePhoto = takePhoto;
    this.takeVideo = takeVideo;
    this.toolBar = toolBar;
    this.videoFab = videoFab;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdatedToolbarCustomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdatedToolbarCustomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params for the root; attachment is done separately
    // by addView below.
    View root = inflater.inflate(R.layout.updated_toolbar_custom_layout, parent, false);
    // Requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdatedToolbarCustomLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id before calling findChildViewById, so a break out of this block
    // leaves id naming the first absent child. Later children are then never looked up, and only
    // that first id is reported.
    missingId: {
      id = R.id.add_folder;
      // findChildViewById is generic, so the assignment casts the result; a view with this id but
      // of another class throws ClassCastException instead of reaching the null check.
      FloatingActionButton addFolder = ViewBindings.findChildViewById(rootView, id);
      if (addFolder == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // Cast straight from rootView with no lookup and no change to id, so this step can never
      // cause a break; a non-CardView root fails here with ClassCastException.
      CardView cardviewContent = (CardView) rootView;

      id = R.id.chooseMediaFragment_FL;
      FrameLayout chooseMediaFragmentFL = ViewBindings.findChildViewById(rootView, id);
      if (chooseMediaFragmentFL == null) {
        break missingId;
      }

      id = R.id.cloud;
      ImageView cloud = ViewBindings.findChildViewById(rootView, id);
      if (cloud == null) {
        break missingId;
      }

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

      id = R.id.grid_opt;
      ImageView gridOpt = ViewBindings.findChildViewById(rootView, id);
      if (gridOpt == null) {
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
      // The androidx.appcompat SearchView is expected here; a platform android.widget.SearchView
      // under this id would fail the cast.
      SearchView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.list_opt;
      ImageView listOpt = ViewBindings.findChildViewById(rootView, id);
      if (listOpt == null) {
        break missingId;
      }

      id = R.id.music_fab;
      FloatingActionButton musicFab = ViewBindings.findChildViewById(rootView, id);
      if (musicFab == null) {
        break missingId;
      }

      id = R.id.navigation_TV;
      TextView navigationTV = ViewBindings.findChildViewById(rootView, id);
      if (navigationTV == null) {
        break missingId;
      }

      id = R.id.rv_folders;
      RecyclerView rvFolders = ViewBindings.findChildViewById(rootView, id);
      if (rvFolders == null) {
        break missingId;
      }

      id = R.id.sync_upgrade_package;
      TextView syncUpgradePackage = ViewBindings.findChildViewById(rootView, id);
      if (syncUpgradePackage == null) {
        break missingId;
      }

      id = R.id.sync_view_storage;
      TextView syncViewStorage = ViewBindings.findChildViewById(rootView, id);
      if (syncViewStorage == null) {
        break missingId;
      }

      id = R.id.sync_warning_container;
      LinearLayout syncWarningContainer = ViewBindings.findChildViewById(rootView, id);
      if (syncWarningContainer == null) {
        break missingId;
      }

      id = R.id.sync_warning_description;
      TextView syncWarningDescription = ViewBindings.findChildViewById(rootView, id);
      if (syncWarningDescription == null) {
        break missingId;
      }

      id = R.id.sync_warning_icon;
      ImageView syncWarningIcon = ViewBindings.findChildViewById(rootView, id);
      if (syncWarningIcon == null) {
        break missingId;
      }

      id = R.id.sync_warning_title;
      TextView syncWarningTitle = ViewBindings.findChildViewById(rootView, id);
      if (syncWarningTitle == null) {
        break missingId;
      }

      id = R.id.take_photo;
      FloatingActionButton takePhoto = ViewBindings.findChildViewById(rootView, id);
      if (takePhoto == null) {
        break missingId;
      }

      id = R.id.take_video;
      FloatingActionButton takeVideo = ViewBindings.findChildViewById(rootView, id);
      if (takeVideo == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      // This is the androidx.appcompat Toolbar, which does not extend android.widget.Toolbar, so
      // the layout must declare the appcompat class for this cast to pass.
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.video_fab;
      FloatingActionButton videoFab = ViewBindings.findChildViewById(rootView, id);
      if (videoFab == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order, since many share a type and a
      // swap would still compile; rootView goes in twice, once as the root and once as
      // cardviewContent.
      return new UpdatedToolbarCustomLayoutBinding((CardView) rootView, addFolder, back,
          cardviewContent, chooseMediaFragmentFL, cloud, docFab, fabMainMenu, getPro, gridOpt,
          imageFab, ivAds, ivSearch, listOpt, musicFab, navigationTV, rvFolders, syncUpgradePackage,
          syncViewStorage, syncWarningContainer, syncWarningDescription, syncWarningIcon,
          syncWarningTitle, takePhoto, takeVideo, toolBar, videoFab);
    }
    // Reached only through a break, when id holds the unresolved child's id; getResourceName
    // converts it into a readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
