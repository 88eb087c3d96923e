// Stand-in for the GDT SDK: a self-rendered video ad; binding its media view puts the placeholder there.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import adstub.Placeholder;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

import java.util.List;

public class NativeUnifiedADData {
    NativeADEventListener listener;

    public void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams logoParams, List<View> clickViews, List<View> customClickViews) {
    }

    public void bindMediaView(MediaView mediaView, VideoOption option, NativeADMediaListener mediaListener) {
        mediaView.addView(Placeholder.view(mediaView.getContext(), "GDT draw video ad", () -> {
            listener.onADExposed();
            mediaListener.onVideoStart();
        }, () -> listener.onADClicked(), mediaListener::onVideoCompleted, null));
    }

    public void setNativeAdEventListener(NativeADEventListener listener) {
        this.listener = listener;
    }
}
