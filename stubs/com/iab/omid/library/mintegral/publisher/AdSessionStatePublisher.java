// Stand-in for the OMID library bundled with the Mintegral SDK: the session publisher's fields and web view, under the short names the code reads.
package com.iab.omid.library.mintegral.publisher;

import android.webkit.WebView;

import java.lang.ref.WeakReference;

public class AdSessionStatePublisher {
    /** The session's web view, held weakly. */
    public WeakReference<WebView> a = new WeakReference<>(null);
    /** The ad's last pushed state. */
    public a_2 d;
    /** When the last state was pushed. */
    public double e_4;

    public enum a_2 {
        AD_STATE_HIDDEN, AD_STATE_VISIBLE
    }

    public WebView e() {
        return a.get();
    }
}
