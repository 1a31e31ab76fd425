/*
 * Single-method listener that hands the chosen MediaModel to whoever handles a file option.
 */
package com.dorberia.galleryvault.callbacks;

import com.dorberia.galleryvault.models.MediaModel;

public interface OnFileOptionsSelectListener {
    void onFileOptionSelected(MediaModel mediaModel);
}
