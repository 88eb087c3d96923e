/*
 * Carries a Context as an OaidCallback; OaidListener casts to it to store device ids.
 */
package app.ads.web;

import android.content.Context;

import app.ads.oaid.OaidListener;

public final class ContextHolder implements OaidListener.OaidCallback {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
