package com.torvelio.base.baserx;

/**
 * Checked exception carrying only a message, with no cause.
 */
public class ServerException extends Exception {

    public ServerException(String msg) {
        super(msg);
    }
}
