// Stand-in for the iFlytek ad SDK: what a splash reports.
package com.iflytek.voiceads.listener;

import com.iflytek.voiceads.config.AdError;

public interface IFLYSplashListener {
    void onConfirm();

    void onCancel();

    void onAdFailed(AdError error);

    void onAdClick();

    void onAdSkip();

    void onAdTimeOver();

    void onAdExposure();

    void onAdLoaded();
}
