/*
 * Watches one native ad's video playback and acts only on errors, which call onDestroy on the
 * ViewInserter; the cache, start, pause, resume and complete callbacks do nothing.
 */
package ad.kuaishou;

import ad.loader.view.ViewInserter;

import com.qq.e.ads.nativ.express2.MediaEventListener;
import com.qq.e.ads.nativ.express2.NativeExpressADData2;

/**
 * 原生广告媒体监听器
 * 处理广点通原生广告的视频播放事件，包括缓存、开始、暂停、恢复、完成和错误
 * 当视频播放出错时，通知广告视图容器销毁广告
 */
public class NativeMediaListener implements MediaEventListener {
    
    public final ViewInserter callback;         // 广告视图容器
    public final NativeExpressADData2 adData;         // 广点通广告数据
    
    /**
     * 构造函数
     * 
     * @param callback 广告视图容器
     * @param adData 广点通广告数据
     */
    public NativeMediaListener(ViewInserter callback, NativeExpressADData2 adData) {
        this.callback = callback;
        this.adData = adData;
    }

    /**
     * 视频缓存事件处理方法
     * 当视频广告完成缓存时调用此方法
     */
    @Override
    public void onVideoCache() {
    }

    /**
     * 视频开始播放事件处理方法
     * 当视频广告开始播放时调用此方法
     */
    @Override
    public void onVideoStart() {

    }

    /**
     * 视频暂停事件处理方法
     * 当用户暂停了视频播放时调用此方法
     */
    @Override
    public void onVideoPause() {

    }

    /**
     * 视频播放错误事件处理方法
     * 当视频播放过程中发生错误时调用此方法
     */
    @Override
    public void onVideoError() {
        // 视频播放遇到错误时，销毁广告
        adData.getAdView();
        // No error detail reaches this callback, so nothing is logged or tracked before onDestroy.
        callback.onDestroy();
    }

    /**
     * 视频完成播放事件处理方法
     * 当视频广告播放完成时调用此方法
     */
    @Override
    public void onVideoComplete() {

    }

    /**
     * 视频恢复播放事件处理方法
     * 当暂停的视频继续播放时调用此方法
     */
    @Override
    public void onVideoResume() {
    }
}
