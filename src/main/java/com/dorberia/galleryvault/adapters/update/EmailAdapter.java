/*
 * Shows a list of email entries and keeps exactly one of them marked with a selection icon. The
 * first bound row is selected automatically while nothing is selected, and tapping any row moves
 * the selection there. The selected icon view and its model are shared state: onMailSelected hides
 * the old icon before showing the new one, so only one is visible. getSelectedEmail returns the
 * last chosen model, or null before any row has been bound.
 */
package com.dorberia.galleryvault.adapters.update;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import com.dorberia.galleryvault.databinding.EmailItemBinding;
import com.dorberia.galleryvault.models.EmailModel;
import com.dorberia.pentabitessentials.views.AppsKitSDKRecyclerBaseViewBinding;

public class EmailAdapter extends ListAdapter<EmailModel, AppsKitSDKRecyclerBaseViewBinding> {

    /**
     * Icon of the currently selected row; null until the first selection, which is what triggers
     * auto-selecting row 0.
     */
    ImageView selected;

    EmailModel selectedModel;


    public EmailAdapter() {
        super(new EmailDiffUtils());
    }

    @NonNull
    @Override
    public AppsKitSDKRecyclerBaseViewBinding onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AppsKitSDKRecyclerBaseViewBinding(EmailItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AppsKitSDKRecyclerBaseViewBinding holder, int position) {
        EmailItemBinding b = (EmailItemBinding) holder.binding;
        EmailModel model = getItem(holder.getAbsoluteAdapterPosition());
        // Only position 0 is auto-selected, and only once, because after that selected is no
        // longer null.
        if (selected == null && holder.getAbsoluteAdapterPosition() == 0) {
            onMailSelected(b.selection,model);
        }
        b.email.setText(model.getMail());
        b.type.setText(model.getType());
        holder.itemView.setOnClickListener(view -> {
            onMailSelected(b.selection,model);
        });
    }

    /**
     * Hides the previous icon first, so selecting the same row twice leaves it visible.
     */
    private void onMailSelected(ImageView selected,EmailModel model) {
        this.selectedModel = model;
        if (this.selected != null){
            this.selected.setVisibility(View.INVISIBLE);
        }
        this.selected = selected;
        this.selected.setVisibility(View.VISIBLE);
    }

    public EmailModel getSelectedEmail() {
        return selectedModel;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returning the position as the view type gives every row its own type, so RecyclerView never
     * reuses one row's holder for another position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }


    static class EmailDiffUtils extends DiffUtil.ItemCallback<EmailModel> {
        @Override
        public boolean areItemsTheSame(@NonNull EmailModel oldItem, @NonNull EmailModel newItem) {
            // Items count as the same when their hash codes match, so distinct models with equal
            // hashes are treated as one item.
            return oldItem.hashCode() == newItem.hashCode();
        }

        @Override
        public boolean areContentsTheSame(@NonNull EmailModel oldItem, @NonNull EmailModel newItem) {
            // Contents compare by toString output, so a change shows only if it alters that
            // string.
            return oldItem.toString().equals(newItem.toString());
        }
    }
}
