/*
 * Binds the shake-close bottom sheet layout: a root ConstraintLayout and ten children, namely a
 * RelativeLayout, a Switch, three ImageViews, a LinearLayout, three TextViews and a plain View.
 * Both inflate overloads inflate R.layout.fragment_shake_close_bottom_sheet and hand the root to
 * bind. bind resolves the children in a fixed order and builds the instance only when none is
 * null. Field names, types and ids are the same as in FragmentPrivateCameraBottomSheetBinding, so
 * the two sheets can be driven by the same field accesses.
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

public final class FragmentShakeCloseBottomSheetBinding implements ViewBinding {
    /**
     * Private and returned only through getRoot; it is the ConstraintLayout that bind cast and
     * searched.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The name comes from the id RelativeLayout_RL with the underscore dropped.
     */
    @NonNull
    public final RelativeLayout RelativeLayoutRL;

    /**
     * Typed as android.widget.Switch, so the layout must put that class or a subclass under
     * disguise_switch.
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
     * Declared as View, so it carries no widget-specific methods without a cast.
     */
    @NonNull
    public final View view;

    /**
     * Only stores its arguments; bind has already rejected null for each one.
     */
    private FragmentShakeCloseBottomSheetBinding(@NonNull ConstraintLayout rootView,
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
    public static FragmentShakeCloseBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the caller must add getRoot to a
        // hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentShakeCloseBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater sees parent only to build layout params; the attach flag is handled by the
        // addView that follows. parent must be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_shake_close_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Any failure in bind happens after the root may already be attached to parent.
        return bind(root);
    }

    @NonNull
    public static FragmentShakeCloseBottomSheetBinding bind(@NonNull View rootView) {
        // Each missing view breaks out with its id for the error message.
        int id;
        missingId: {
            // The ten lookups run in constructor-parameter order, and the first null ends the
            // search.
            id = R.id.RelativeLayout_RL;
            RelativeLayout RelativeLayoutRL = ViewBindings.findChildViewById(rootView, id);
            if (RelativeLayoutRL == null) {
                break missingId;
            }

            id = R.id.disguise_switch;
            // A different widget type under this id fails with ClassCastException at the
            // assignment, not with the missing-view message.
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
            // Any view class is accepted here because the local is typed View.
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout.
            return new FragmentShakeCloseBottomSheetBinding((ConstraintLayout) rootView, RelativeLayoutRL, disguiseSwitch, iconIV, linearLayout, logoIV, premLogo, premText, subTitleTextView, titleTextView, view);
        }
        // Example: if titleTextView resolves but view does not, id is R.id.view and the message
        // ends with that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
