// Stand-in for the GDT SDK: an express feed ad, a view holding a placeholder.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

import adstub.Placeholder;

public class NativeExpressADView extends FrameLayout {
    final NativeExpressAD.NativeExpressADListener listener;

    NativeExpressADView(Context context, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
        addView(Placeholder.view(context, "GDT feed ad", () -> listener.onADExposure(this),
                () -> listener.onADClicked(this), null, () -> listener.onADClosed(this)));
    }

    /** What the ad holds; the stand-in's ads are pictures, never videos. */
    public static class AdData {
        /** 1: a picture (2 would be a video). */
        public int getAdPatternType() {
            return 1;
        }
    }

    public AdData getBoundData() {
        return new AdData();
    }

    public void render() {
        Placeholder.post(() -> listener.onRenderSuccess(this), 0);
    }

    /** No video plays here, so nothing is reported to it. */
    public void setMediaListener(NativeExpressMediaListener listener) {
    }

    public void destroy() {
        Placeholder.remove(this);
    }
}
