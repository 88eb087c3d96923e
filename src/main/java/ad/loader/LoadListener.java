/*
 * A payload-free success-or-failure callback, separate from FailListener's single onFail.
 */
package ad.loader;

public interface LoadListener {
    void onLoaded();

    void onFailed();
}
