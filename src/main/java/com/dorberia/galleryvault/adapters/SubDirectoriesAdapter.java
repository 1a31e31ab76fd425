/*
 * Shows sections, each a SubDirectoriesModel with a type title, an empty-state message and a
 * nested RecyclerView. Each bind builds a new AlbumsAdapter for that section. It passes down the
 * activity, orientation, listeners and options flag, submits the model's list, and records the
 * child in adapterMap under the section type. Setters only reach children bound after they are
 * called, so they belong before submitList. orientation must be set before binding, because
 * switching on a null enum throws NullPointerException.
 */
package com.dorberia.galleryvault.adapters;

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
import com.dorberia.galleryvault.databinding.SubDirectoriesItemViewBinding;
import com.dorberia.galleryvault.models.SubDirectoriesModel;
import com.dorberia.galleryvault.utils.RecyclerOrientation;
import com.dorberia.galleryvault.utils.Utils;
import com.dorberia.pentabitessentials.views.AppsKitSDKRecyclerBaseViewBinding;

import java.util.HashMap;
import java.util.Map;

public class SubDirectoriesAdapter extends ListAdapter<SubDirectoriesModel, AppsKitSDKRecyclerBaseViewBinding> {
    OnMediaItemSelected onMediaItemSelected;
    OnFileOptionsSelectListener fileOptionsSelectListener;
    OnItemLongClickListener onLongClickListener;
    SelectionCallback selectionCallback;
    RecyclerOrientation orientation;
    Activity activity;
    /**
     * Defaults to true. It is copied into each child adapter at bind time.
     */
    boolean isOptionsAvailable = true;
    /**
     * One child adapter per section type. A rebind, or a second section with the same type,
     * replaces the entry, so the most recently bound adapter wins.
     */
    Map<String, RecyclerView.Adapter> adapterMap = new HashMap<>();

    public SubDirectoriesAdapter() {
        super(new SubDirectoriesDiffUtils());
    }

    public void setOptionsAvailable(boolean optionsAvailable) {
        isOptionsAvailable = optionsAvailable;
    }

    /**
     * Returns null for a type whose section has not been bound yet.
     */
    public RecyclerView.Adapter getAdapterAt(String type) {
        return adapterMap.get(type);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setOnItemClickListener(OnMediaItemSelected onItemClickListener) {
        this.onMediaItemSelected = onItemClickListener;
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
        return new AppsKitSDKRecyclerBaseViewBinding(SubDirectoriesItemViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AppsKitSDKRecyclerBaseViewBinding holder, int position) {
        SubDirectoriesItemViewBinding binding = (SubDirectoriesItemViewBinding) holder.binding;
        SubDirectoriesModel model = getItem(holder.getAbsoluteAdapterPosition());
        // Example: a Files section gets 4 grid columns and any other type gets 3. The count is not
        // used when orientation is VERTICAL.
        int spanCount = model.getType().equals("Files") ? 4 : 3;
        // The child adapter is created first because the grid layout manager is built with it.
        RecyclerView.Adapter adapter = manageListAdapter(binding.albumRv, model);
        manageListLayoutManager(binding.albumRv, adapter, spanCount);
        binding.noData.setText(model.getEmptyDataMsg());
        // The empty message is shown when the list is null or empty, and is removed from the
        // layout otherwise.
        binding.noData.setVisibility(getVisibilityAgainstCondition(model.getList() == null || model.getList().isEmpty()));
        binding.type.setText(model.getType());
    }

    private void manageListLayoutManager(RecyclerView recyclerView, RecyclerView.Adapter adapter, int spanCount) {
        // Any other orientation value leaves the layout manager the view already has.
        switch (orientation) {
            case GRID:
                recyclerView.setLayoutManager(Utils.Companion.getGridLayoutManager(recyclerView.getContext(), adapter, spanCount));
                break;
            case VERTICAL:
                recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
                break;
        }
    }

    /**
     * Makes a new child each time, so a rebind drops the previous child's state, such as its
     * selections, unless the listeners keep it.
     */
    private RecyclerView.Adapter manageListAdapter(RecyclerView recyclerView, SubDirectoriesModel model) {
        AlbumsAdapter albumsAdapter = new AlbumsAdapter();
        albumsAdapter.setActivity(activity);
        albumsAdapter.setOrientation(orientation);
        albumsAdapter.setOnItemClickListener(onMediaItemSelected);
        albumsAdapter.setOnLongClickListener(onLongClickListener);
        albumsAdapter.setOnFileOptionsSelectionListener(fileOptionsSelectListener);
        albumsAdapter.setOnItemSelectedListener(selectionCallback);
        // Only the exact, case-sensitive type Files marks items as files, the same test that picks
        // 4 columns.
        albumsAdapter.setIsFile(model.getType().equals("Files"));
        albumsAdapter.setOptionsAvailable(isOptionsAvailable);
        albumsAdapter.submitList(model.getList());
        recyclerView.setAdapter(albumsAdapter);
        adapterMap.put(model.getType(), albumsAdapter);
        return albumsAdapter;
    }

    private int getVisibilityAgainstCondition(boolean condition) {
        // GONE rather than INVISIBLE, so a hidden message takes no space.
        return condition ? View.VISIBLE : View.GONE;
    }

    /**
     * Sections match by hashCode and need no rebind when toString output is equal. A change only
     * inside the nested list rebinds the row if it changes that output.
     */
    static class SubDirectoriesDiffUtils extends DiffUtil.ItemCallback<SubDirectoriesModel> {

        @Override
        public boolean areItemsTheSame(@NonNull SubDirectoriesModel oldItem, @NonNull SubDirectoriesModel newItem) {
            return oldItem.hashCode() == newItem.hashCode();
        }

        @Override
        public boolean areContentsTheSame(@NonNull SubDirectoriesModel oldItem, @NonNull SubDirectoriesModel newItem) {
            return oldItem.toString().equals(newItem.toString());
        }

    }
}
