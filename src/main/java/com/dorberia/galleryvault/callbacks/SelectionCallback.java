package com.dorberia.galleryvault.callbacks;

import com.dorberia.galleryvault.models.MediaModel;

import java.util.List;

/**
 * Receives the whole current selection after each change.
 */
public interface SelectionCallback {
    void onItemsSelected(List<MediaModel> selectedItems);
}
