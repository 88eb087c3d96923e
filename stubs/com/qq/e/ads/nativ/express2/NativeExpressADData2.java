// Stand-in for the GDT SDK: an express 2.0 feed ad whose view is a placeholder.
package com.qq.e.ads.nativ.express2;

import android.content.Context;
import android.view.View;

import adstub.Placeholder;

public class NativeExpressADData2 {
    final View view;
    AdEventListener listener;

    NativeExpressADData2(Context context) {
        view = Placeholder.view(context, "GDT feed ad", () -> listener.onExposed(), () -> listener.onClick(), null,
                () -> listener.onAdClosed());
    }

    public void render() {
        Placeholder.post(() -> listener.onRenderSuccess(), 0);
    }

    public View getAdView() {
        return view;
    }

    public void setAdEventListener(AdEventListener listener) {
        this.listener = listener;
    }

    /** The stand-in's ads are pictures: no video plays, so nothing is reported to it. */
    public void setMediaListener(MediaEventListener listener) {
    }

    public void destroy() {
        Placeholder.remove(view);
    }
}
