/*
 * Binds the album screen layout. It exposes a root ConstraintLayout, twenty child views and one
 * nested binding for an included music bottom sheet. Both inflate overloads inflate
 * R.layout.fragment_updated_album and pass the root to bind, which can also be given a view
 * inflated elsewhere. bind looks up the ids in a fixed order and stops at the first one that is
 * absent. For bottom_music_sheet, the view it finds is passed to MusicBottomSheetBinding.bind, and
 * that nested binding is stored in place of the raw view. The private constructor runs only after
 * every lookup succeeds.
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

public final class FragmentUpdatedAlbumBinding implements ViewBinding {
    /**
     * Private, exposed only through getRoot; it is the ConstraintLayout that bind cast and
     * searched.
     */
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
     * Holds a binding object, not a view. Its children are reached through this field's own
     * members, and its root view through its getRoot.
     */
    @NonNull
    public final MusicBottomSheetBinding bottomMusicSheet;

    @NonNull
    public final LinearLayout bottomNavCardView;

    @NonNull
    public final TextView breadCrumb;

    @NonNull
    public final HorizontalScrollView breadCrumbSv;

    /**
     * delete, move, rename, share and unhide are all LinearLayouts, so the layout must use that
     * class for each of these ids.
     */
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

    @NonNull
    public final ImageView viewTypeGrid;

    @NonNull
    public final ImageView viewTypeList;

    /**
     * Receives twenty views and one nested binding, all non-null by the time bind calls it; it
     * only assigns them.
     */
    private FragmentUpdatedAlbumBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView addItemsIV,
            @NonNull LinearLayout addItemsRL,
            @NonNull TextView addItemsTV,
            @NonNull RecyclerView albumRV,
            @NonNull TextView albumTitleTV,
            @NonNull ImageView backIV,
            @NonNull MusicBottomSheetBinding bottomMusicSheet,
            @NonNull LinearLayout bottomNavCardView,
            @NonNull TextView breadCrumb,
            @NonNull HorizontalScrollView breadCrumbSv,
            @NonNull LinearLayout delete,
            @NonNull FloatingActionButton moreFab,
            @NonNull LinearLayout move,
            @NonNull LinearLayout rename,
            @NonNull LinearLayout selectionBar,
            @NonNull LinearLayout share,
            @NonNull Toolbar toolBar,
            @NonNull LinearLayout unhide,
            @NonNull ImageView viewTypeGrid,
            @NonNull ImageView viewTypeList) {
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
        this.viewTypeGrid = viewTypeGrid;
        this.viewTypeList = viewTypeList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentUpdatedAlbumBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attach, so the returned root is detached with no
        // parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentUpdatedAlbumBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params during inflation, and attaching happens through
        // the addView below. attachToParent true with a null parent fails there.
        View root = inflater.inflate(R.layout.fragment_updated_album, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional addView, so a lookup failure leaves the root already inside
        // parent.
        return bind(root);
    }

    @NonNull
    public static FragmentUpdatedAlbumBinding bind(@NonNull View rootView) {
        // Each missing view breaks out with its id for the error message.
        int id;
        missingId: {
            // The lookups follow the constructor's parameter order. The first id that returns null
            // is the only one reported.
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
            // Found as a plain View first, so the null check and the reported id refer to the
            // include's root id inside this layout.
            View bottomMusicSheet = ViewBindings.findChildViewById(rootView, id);
            if (bottomMusicSheet == null) {
                break missingId;
            }
            // Runs only after the null check passes, so the nested bind never receives null. Any
            // exception it throws leaves this method unchanged, without reaching the message code
            // below.
            MusicBottomSheetBinding bindingBottomMusicSheet = MusicBottomSheetBinding.bind(bottomMusicSheet);

            // id is reassigned here, so a later failure reports this id rather than
            // bottom_music_sheet.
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
            // Typed as the Material FloatingActionButton, so a different class under more_fab
            // throws ClassCastException at this assignment.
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
            // Uses the appcompat Toolbar; a framework Toolbar under tool_bar fails the implicit
            // cast.
            Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
            if (toolBar == null) {
                break missingId;
            }

            id = R.id.unhide;
            LinearLayout unhide = ViewBindings.findChildViewById(rootView, id);
            if (unhide == null) {
                break missingId;
            }

            id = R.id.view_type_grid;
            ImageView viewTypeGrid = ViewBindings.findChildViewById(rootView, id);
            if (viewTypeGrid == null) {
                break missingId;
            }

            id = R.id.view_type_list;
            ImageView viewTypeList = ViewBindings.findChildViewById(rootView, id);
            if (viewTypeList == null) {
                break missingId;
            }

            // bindingBottomMusicSheet is passed, not the raw view, matching the constructor's
            // MusicBottomSheetBinding parameter. The root cast requires a ConstraintLayout.
            return new FragmentUpdatedAlbumBinding((ConstraintLayout) rootView, addItemsIV,
                    addItemsRL, addItemsTV, albumRV, albumTitleTV, backIV, bindingBottomMusicSheet,
                    bottomNavCardView, breadCrumb, breadCrumbSv, delete, moreFab, move, rename,
                    selectionBar, share, toolBar, unhide, viewTypeGrid, viewTypeList);
        }
        // Example: if every view through selection_bar resolves but share does not, id is
        // R.id.share, and the message ends with that resource's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
