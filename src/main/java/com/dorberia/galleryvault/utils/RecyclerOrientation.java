/*
 * Layout choices for a list: grid, vertical or horizontal.
 */
package com.dorberia.galleryvault.utils;

public enum RecyclerOrientation {
    GRID,
    VERTICAL,
    HORIZONTAL
}
