/*
 * IOException with a fixed message, thrown by the request interceptor when offline.
 */
package com.dorberia.galleryvault.api.exceptions;

import java.io.IOException;

public class NoConnectivityException extends IOException {
    @Override
    public String getMessage() {
        return "No internet connection";
    }
}
