/*
 * No-argument failure callback, called by ExpressAdHandler when an ad load fails.
 */
package app.ads.listener;

public interface FailListener {
    void onFail();
}
