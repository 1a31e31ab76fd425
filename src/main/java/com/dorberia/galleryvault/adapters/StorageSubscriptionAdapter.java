package com.dorberia.galleryvault.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import com.dorberia.galleryvault.databinding.StoragePackageListItemBinding;
import com.dorberia.galleryvault.models.StorageSubscriptionPackageModel;
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils;
import com.dorberia.pentabitessentials.views.AppsKitSDKRecyclerBaseViewBinding;

/**
 * Cloud storage packages of one billing period. The package centred in the FlowRecycler is shown
 * as selected; the others are dimmed.
 */
public class StorageSubscriptionAdapter extends ListAdapter<StorageSubscriptionPackageModel, AppsKitSDKRecyclerBaseViewBinding> {
    private int selectedPosition = -1;

    public StorageSubscriptionAdapter() {
        super(new DiffUtil.ItemCallback<StorageSubscriptionPackageModel>() {
            @Override
            public boolean areItemsTheSame(@NonNull StorageSubscriptionPackageModel oldItem, @NonNull StorageSubscriptionPackageModel newItem) {
                return oldItem.getId().equals(newItem.getId());
            }

            @Override
            public boolean areContentsTheSame(@NonNull StorageSubscriptionPackageModel oldItem, @NonNull StorageSubscriptionPackageModel newItem) {
                return oldItem.toString().equals(newItem.toString());
            }
        });
    }

    public void updateLayoutAsSelected(int position) {
        int old = selectedPosition;
        selectedPosition = position;
        if (old >= 0) notifyItemChanged(old);
        notifyItemChanged(position);
    }

    @NonNull
    @Override
    public AppsKitSDKRecyclerBaseViewBinding onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AppsKitSDKRecyclerBaseViewBinding(StoragePackageListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AppsKitSDKRecyclerBaseViewBinding holder, int position) {
        StoragePackageListItemBinding binding = (StoragePackageListItemBinding) holder.binding;
        StorageSubscriptionPackageModel item = getItem(position);
        binding.name.setText(item.getName());
        binding.storage.setText(item.getStorage() + " GB");
        binding.price.setText(item.getPrice());
        binding.timePeriod.setText(item.getTimePeriod());
        binding.discount.setText(item.getDiscount() + " %");
        AppsKitSDKUtils.setVisibility(!"0".equals(item.getDiscount()), binding.discount);
        AppsKitSDKUtils.setVisibility(item.isHasTrialOrOffer(), binding.trial);
        boolean selected = position == selectedPosition;
        binding.mainContainer.setSelected(selected);
        binding.mainContainer.setAlpha(selected ? 1f : 0.5f);
    }
}
