// Stand-in for the Kuaishou SDK: a draw video ad whose view is a placeholder that plays for a countdown.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

import adstub.Placeholder;

public class KsDrawAd {
    AdInteractionListener listener;
    View view;

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onVideoPlayStart();

        void onVideoPlayError();

        void onVideoPlayEnd();

        void onVideoPlayResume();

        void onVideoPlayPause();
    }

    /** The same view on every call. */
    public View getDrawView(Context context) {
        // Pause, resume and play errors are never reported here, though the SDK's player reports
        // them.
        if (view == null) view = Placeholder.view(context, "Kuaishou draw video ad", () -> {
            listener.onAdShow();
            listener.onVideoPlayStart();
        }, () -> listener.onAdClicked(), () -> listener.onVideoPlayEnd(), null);
        return view;
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }
}
