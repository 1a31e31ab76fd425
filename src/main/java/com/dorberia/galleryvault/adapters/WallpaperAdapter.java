/*
 * Shows wallpapers given as strings, each loaded by Glide into a center-cropped tile with rounded
 * corners. A debounced tap passes the row's string to OnWallpaperSelected. List changes are found
 * by comparing strings: the same hashCode means the same item, and equals decides whether the row
 * needs a rebind.
 */
package com.dorberia.galleryvault.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.dorberia.galleryvault.R;
import com.dorberia.galleryvault.application.MyApplication;
import com.dorberia.galleryvault.databinding.WallpaperItemBinding;
import com.dorberia.galleryvault.utils.DebounceClickListener;
import com.dorberia.pentabitessentials.views.AppsKitSDKRecyclerBaseViewBinding;

public class WallpaperAdapter extends ListAdapter<String, AppsKitSDKRecyclerBaseViewBinding> {

    /**
     * Must be set before the first tap, since the click handler calls it without a null check.
     */
    OnWallpaperSelected callback;

    public WallpaperAdapter() {
        super(new StringModelDiffUtils());
    }

    public void setCallback(OnWallpaperSelected callback) {
        this.callback = callback;
    }

    @NonNull
    @Override
    public AppsKitSDKRecyclerBaseViewBinding onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AppsKitSDKRecyclerBaseViewBinding(WallpaperItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AppsKitSDKRecyclerBaseViewBinding holder, int position) {
        WallpaperItemBinding binding = (WallpaperItemBinding) holder.binding;
        String model = getItem(holder.getAdapterPosition());
        // Glide is bound to the application context, so the load is not tied to the screen's
        // lifecycle. The placeholder shows until the image arrives, and the 40 px corner radius
        // matches DisplayImageFromFileAdapter.
        Glide.with(MyApplication.Companion.getInstance()).load(model).
                centerCrop().transform(new CenterCrop(), new RoundedCorners(40))
                .placeholder(R.drawable.placeholder_image).into(binding.wallpaper);
        binding.wallpaper.setOnClickListener(new DebounceClickListener("select_wallpaper") {
            @Override
            public void onDebouncedClick(View view) {
                // Passes the same string used to load the tile.
                callback.onWallpaperSelected(model);
            }
        });
    }

    static class StringModelDiffUtils extends DiffUtil.ItemCallback<String> {

        @Override
        public boolean areItemsTheSame(@NonNull String oldItem, @NonNull String newItem) {
            // Two different strings with the same hash would count as one item. equals then finds
            // them different, and the row is rebound.
            return oldItem.hashCode() == newItem.hashCode();
        }

        @Override
        public boolean areContentsTheSame(@NonNull String oldItem, @NonNull String newItem) {
            return oldItem.equals(newItem);
        }

    }

    /**
     * The wallpaperName argument is the item string itself, exactly as loaded into the tile.
     */
    public interface OnWallpaperSelected {
        void onWallpaperSelected(String wallpaperName);
    }
}
