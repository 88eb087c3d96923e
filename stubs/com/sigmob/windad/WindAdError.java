// Stand-in for the Sigmob SDK: the error a failed load reports.
package com.sigmob.windad;

public class WindAdError {
    final int errorCode;
    final String message;

    public WindAdError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
