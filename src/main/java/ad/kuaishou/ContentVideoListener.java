/*
 * Handles playback callbacks for the content-page video feed that KuaishouAdLoader.loadContentPage
 * registers. The start, pause, resume and completion handlers each read the item's position into a
 * local and go no further. The error handler has an empty body, so none of these callbacks tracks
 * anything or calls a listener.
 */
package ad.kuaishou;

import com.kwad.sdk.api.KsContentPage;

/**
 * 快手信息流播放监听
 */
public class ContentVideoListener implements KsContentPage.VideoListener {

    /**
     * 当数据项开始播放时回调
     */
    @Override
    public void onVideoPlayStart(KsContentPage.ContentItem contentItem) {
        int position = contentItem.position;
    }

    /**
     * 当数据项停止播放时回调
     */
    @Override
    public void onVideoPlayPaused(KsContentPage.ContentItem contentItem) {
        int position = contentItem.position;
    }

    /**
     * 当从暂停状态恢复播放时回调
     */
    @Override
    public void onVideoPlayResume(KsContentPage.ContentItem contentItem) {
        int position = contentItem.position;
    }

    /**
     * 当数据项完成播放时回调
     */
    @Override
    public void onVideoPlayCompleted(KsContentPage.ContentItem contentItem) {
        int position = contentItem.position;
    }

    /**
     * 当播放发生错误时回调
     */
    @Override
    public void onVideoPlayError(KsContentPage.ContentItem contentItem, int what, int extra) {

    }
}
