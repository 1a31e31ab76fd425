package com.dorberia.pentabitessentials.api.exceptions;

/** A request the server answered with an error; the message is the server's. */
public class ClientException extends Exception {
    public ClientException(String message) {
        super(message);
    }
}
