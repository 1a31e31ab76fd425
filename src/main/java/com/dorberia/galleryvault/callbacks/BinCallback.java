/*
 * Callback contract with two no-argument hooks, one for restoring and one for deleting.
 */
package com.dorberia.galleryvault.callbacks;

public interface BinCallback {
    void onRestore();
    void onDelete();
}
