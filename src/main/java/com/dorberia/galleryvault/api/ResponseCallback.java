/*
 * Reports either success with a message and result object, or failure with a message.
 */
package com.dorberia.galleryvault.api;

public interface ResponseCallback {
    void onSuccess(String message,Object o);
    void onFailure(String message);
}
