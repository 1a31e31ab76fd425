/*
 * Binds the private-camera bottom sheet layout, exposing its root ConstraintLayout and ten child
 * views as final fields: a RelativeLayout, a Switch, three ImageViews, a LinearLayout, three
 * TextViews and a plain View. Both inflate overloads inflate
 * R.layout.fragment_private_camera_bottom_sheet and always pass the result to bind. bind resolves
 * the ten ids in a fixed order and constructs the binding only once all are found. The id set and
 * field types are the same as in FragmentShakeCloseBottomSheetBinding; only the inflated layout
 * differs, so code written against one sheet's fields works on the other.
 */
package com.dorberia.galleryvault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorberia.galleryvault.R;

public final class FragmentPrivateCameraBottomSheetBinding implements ViewBinding {
    /**
     * Returned by getRoot. Because bind casts it, it is always the ConstraintLayout that the
     * children were found under.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The name is the id RelativeLayout_RL with its underscore removed, capital first letter kept.
     */
    @NonNull
    public final RelativeLayout RelativeLayoutRL;

    /**
     * A plain android.widget.Switch, so the view under disguise_switch must be that class or a
     * subclass of it.
     */
    @NonNull
    public final Switch disguiseSwitch;

    @NonNull
    public final ImageView iconIV;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final ImageView logoIV;

    @NonNull
    public final ImageView premLogo;

    @NonNull
    public final TextView premText;

    @NonNull
    public final TextView subTitleTextView;

    @NonNull
    public final TextView titleTextView;

    /**
     * Typed only as View, so callers must cast it before using any subclass methods.
     */
    @NonNull
    public final View view;

    /**
     * Every argument has already passed bind's null check; the constructor only stores them.
     */
    private FragmentPrivateCameraBottomSheetBinding(@NonNull ConstraintLayout rootView,
            @NonNull RelativeLayout RelativeLayoutRL,
            @NonNull Switch disguiseSwitch,
            @NonNull ImageView iconIV,
            @NonNull LinearLayout linearLayout,
            @NonNull ImageView logoIV,
            @NonNull ImageView premLogo,
            @NonNull TextView premText,
            @NonNull TextView subTitleTextView,
            @NonNull TextView titleTextView,
            @NonNull View view) {
        this.rootView = rootView;
        this.RelativeLayoutRL = RelativeLayoutRL;
        this.disguiseSwitch = disguiseSwitch;
        this.iconIV = iconIV;
        this.linearLayout = linearLayout;
        this.logoIV = logoIV;
        this.premLogo = premLogo;
        this.premText = premText;
        this.subTitleTextView = subTitleTextView;
        this.titleTextView = titleTextView;
        this.view = view;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPrivateCameraBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root gets no parent-derived layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPrivateCameraBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets the inflater use parent's layout params.
        // Attaching is a separate addView, which needs a non-null parent whenever attachToParent
        // is true.
        View root = inflater.inflate(R.layout.fragment_private_camera_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional addView, so if a lookup fails the root has already been
        // added to parent.
        return bind(root);
    }

    @NonNull
    public static FragmentPrivateCameraBottomSheetBinding bind(@NonNull View rootView) {
        // Each missing view breaks out with its id for the error message.
        int id;
        missingId: {
            // Lookups run in the constructor's parameter order. The order only decides which id is
            // reported when several views are absent.
            id = R.id.RelativeLayout_RL;
            RelativeLayout RelativeLayoutRL = ViewBindings.findChildViewById(rootView, id);
            if (RelativeLayoutRL == null) {
                break missingId;
            }

            id = R.id.disguise_switch;
            // Assigning to a Switch local inserts a cast, so a different widget under this id
            // throws ClassCastException rather than breaking out.
            Switch disguiseSwitch = ViewBindings.findChildViewById(rootView, id);
            if (disguiseSwitch == null) {
                break missingId;
            }

            id = R.id.icon_IV;
            ImageView iconIV = ViewBindings.findChildViewById(rootView, id);
            if (iconIV == null) {
                break missingId;
            }

            id = R.id.linearLayout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.logo_IV;
            ImageView logoIV = ViewBindings.findChildViewById(rootView, id);
            if (logoIV == null) {
                break missingId;
            }

            id = R.id.prem_logo;
            ImageView premLogo = ViewBindings.findChildViewById(rootView, id);
            if (premLogo == null) {
                break missingId;
            }

            id = R.id.prem_text;
            TextView premText = ViewBindings.findChildViewById(rootView, id);
            if (premText == null) {
                break missingId;
            }

            id = R.id.subTitleTextView;
            TextView subTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (subTitleTextView == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            id = R.id.view;
            // Because the local is typed View, any widget class under R.id.view is accepted.
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // The cast requires the sheet's root to be a ConstraintLayout, or ClassCastException
            // is thrown.
            return new FragmentPrivateCameraBottomSheetBinding((ConstraintLayout) rootView, RelativeLayoutRL, disguiseSwitch, iconIV, linearLayout, logoIV, premLogo, premText, subTitleTextView, titleTextView, view);
        }
        // Example: if all views through logo_IV are found but prem_logo is absent, id is
        // R.id.prem_logo, and its resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
