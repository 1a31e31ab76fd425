package com.dorberia.galleryvault.callbacks;

/**
 * flag is the switch state for option rows, and row tap (true) versus options icon (false) for folders.
 */
public interface OnItemClickListener {
    void itemClick(String item, int position, boolean flag);
}
