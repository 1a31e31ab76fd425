/*
 * Binds the storage-subscription layout, whose only bound child is a FlowRecycler from the app's
 * views package. Both inflate overloads inflate R.layout.fragment_storage_subscription and pass
 * the root to bind. bind finds the single id and builds the binding.
 */
package com.dorberia.galleryvault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorberia.galleryvault.R;
import com.dorberia.galleryvault.views.FlowRecycler;

public final class FragmentStorageSubscriptionBinding implements ViewBinding {
    /**
     * Returned by getRoot; it must be the ConstraintLayout root that bind cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as the app's FlowRecycler, not a framework view, so the layout must declare that class
     * under R.id.recyclerView.
     */
    @NonNull
    public final FlowRecycler recyclerView;

    private FragmentStorageSubscriptionBinding(@NonNull ConstraintLayout rootView,
            @NonNull FlowRecycler recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentStorageSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStorageSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent only for layout params; attaching is done by the addView below,
        // which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_storage_subscription, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentStorageSubscriptionBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error message.
        int id;
        missingId: {
            id = R.id.recyclerView;
            // A view of another class under this id causes ClassCastException at this assignment
            // instead of a break.
            FlowRecycler recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the layout root is not a ConstraintLayout.
            return new FragmentStorageSubscriptionBinding((ConstraintLayout) rootView, recyclerView);
        }
        // The break is the only route here, so id is always R.id.recyclerView in this method.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
