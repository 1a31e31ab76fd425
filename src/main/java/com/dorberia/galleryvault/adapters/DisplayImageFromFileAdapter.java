/*
 * Shows image file paths with Glide and lets the user open one image or pick several. setList
 * replaces the paths and clears any selection. A plain tap calls onImageSelected while nothing is
 * selected; once anything is selected, taps toggle selection instead. A long press toggles a
 * selection and sets isFirstClick, so the click from the same touch is ignored. Each change to
 * selectedItems is reported through onMultipleSelections. setList and setCallback must both be
 * called before the list is shown and touched, since lst and callback are used without null
 * checks.
 */
package com.dorberia.galleryvault.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.dorberia.galleryvault.R;
import com.dorberia.galleryvault.application.MyApplication;
import com.dorberia.galleryvault.databinding.DisplayImageItemBinding;
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils;
import com.dorberia.pentabitessentials.views.AppsKitSDKRecyclerBaseViewBinding;

import java.util.ArrayList;
import java.util.List;

public class DisplayImageFromFileAdapter extends RecyclerView.Adapter<AppsKitSDKRecyclerBaseViewBinding> {

    List<String> lst;
    /**
     * Glide options shared by every row: center-crop, then corners rounded with a 40 px radius,
     * built once in the constructor.
     */
    RequestOptions requestOptions = new RequestOptions();
    ImageActions callback;
    /**
     * Holds selected paths and compares them by String equality. If the same path appears twice in
     * lst, both rows share one selection state and both show the mark.
     */
    List<String> selectedItems = new ArrayList<>();
    /**
     * Set when a long press toggles a selection, so the click from that same touch can be
     * skipped.
     */
    boolean isFirstClick = false;

    public DisplayImageFromFileAdapter() {
        requestOptions = requestOptions.transform(new CenterCrop(), new RoundedCorners(40));
    }

    public void setList(List<String> lst) {
        this.lst = lst;
        // Old selections refer to the previous list's paths, so they are dropped with it.
        selectedItems.clear();
        notifyDataSetChanged();
    }

    public void setCallback(ImageActions callback) {
        this.callback = callback;
    }

    @NonNull
    @Override
    public AppsKitSDKRecyclerBaseViewBinding onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new AppsKitSDKRecyclerBaseViewBinding(DisplayImageItemBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AppsKitSDKRecyclerBaseViewBinding holder, int position) {
        DisplayImageItemBinding itemBinding = (DisplayImageItemBinding) holder.binding;
        String path = lst.get(holder.getAdapterPosition());
        Glide.with(MyApplication.Companion.getInstance())
                .load(path)
                .centerCrop()
                .apply(requestOptions).placeholder(R.drawable.placeholder_image)
                .into(itemBinding.image);
        // Recycled views keep the last row's state, so each bind sets the check mark again from
        // selectedItems.
        AppsKitSDKUtils.setVisibility(selectedItems.contains(path), itemBinding.select);
        itemBinding.image.setOnClickListener(view -> {
            // Example: a long press on A adds A and sets isFirstClick to true. The click from that
            // same touch is skipped and clears the flag. A later tap on B finds one item selected
            // and adds B, and a tap on A then removes it.
            if (selectedItems.size() > 0 || isFirstClick) {
                // The long-press listener returns false, so that touch also delivers a click.
                // Skipping it here keeps the long-press toggle from being undone at once.
                if (!isFirstClick)
                    manageSelection(path, itemBinding.select);
            } else {
                callback.onImageSelected(path);
            }
            // Cleared after each click, so only the click right after a long press is skipped.
            isFirstClick = false;
        });

        itemBinding.image.setOnLongClickListener(view -> {
            manageSelection(path, itemBinding.select);
            isFirstClick = true;
            return false;
        });
    }


    /**
     * Returns the live list rather than a copy, so callers see later toggles, and any change they
     * make alters the adapter's selection.
     */
    public List<String> getSelectedItems() {
        return selectedItems;
    }

    private void manageSelection(String path, ImageView imageView) {
        if (selectedItems.contains(path)) {
            selectedItems.remove(path);
            imageView.setVisibility(View.GONE);
        } else {
            selectedItems.add(path);
            imageView.setVisibility(View.VISIBLE);
            isFirstClick = (selectedItems.size() == 1);
        }
        // Passes true while at least one path remains selected, and false once the last one is
        // removed.
        callback.onMultipleSelections(!selectedItems.isEmpty());
    }

    @Override
    public int getItemCount() {
        return lst.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Each position is its own view type, so a holder is only reused for the position it was
     * created for.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Hooks for the host. onImageSelected fires for a tap outside selection mode, and
     * onMultipleSelections fires after each toggle.
     */
    public interface ImageActions {
        void onImageSelected(String path);

        void onMultipleSelections(boolean dataAvailable);
    }
}
