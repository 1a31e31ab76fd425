package com.dorberia.pentabitessentials.views;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** A list row holding the view binding of its layout. */
public class AppsKitSDKRecyclerBaseViewBinding extends RecyclerView.ViewHolder {
    public final ViewBinding binding;

    public AppsKitSDKRecyclerBaseViewBinding(@NonNull ViewBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
