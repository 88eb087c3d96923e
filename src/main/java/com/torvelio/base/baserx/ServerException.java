package com.torvelio.base.baserx;

/**
 * Checked exception carrying the server's message and its answer code, with no cause.
 */
public class ServerException extends Exception {
    public int code;

    public ServerException(String msg) {
        super(msg);
    }

    public ServerException(String msg, int code) {
        super(msg);
        this.code = code;
    }
}
