/*
 * Reports a selected MediaModel with its position, and whether a long press rather than a tap
 * triggered it.
 */
package com.dorberia.galleryvault.callbacks;

import com.dorberia.galleryvault.models.MediaModel;

public interface OnMediaItemSelected {
    void itemClick(MediaModel mediaModel, int pos, boolean fromLongPress);
}
