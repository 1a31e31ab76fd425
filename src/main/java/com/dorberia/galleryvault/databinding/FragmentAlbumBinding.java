/*
 * Binds the fragment_album layout to typed final fields. Judged by the IDs it looks up, its
 * ConstraintLayout root holds a Toolbar, a RecyclerView, a HorizontalScrollView with a breadcrumb
 * TextView, a FloatingActionButton, several LinearLayout rows named for actions such as delete,
 * move, rename, share and unhide, and an included music bottom sheet. Both inflate overloads end
 * in bind, which walks eighteen IDs in a fixed order and wraps the included sheet in its own
 * MusicBottomSheetBinding along the way. Only after all lookups succeed does it call the private
 * constructor. A lookup returning null ends the walk with a NullPointerException naming that ID,
 * so a constructed binding has every field set.
 */
package com.dorberia.galleryvault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dorberia.galleryvault.R;

public final class FragmentAlbumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addItemsIV;

  @NonNull
  public final LinearLayout addItemsRL;

  @NonNull
  public final TextView addItemsTV;

  @NonNull
  public final RecyclerView albumRV;

  @NonNull
  public final TextView albumTitleTV;

  @NonNull
  public final ImageView backIV;

  /**
   * A nested binding built from the view found under bottom_music_sheet; the sheet's own children
   * are reached through it rather than through fields of this class.
   */
  @NonNull
  public final MusicBottomSheetBinding bottomMusicSheet;

  @NonNull
  public final LinearLayout bottomNavCardView;

  @NonNull
  public final TextView breadCrumb;

  @NonNull
  public final HorizontalScrollView breadCrumbSv;

  @NonNull
  public final LinearLayout delete;

  @NonNull
  public final FloatingActionButton moreFab;

  @NonNull
  public final LinearLayout move;

  @NonNull
  public final LinearLayout rename;

  @NonNull
  public final LinearLayout selectionBar;

  @NonNull
  public final LinearLayout share;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final LinearLayout unhide;

  /**
   * Only stores references. Every argument has already been checked non-null by bind, and the
   * constructor is private so bind is the only way in.
   */
  private FragmentAlbumBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView addItemsIV,
      @NonNull LinearLayout addItemsRL, @NonNull TextView addItemsTV, @NonNull RecyclerView albumRV,
      @NonNull TextView albumTitleTV, @NonNull ImageView backIV,
      @NonNull MusicBottomSheetBinding bottomMusicSheet,
      @NonNull LinearLayout bottomNavCardView, @NonNull TextView breadCrumb,
      @NonNull HorizontalScrollView breadCrumbSv, @NonNull LinearLayout delete,
      @NonNull FloatingActionButton moreFab, @NonNull LinearLayout move,
      @NonNull LinearLayout rename, @NonNull LinearLayout selectionBar,
      @NonNull LinearLayout share, @NonNull Toolbar toolBar, @NonNull LinearLayout unhide) {
    this.rootView = rootView;
    this.addItemsIV = addItemsIV;
    this.addItemsRL = addItemsRL;
    this.addItemsTV = addItemsTV;
    this.albumRV = albumRV;
    this.albumTitleTV = albumTitleTV;
    this.backIV = backIV;
    this.bottomMusicSheet = bottomMusicSheet;
    this.bottomNavCardView = bottomNavCardView;
    this.breadCrumb = breadCrumb;
    this.breadCrumbSv = breadCrumbSv;
    this.delete = delete;
    this.moreFab = moreFab;
    this.move = move;
    this.rename = rename;
    this.selectionBar = selectionBar;
    this.share = share;
    this.toolBar = toolBar;
    this.unhide = unhide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is returned unattached and without container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, and parent only shapes layout params.
    // Attaching happens in addView below, so the inflated root, not the parent, is always
    // returned.
    View root = inflater.inflate(R.layout.fragment_album, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlbumBinding bind(@NonNull View rootView) {
    // Each step records the ID being looked up so a missing view can be named in the exception.
    int id;
    // Lookups run in this fixed order and stop at the first absent ID. Only that ID is named, e.g.
    // "com.dorberia.galleryvault:id/addItems_IV".
    missingId: {
      id = R.id.addItems_IV;
      ImageView addItemsIV = ViewBindings.findChildViewById(rootView, id);
      if (addItemsIV == null) {
        break missingId;
      }

      id = R.id.addItems_RL;
      LinearLayout addItemsRL = ViewBindings.findChildViewById(rootView, id);
      if (addItemsRL == null) {
        break missingId;
      }

      id = R.id.addItems_TV;
      TextView addItemsTV = ViewBindings.findChildViewById(rootView, id);
      if (addItemsTV == null) {
        break missingId;
      }

      id = R.id.album_RV;
      RecyclerView albumRV = ViewBindings.findChildViewById(rootView, id);
      if (albumRV == null) {
        break missingId;
      }

      id = R.id.albumTitle_TV;
      TextView albumTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (albumTitleTV == null) {
        break missingId;
      }

      id = R.id.back_IV;
      ImageView backIV = ViewBindings.findChildViewById(rootView, id);
      if (backIV == null) {
        break missingId;
      }

      id = R.id.bottom_music_sheet;
      // Fetched as a plain View because only its presence is checked here; its contents are
      // resolved by the nested bind on the next step.
      View bottomMusicSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomMusicSheet == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything MusicBottomSheetBinding.bind throws
      // propagates from here and the later IDs are never searched.
      MusicBottomSheetBinding binding_bottomMusicSheet = MusicBottomSheetBinding.bind(bottomMusicSheet);

      id = R.id.bottomNav_cardView;
      LinearLayout bottomNavCardView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavCardView == null) {
        break missingId;
      }

      id = R.id.bread_crumb;
      TextView breadCrumb = ViewBindings.findChildViewById(rootView, id);
      if (breadCrumb == null) {
        break missingId;
      }

      id = R.id.bread_crumb_sv;
      HorizontalScrollView breadCrumbSv = ViewBindings.findChildViewById(rootView, id);
      if (breadCrumbSv == null) {
        break missingId;
      }

      id = R.id.delete;
      LinearLayout delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.more_fab;
      // The typed assignment casts the result, so a view under more_fab that is not a
      // FloatingActionButton raises ClassCastException here instead of the missing-view message.
      // The same holds for every typed lookup in this block.
      FloatingActionButton moreFab = ViewBindings.findChildViewById(rootView, id);
      if (moreFab == null) {
        break missingId;
      }

      id = R.id.move;
      LinearLayout move = ViewBindings.findChildViewById(rootView, id);
      if (move == null) {
        break missingId;
      }

      id = R.id.rename;
      LinearLayout rename = ViewBindings.findChildViewById(rootView, id);
      if (rename == null) {
        break missingId;
      }

      id = R.id.selection_bar;
      LinearLayout selectionBar = ViewBindings.findChildViewById(rootView, id);
      if (selectionBar == null) {
        break missingId;
      }

      id = R.id.share;
      LinearLayout share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      // Toolbar here is the androidx.appcompat class, so a view under tool_bar of another Toolbar
      // class fails the cast on this line.
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // Last lookup. If only unhide is absent, all seventeen earlier lookups and the nested sheet
      // bind have already run when the exception names unhide.
      id = R.id.unhide;
      LinearLayout unhide = ViewBindings.findChildViewById(rootView, id);
      if (unhide == null) {
        break missingId;
      }

      // The root view itself must be a ConstraintLayout; otherwise this cast throws
      // ClassCastException after every child was found.
      return new FragmentAlbumBinding((ConstraintLayout) rootView, addItemsIV, addItemsRL,
          addItemsTV, albumRV, albumTitleTV, backIV, binding_bottomMusicSheet, bottomNavCardView,
          breadCrumb, breadCrumbSv, delete, moreFab, move, rename, selectionBar, share, toolBar,
          unhide);
    }
    // id holds the ID of the lookup that broke out. It is bottom_music_sheet only when the sheet
    // view itself was absent, not when its nested bind threw.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
