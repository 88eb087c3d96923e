// Stand-in for the iFlytek ad SDK: what a banner reports.
package com.iflytek.voiceads.listener;

import com.iflytek.voiceads.config.AdError;

public interface IFLYAdListener {
    void onConfirm();

    void onCancel();

    void onAdFailed(AdError error);

    void onAdClick();

    void onAdReceive();

    void onAdClose();

    void onAdExposure();
}
