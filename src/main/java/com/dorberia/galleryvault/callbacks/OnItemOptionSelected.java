/*
 * Per-item action hooks keyed by a path string, plus onMoveList, which takes several selected
 * paths at once for a bulk move.
 */
package com.dorberia.galleryvault.callbacks;

import java.util.ArrayList;

public interface OnItemOptionSelected {
    void onUnHide(String path);

    void onDelete(String path);

    void onMove(String path);

    void onMoveList(ArrayList<String> selectedItems);

    void onRename(String path);

    void onSetPassword(String path);

    void onRemovePassword(String path);
}
