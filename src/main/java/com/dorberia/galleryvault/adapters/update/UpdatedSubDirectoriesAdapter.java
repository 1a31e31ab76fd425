/*
 * Displays a list of sections, each with a type heading, a divider and a nested RecyclerView of
 * media items. Every bind builds a fresh UpdatedAlbumsAdapter for the section and copies the
 * current activity, listeners, orientation, placeholder and options flag into it. The setters must
 * therefore run before rows are bound, or later binds pick up different values. Each nested
 * adapter is also stored in adapterMap under its section type, so callers can reach it through
 * getAdapterAt. Headings are hidden when setList receives a single section.
 */
package com.dorberia.galleryvault.adapters.update;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.dorberia.galleryvault.callbacks.OnFileOptionsSelectListener;
import com.dorberia.galleryvault.callbacks.OnItemLongClickListener;
import com.dorberia.galleryvault.callbacks.OnMediaItemSelected;
import com.dorberia.galleryvault.callbacks.SelectionCallback;
import com.dorberia.galleryvault.databinding.UpdatedSubDirectoriesItemViewBinding;
import com.dorberia.galleryvault.models.MediaModel;
import com.dorberia.galleryvault.models.SubDirectoriesModel;
import com.dorberia.galleryvault.utils.RecyclerOrientation;
import com.dorberia.galleryvault.utils.Utils;
import com.dorberia.galleryvault.utils.logs_manager.ScreenIDs;
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils;
import com.dorberia.pentabitessentials.views.AppsKitSDKRecyclerBaseViewBinding;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UpdatedSubDirectoriesAdapter extends ListAdapter<SubDirectoriesModel, AppsKitSDKRecyclerBaseViewBinding> {
    Activity activity;
    OnMediaItemSelected onMediaItemSelected;
    OnFileOptionsSelectListener fileOptionsSelectListener;
    SelectionCallback selectionCallback;
    OnItemLongClickListener onLongClickListener;

    /**
     * Must be set before binding: the switch in manageListLayoutManager throws
     * NullPointerException on a null value.
     */
    RecyclerOrientation orientation;

    /**
     * Passed unchanged to every nested adapter; it defaults to true.
     */
    boolean isOptionsAvailable = true;
    ScreenIDs placeholder;
    /**
     * True only when the last list given to setList had exactly one section.
     */
    boolean isHideSubDivision = false;
    /**
     * Keyed by section type, so two sections with the same type share one entry and the later bind
     * wins.
     */
    Map<String, RecyclerView.Adapter> adapterMap = new HashMap<>();


    public UpdatedSubDirectoriesAdapter() {
        super(new SubDirectoriesDiffUtils());
    }

    public void setList(List<SubDirectoriesModel> data) {
        // For example, one section hides the headings, while zero or two sections show them.
        isHideSubDivision = data.size() == 1;
        submitList(data);
    }

    public void setOptionsAvailable(boolean isOptionsAvailable) {
        this.isOptionsAvailable = isOptionsAvailable;
    }

    public void setPlaceholder(ScreenIDs placeholder) {
        this.placeholder = placeholder;
    }

    /**
     * Returns null for any type whose section has not been bound yet.
     */
    public RecyclerView.Adapter getAdapterAt(String type) {
        return adapterMap.get(type);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setOnItemClickListener(OnMediaItemSelected onMediaItemSelected) {
        this.onMediaItemSelected = onMediaItemSelected;
    }

    public void setFileOptionsSelectListener(OnFileOptionsSelectListener fileOptionsSelectListener) {
        this.fileOptionsSelectListener = fileOptionsSelectListener;
    }

    public void setOnLongClickListener(OnItemLongClickListener onLongClickListener) {
        this.onLongClickListener = onLongClickListener;
    }

    public void setOnItemSelectedListener(SelectionCallback selectionCallback) {
        this.selectionCallback = selectionCallback;
    }

    public void setOrientation(RecyclerOrientation orientation) {
        this.orientation = orientation;
    }

    @NonNull
    @Override
    public AppsKitSDKRecyclerBaseViewBinding onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AppsKitSDKRecyclerBaseViewBinding(UpdatedSubDirectoriesItemViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AppsKitSDKRecyclerBaseViewBinding holder, int position) {
        UpdatedSubDirectoriesItemViewBinding b = (UpdatedSubDirectoriesItemViewBinding) holder.binding;
        SubDirectoriesModel model = getItem(holder.getAbsoluteAdapterPosition());
        // Type text and divider line are shown only when there is more than one section.
        AppsKitSDKUtils.setVisibility(!isHideSubDivision, b.type, b.line);
        // The nested adapter is built first so the grid layout manager can receive it; "Files"
        // sections use 4 columns and all others use 3.
        manageListLayoutManager(b.albumRv, manageListAdapter(b.albumRv, model), model.getType().equals("Files") ? 4 : 3);
        b.noData.setText(model.getEmptyDataMsg());
        // The empty message shows when the section list is null or empty; otherwise it is GONE and
        // takes no space.
        b.noData.setVisibility(getVisibilityAgainstCondition(model.getList() == null || model.getList().isEmpty()));
        b.type.setText(model.getType());
    }

    /**
     * Only GRID and VERTICAL set a layout manager, and VERTICAL ignores spanCount; any other value
     * leaves the view's existing manager in place.
     */
    private void manageListLayoutManager(RecyclerView recyclerView, RecyclerView.Adapter adapter, int spanCount) {
        switch (orientation) {
            case GRID:
                recyclerView.setLayoutManager(Utils.Companion.getGridLayoutManager(recyclerView.getContext(), adapter, spanCount));
                break;
            case VERTICAL:
                recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
                break;
        }
    }

    private RecyclerView.Adapter manageListAdapter(RecyclerView recyclerView, SubDirectoriesModel model) {
        UpdatedAlbumsAdapter updatedAlbumsAdapter = new UpdatedAlbumsAdapter();
        updatedAlbumsAdapter.setActivity(activity);
        updatedAlbumsAdapter.setOrientation(orientation);
        updatedAlbumsAdapter.setOnItemClickListener(onMediaItemSelected);
        updatedAlbumsAdapter.setOnLongClickListener(onLongClickListener);
        updatedAlbumsAdapter.setOnFileOptionsSelectionListener(fileOptionsSelectListener);
        updatedAlbumsAdapter.setOnItemSelectedListener(selectionCallback);
        // A "Files" section switches the nested adapter into file mode, matching the 4-column grid
        // chosen above.
        updatedAlbumsAdapter.setIsFile(model.getType().equals("Files"));
        updatedAlbumsAdapter.setPlaceholder(placeholder);
        updatedAlbumsAdapter.setOptionsAvailable(isOptionsAvailable);
        // The list passes through getAdBufferedList with false and then through an unchecked cast
        // via List<?>, so element types are not checked here.
        updatedAlbumsAdapter.submitList((List<MediaModel>) (List<?>) Utils.Companion.getAdBufferedList(model.getList(), false));
        recyclerView.setAdapter(updatedAlbumsAdapter);
        // Replaces any adapter stored earlier for the same type, so getAdapterAt always returns
        // the most recent bind.
        adapterMap.put(model.getType(), updatedAlbumsAdapter);
        return updatedAlbumsAdapter;
    }


    private int getVisibilityAgainstCondition(boolean condition) {
        return condition ? View.VISIBLE : View.GONE;
    }

    static class SubDirectoriesDiffUtils extends DiffUtil.ItemCallback<SubDirectoriesModel> {
        @Override
        public boolean areItemsTheSame(@NonNull SubDirectoriesModel oldItem, @NonNull SubDirectoriesModel newItem) {
            // Sections match when their hash codes are equal.
            return oldItem.hashCode() == newItem.hashCode();
        }

        @Override
        public boolean areContentsTheSame(@NonNull SubDirectoriesModel oldItem, @NonNull SubDirectoriesModel newItem) {
            // Contents match when their toString output is equal.
            return oldItem.toString().equals(newItem.toString());
        }
    }
}
