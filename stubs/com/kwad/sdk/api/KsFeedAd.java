// Stand-in for the Kuaishou SDK: a feed ad whose view is a placeholder.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

import adstub.Placeholder;

public class KsFeedAd {
    AdInteractionListener listener;
    View view;

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onDislikeClicked();
    }

    /** The same view on every call. */
    public View getFeedView(Context context) {
        if (view == null) view = Placeholder.view(context, "Kuaishou feed ad", () -> listener.onAdShow(),
                () -> listener.onAdClicked(), null, () -> listener.onDislikeClicked());
        return view;
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }
}
