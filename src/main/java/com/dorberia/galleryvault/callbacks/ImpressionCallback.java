/*
 * Listener with three no-argument hooks for closing, removing ads and opening terms.
 */
package com.dorberia.galleryvault.callbacks;

public interface ImpressionCallback {
    void onClose();
    void onRemoveAds();
    void onTermsClick();
}
