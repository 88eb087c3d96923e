/*
 * Empty marker interface; VideoScrollListener implements it and declares onItemChanged itself.
 */
package app.ads.scroll;

public interface ScrollCallback {
}
