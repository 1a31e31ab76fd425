/*
 * Shows private notes, each row with a title and note text. A tap on the row and a tap on its
 * delete button each go through a DebounceClickListener with its own tag. They reach
 * OnPrivateNoteSelected through separate methods. The callback is optional: it is null-checked
 * before each call, so rows still bind and just ignore taps when none is set. Row changes are
 * found by comparing hashCode and toString.
 */
package com.dorberia.galleryvault.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import com.dorberia.galleryvault.databinding.PrivateNoteItemBinding;
import com.dorberia.galleryvault.models.PrivateNote;
import com.dorberia.galleryvault.utils.DebounceClickListener;
import com.dorberia.pentabitessentials.views.AppsKitSDKRecyclerBaseViewBinding;

public class PrivateNotesAdapter extends ListAdapter<PrivateNote, AppsKitSDKRecyclerBaseViewBinding> {

    /**
     * May stay null. Taps are then ignored rather than failing.
     */
    OnPrivateNoteSelected callback;

    public PrivateNotesAdapter() {
        super(new PrivateNotesModelDiffUtils());
    }

    public void setCallback(OnPrivateNoteSelected callback) {
        this.callback = callback;
    }

    @NonNull
    @Override
    public AppsKitSDKRecyclerBaseViewBinding onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AppsKitSDKRecyclerBaseViewBinding(PrivateNoteItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AppsKitSDKRecyclerBaseViewBinding holder, int position) {
        PrivateNoteItemBinding binding = (PrivateNoteItemBinding) holder.binding;
        // The note captured here is the one handed to both callbacks, so a tap reports the note
        // this row was last bound to.
        PrivateNote model = getItem(holder.getAdapterPosition());
        binding.title.setText(model.getTitle());
        binding.note.setText(model.getNote());
        binding.main.setOnClickListener(new DebounceClickListener("PrivateNote") {
            @Override
            public void onDebouncedClick(View view) {
                if (callback != null) {
                    callback.onPrivateNoteSelected(model);
                }
            }
        });
        binding.delete.setOnClickListener(new DebounceClickListener("DeleteNote") {
            @Override
            public void onDebouncedClick(View view) {
                if (callback != null) {
                    callback.onDeleteClicked(model);
                }
            }
        });
    }

    /**
     * Notes are the same item when their hashCode values match, and unchanged when their toString
     * output is equal. Both checks depend on PrivateNote's definitions.
     */
    static class PrivateNotesModelDiffUtils extends DiffUtil.ItemCallback<PrivateNote> {

        @Override
        public boolean areItemsTheSame(@NonNull PrivateNote oldItem, @NonNull PrivateNote newItem) {
            return oldItem.hashCode() == newItem.hashCode();
        }

        @Override
        public boolean areContentsTheSame(@NonNull PrivateNote oldItem, @NonNull PrivateNote newItem) {
            return oldItem.toString().equals(newItem.toString());
        }

    }

    /**
     * Opening and deleting are separate hooks, and each receives the bound PrivateNote.
     */
    public interface OnPrivateNoteSelected {
        void onPrivateNoteSelected(PrivateNote privateNote);

        void onDeleteClicked(PrivateNote privateNote);
    }
}
