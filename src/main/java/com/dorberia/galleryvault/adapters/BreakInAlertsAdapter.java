/*
 * Shows a list of break-in alerts, one row per BreakInAlertModel with its PIN and time text. As a
 * ListAdapter it receives whole lists through submitList, and the nested item callback works out
 * which rows were added, moved or changed. It then inflates and binds only the rows that need it.
 */
package com.dorberia.galleryvault.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import com.dorberia.galleryvault.databinding.BreakInAlertItemBinding;
import com.dorberia.galleryvault.models.BreakInAlertModel;
import com.dorberia.pentabitessentials.views.AppsKitSDKRecyclerBaseViewBinding;

public class BreakInAlertsAdapter extends ListAdapter<BreakInAlertModel, AppsKitSDKRecyclerBaseViewBinding> {

    public BreakInAlertsAdapter() {
        super(new BreakInAlertDiffUtils());
    }

    @NonNull
    @Override
    public AppsKitSDKRecyclerBaseViewBinding onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated without being attached to parent, because RecyclerView adds the view
        // to the list itself.
        return new AppsKitSDKRecyclerBaseViewBinding(BreakInAlertItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AppsKitSDKRecyclerBaseViewBinding holder, int position) {
        BreakInAlertItemBinding binding = (BreakInAlertItemBinding) holder.binding;
        // The item is looked up by the holder's absolute position, not by the position argument.
        BreakInAlertModel model = getItem(holder.getAbsoluteAdapterPosition());
        binding.pin.setText(model.getPin());
        binding.date.setText(model.getTime());
    }

    /**
     * Two alerts count as the same row when their hashCode values match. For those rows, equal
     * toString output means no rebind is needed, so both checks depend on how BreakInAlertModel
     * defines these methods.
     */
    static class BreakInAlertDiffUtils extends DiffUtil.ItemCallback<BreakInAlertModel> {

        @Override
        public boolean areItemsTheSame(@NonNull BreakInAlertModel oldItem, @NonNull BreakInAlertModel newItem) {
            return oldItem.hashCode() == newItem.hashCode();
        }

        @Override
        public boolean areContentsTheSame(@NonNull BreakInAlertModel oldItem, @NonNull BreakInAlertModel newItem) {
            return oldItem.toString().equals(newItem.toString());
        }

    }
}
