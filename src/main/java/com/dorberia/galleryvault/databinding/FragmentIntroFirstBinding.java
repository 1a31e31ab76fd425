/*
 * Wraps the intro-first screen layout so callers get its root ConstraintLayout and five child
 * views as typed final fields, with no repeated lookups. Both inflate overloads inflate
 * R.layout.fragment_intro_first and pass the root to bind. bind can also be called directly on a
 * view inflated elsewhere. bind resolves each child by id in a fixed order and calls the private
 * constructor only when all five are found, so a built instance holds no null field.
 */
package com.dorberia.galleryvault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorberia.galleryvault.R;

public final class FragmentIntroFirstBinding implements ViewBinding {
    /**
     * Private and reached through getRoot, as ViewBinding requires; it is the same view that bind
     * searched for the five children.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ImageView img;

    @NonNull
    public final TextView intro;

    @NonNull
    public final LinearLayout textContainer;

    @NonNull
    public final TextView title;

    /**
     * Takes views that bind has already checked for null and does no checks of its own.
     */
    private FragmentIntroFirstBinding(@NonNull ConstraintLayout rootView,
            @NonNull Guideline guideline,
            @NonNull ImageView img,
            @NonNull TextView intro,
            @NonNull LinearLayout textContainer,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.guideline = guideline;
        this.img = img;
        this.intro = intro;
        this.textContainer = textContainer;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentIntroFirstBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a parent and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentIntroFirstBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build layout params from
        // parent without adding the view; adding is done separately below. If attachToParent is
        // true, parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.fragment_intro_first, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentIntroFirstBinding bind(@NonNull View rootView) {
        // Each missing view breaks out with its id for the error message.
        int id;
        missingId: {
            id = R.id.guideline;
            // The result goes into a typed local, so a view with this id but another class fails
            // with ClassCastException, not null.
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.img;
            ImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            id = R.id.intro;
            TextView intro = ViewBindings.findChildViewById(rootView, id);
            // Example: guideline and img are present but intro is absent. Control leaves the block
            // here with id still R.id.intro, and the exception names intro. Later ids are never
            // tried, so only the first absent view in this order is reported.
            if (intro == null) {
                break missingId;
            }

            id = R.id.text_container;
            LinearLayout textContainer = ViewBindings.findChildViewById(rootView, id);
            if (textContainer == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout; any other root type
            // throws ClassCastException here.
            return new FragmentIntroFirstBinding((ConstraintLayout) rootView, guideline, img,
                    intro, textContainer, title);
        }
        // Reached only through a break, so id holds the id whose lookup returned null.
        // getResourceName turns it into a readable package:type/name string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
