/*
 * Callback contract for ad lifecycle events: load, show, click, video start, reward, skip, failure
 * and error reporting.
 */
package ad.loader;

public interface AdEventListener3 {
    void onLoad();

    void onError(String errCode,String errMsg);

    void onReward(String requestId);

    void onShow();

    void onClick();

    public void onAdSkip(String requestId);

    public void onAdFail(String requestId);

    void onVideoStart();

}
