// Stand-in for the Kuaishou SDK: the entry to the content page, a placeholder view that reports its tap.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

import adstub.Placeholder;

public class KsEntryElement {
    View view;

    public interface OnFeedClickListener {
        void handleFeedClick(int adType, int interactionType, View view);
    }

    public View getEntryView(Context context, OnFeedClickListener listener) {
        view = Placeholder.view(context, "Kuaishou content entry", () -> {
        }, () -> listener.handleFeedClick(0, 0, view), null, null);
        return view;
    }
}
