/*
 * Checked exception whose getMessage returns exactly the message given at construction.
 */
package com.dorberia.galleryvault.api.exceptions;

public class ClientException extends Exception {

    final String msg;

    public ClientException(String msg) {
        this.msg = msg;
    }

    @Override
    public String getMessage() {
        return msg;
    }
}
