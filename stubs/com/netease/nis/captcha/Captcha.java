// Stand-in for NetEase Yidun captcha's Captcha: every check passes, with a validate value made from the captcha id.
package com.netease.nis.captcha;

import android.os.Handler;
import android.os.Looper;

public final class Captcha {
    private static final Captcha INSTANCE = new Captcha();
    private CaptchaConfiguration configuration;

    public enum CloseType {
        VERIFY_SUCCESS_CLOSE
    }

    public static Captcha getInstance() {
        return INSTANCE;
    }

    public Captcha init(CaptchaConfiguration config) {
        configuration = config;
        return this;
    }

    /** As after a solved check: onReady, onValidate, then onClose, later on the main thread. */
    public void validate() {
        final CaptchaConfiguration config = configuration;
        new Handler(Looper.getMainLooper()).post(() -> {
            config.listener.onReady();
            config.listener.onValidate("true", "validate_" + config.captchaId, "");
            config.listener.onClose(CloseType.VERIFY_SUCCESS_CLOSE);
        });
    }
}
