// Stand-in for the iFlytek ad SDK: the error a failed load reports.
package com.iflytek.voiceads.config;

public class AdError {
    final int errorCode;
    final String message;

    public AdError(int errorCode, String message) {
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
