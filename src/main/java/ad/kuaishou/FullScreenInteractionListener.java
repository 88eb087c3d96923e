/*
 * Receives playback callbacks for a shown full-screen video ad and posts each one as a task on the
 * owning FullScreenVideoListener's activity UI thread. Start, end, error, dismiss and click each
 * map to their own task, and each task reads ids and listeners back through videoListener.
 * onSkippedVideo has an empty body, so a skip reports nothing by itself; the close is reported
 * from onPageDismiss.
 */
package ad.kuaishou;

import com.kwad.sdk.api.KsFullScreenVideoAd;

public class FullScreenInteractionListener implements KsFullScreenVideoAd.FullScreenVideoAdInteractionListener {
    public final FullScreenVideoListener videoListener;

    public FullScreenInteractionListener(FullScreenVideoListener videoListener) {
        this.videoListener = videoListener;
    }

    /**
     * 当视频开始播放时回调
     */
    @Override
    public void onVideoPlayStart() {
        videoListener.activity.runOnUiThread(new FullScreenStartTask(this));
    }

    /**
     * 当视频播放完毕时回调
     */
    @Override
    public void onVideoPlayEnd() {
        videoListener.activity.runOnUiThread(new FullScreenPlayEndTask(this));
    }

    /**
     * 当视频播放出错时回调
     */
    @Override
    public void onVideoPlayError(int code, int extra) {
        videoListener.activity.runOnUiThread(new FullScreenPlayErrorTask(this, code, extra));
    }

    @Override
    public void onSkippedVideo() {

    }

    /**
     * 当视频播放页关闭时回调
     */
    @Override
    public void onPageDismiss() {
        videoListener.activity.runOnUiThread(new FullScreenCloseTask(this));
    }

    /**
     * 当视频播放页发生点击时回调
     */
    @Override
    public void onAdClicked() {
        videoListener.activity.runOnUiThread(new FullScreenClickTask(this));
    }
}
