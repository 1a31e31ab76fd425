/*
 * IOException with a fixed message; the request interceptor rethrows every failure as this type.
 */
package com.dorberia.galleryvault.api.exceptions;

import java.io.IOException;

public class UnstableInternetException extends IOException {
    @Override
    public String getMessage() {
        return "Check your internet connection; server connection failed.";
    }
}
