package com.dorberia.galleryvault.callbacks;

public interface OnItemLongClickListener {
    void itemLongClick(String item, int position, boolean flag);
}
