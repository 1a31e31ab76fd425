/*
 * Binds the profile-options layout, giving typed access to its root ConstraintLayout plus a back
 * ImageView, a RecyclerView, a title TextView and an appcompat Toolbar. Both inflate overloads
 * inflate R.layout.fragment_profile_options and pass the root to bind. bind looks up the four ids
 * in order and builds the instance only when each one resolves.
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

public final class FragmentProfileOptionsBinding implements ViewBinding {
    /**
     * The view bind searched; returned unchanged by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView backIV;

    /**
     * Only the RecyclerView is bound here; any adapter or layout manager must be set by the
     * caller.
     */
    @NonNull
    public final RecyclerView cardRecyclerView;

    @NonNull
    public final TextView settingTitleTV;

    @NonNull
    public final Toolbar toolBar;

    private FragmentProfileOptionsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView backIV,
            @NonNull RecyclerView cardRecyclerView,
            @NonNull TextView settingTitleTV,
            @NonNull Toolbar toolBar) {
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
    public static FragmentProfileOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProfileOptionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied through a separate addView below rather than passed to the
        // inflater. A true value with a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_profile_options, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentProfileOptionsBinding bind(@NonNull View rootView) {
        // Each missing view breaks out with its id for the error message.
        int id;
        missingId: {
            // The first id checked. If it is absent, the message names back_IV even if later views
            // are also absent.
            id = R.id.back_IV;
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
            // The local is androidx.appcompat.widget.Toolbar, so a framework
            // android.widget.Toolbar under this id throws ClassCastException at this assignment.
            Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
            if (toolBar == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast to succeed.
            return new FragmentProfileOptionsBinding((ConstraintLayout) rootView, backIV,
                    cardRecyclerView, settingTitleTV, toolBar);
        }
        // id still holds the id of the lookup that broke out of the block, so the message names
        // exactly that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
