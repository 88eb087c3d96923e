// Stand-in for the Mintegral SDK: a banner view that fills itself with a placeholder when loaded.
package com.mintegral.msdk.out;

import android.content.Context;
import android.widget.FrameLayout;

import adstub.Placeholder;

public class MTGBannerView extends FrameLayout {
    String unitId;
    boolean closable;
    BannerAdListener listener;

    public MTGBannerView(Context context) {
        super(context);
    }

    /**
     * Size and placementId are dropped here; only unitId decides whether load fails.
     */
    public void init(BannerSize size, String placementId, String unitId) {
        this.unitId = unitId;
    }

    public void setAllowShowCloseBtn(boolean allow) {
        closable = allow;
    }

    public void setBannerAdListener(BannerAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        Placeholder.load(unitId, () -> listener.onLoadFailed("empty unit id"), () -> {
            removeAllViews();
            addView(Placeholder.view(getContext(), "Mintegral banner ad", listener::onLogImpression, listener::onClick, null,
                    closable ? listener::onCloseBanner : null));
            listener.onLoadSuccessed();
        });
    }

    public void release() {
        Placeholder.remove(this);
    }
}
