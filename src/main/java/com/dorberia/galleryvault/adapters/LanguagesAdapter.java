/*
 * Lists languages with a flag and a name and marks the one chosen. selectedLanguage holds the
 * chosen code, which callers read through getSelectedLanguage. This adapter does not save the
 * code. selectedLanguageIv points at the check view currently shown. A tap can then hide the old
 * mark and show the new one without a rebind. The bind path and the click path both keep that
 * reference in step as rows are recycled.
 */
package com.dorberia.galleryvault.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import com.bumptech.glide.Glide;
import com.dorberia.galleryvault.databinding.LanguagesLayoutItemBinding;
import com.dorberia.galleryvault.models.LanguagesModel;
import com.dorberia.pentabitessentials.pref_manager.AppsKitSDKPreferencesManager;
import com.dorberia.pentabitessentials.views.AppsKitSDKRecyclerBaseViewBinding;

public class LanguagesAdapter extends ListAdapter<LanguagesModel, AppsKitSDKRecyclerBaseViewBinding> {

    /**
     * Check view of the row that is marked now. It is null before that row is bound, or after its
     * view has been rebound to another language.
     */
    ImageView selectedLanguageIv = null;
    /**
     * Starts from the saved CURRENT_LANGUAGE (default "en"), as the mark does, and changes when a row is tapped.
     */
    String selectedLanguage = AppsKitSDKPreferencesManager.getInstance().getStringPreferences("CURRENT_LANGUAGE", "en");

    public LanguagesAdapter() {
        super(new LanguageModelDiffUtils());
    }

    @NonNull
    @Override
    public AppsKitSDKRecyclerBaseViewBinding onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AppsKitSDKRecyclerBaseViewBinding(LanguagesLayoutItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AppsKitSDKRecyclerBaseViewBinding holder, int position) {
        LanguagesLayoutItemBinding itemBinding = (LanguagesLayoutItemBinding) holder.binding;
        LanguagesModel model = getItem(holder.getAdapterPosition());
        itemBinding.name.setText(model.getName());
        // The icon is passed as an Integer, which Glide loads as a drawable resource id.
        Glide.with(itemBinding.flag.getContext()).load(Integer.valueOf(model.getIcon())).into(itemBinding.flag);
        // The row matching selectedLanguage (saved CURRENT_LANGUAGE code at start, default "en") is marked;
        // every other row is cleared, since rows are recycled.
        if (selectedLanguage.equals(model.getCode())) {
            selectedLanguageIv = itemBinding.select;
            selectedLanguageIv.setVisibility(View.VISIBLE);
        } else {
            itemBinding.select.setVisibility(View.INVISIBLE);
            // This recycled view held the mark but now shows another language. The reference is
            // dropped so a later tap does not hide a mark on the wrong row.
            if (selectedLanguageIv == itemBinding.select) {
                selectedLanguageIv = null;
            }
        }
        holder.itemView.setOnClickListener(view -> {
            // The code is stored before the views are updated, so a later rebind of this row keeps
            // it marked.
            selectedLanguage = model.getCode();
            onLanguageSelected(itemBinding.select);
        });
    }

    /**
     * Example: the en row is marked and the user taps fr. The en check becomes INVISIBLE, the fr
     * check becomes VISIBLE, and selectedLanguageIv now points at the fr view. INVISIBLE keeps the
     * space the check takes in the row.
     */
    private void onLanguageSelected(ImageView newSelection) {
        if (selectedLanguageIv != null) {
            selectedLanguageIv.setVisibility(View.INVISIBLE);
        }
        selectedLanguageIv = newSelection;
        selectedLanguageIv.setVisibility(View.VISIBLE);
    }

    /**
     * Returns the code of the last tapped row. If no row was tapped, it returns the saved value or
     * the en default.
     */
    public String getSelectedLanguage() {
        return selectedLanguage;
    }

    /**
     * Rows match by hashCode and need no rebind when toString output is equal, so both checks
     * follow LanguagesModel's own definitions.
     */
    static class LanguageModelDiffUtils extends DiffUtil.ItemCallback<LanguagesModel> {

        @Override
        public boolean areItemsTheSame(@NonNull LanguagesModel oldItem, @NonNull LanguagesModel newItem) {
            return oldItem.hashCode() == newItem.hashCode();
        }

        @Override
        public boolean areContentsTheSame(@NonNull LanguagesModel oldItem, @NonNull LanguagesModel newItem) {
            return oldItem.toString().equals(newItem.toString());
        }
    }
}
