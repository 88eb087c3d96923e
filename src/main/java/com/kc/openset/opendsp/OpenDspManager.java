/*
 * Entry point for OpenDsp ads. initSdk starts the SDK, and each show method first tracks a request
 * event with its format code, then hands the slot id and a new per-request listener to the
 * matching SDK singleton. That listener carries the activity, the request and advert ids and the
 * caller's listeners, and turns later SDK callbacks into tracking calls and caller callbacks.
 * Format codes are 0 splash, 1 banner, 2 insert, 3 full screen, 4 reward and 5 information.
 */
package com.kc.openset.opendsp;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import androidx.core.content.FileProvider;

import com.kc.openset.OSETListener;
import com.od.OpenDsp;
import com.od.banner.ODBannerView;
import com.od.dialog.ODInsertView;
import com.od.information.ODInformation;
import com.od.reward.ODFullScreenVideo;
import com.od.reward.ODRewardVideo;
import com.od.splash.ODSplash;

import ad.loader.AdEventListener3;
import ad.kuaishou.OpenDspInfoListener;
import app.ads.listener.FailListener;
import ad.loader.view.ViewInserter;
import app.util.AppUtils;

import java.io.File;

public class OpenDspManager {

    /**
     * Builds the authority as package name plus .odfileprovider, e.g. com.app.odfileprovider for
     * package com.app, and asks FileProvider for a Uri of filePath. Any exception from that call
     * is logged under the initError tag and gives false. Otherwise the result is true and the Uri
     * is discarded.
     */
    public boolean checkFileProvider(Context context, File filePath){
        try {
            FileProvider.getUriForFile(context,context.getPackageName()+".odfileprovider",filePath);
        }catch (Exception e){
            Log.e("initError","请检查dsp需要配置的odfileprovider是否正确");
            return false;
        }
        return true;
    }

    /**
     * Initialises the SDK with appId and then switches on its debug flag. It must run before any
     * show method uses the SDK singletons.
     */
    public void initSdk(Context context, String appId){
        OpenDsp.init(context,appId);
        OpenDsp.setIsDebug(true);
        Log.d("osetInit", "初始化adx完成");
    }


    /**
     * Created lazily by getInstance on the first call and reused afterwards.
     */
    public static OpenDspManager instance;

    public static OpenDspManager getInstance(){
        if(instance == null){
            instance = new OpenDspManager();
        }
        return instance;
    }

    /**
     * Splash uses format code 0. The SDK draws the ad into viewGroup and reports back through
     * SplashListener.
     */
    public void  showSplash(Activity activity, String advertId, String requestId, ViewGroup viewGroup, String adxSlotId, OSETListener listener, FailListener failListener){
        AppUtils.trackEvent("http://track.example/track/event/request", activity, requestId, advertId, 0, "opendsp");
        ODSplash.getInstance().showSplash(activity, viewGroup,adxSlotId,new SplashListener(this,activity,requestId,advertId,listener, failListener));
    }

    /**
     * loadMode is handed to FullScreenListener, whose load task decides between showing at once
     * and saving the ad for a later show.
     */
    public void  showFullScreenVideo(Activity activity, String requestId, String adxSlotId, String advertId, int loadMode, AdEventListener3 adListener, FailListener failListener){
        AppUtils.trackEvent("http://track.example/track/event/request", activity, requestId, advertId, 3, "opendsp");
        ODFullScreenVideo.getInstance().showFullScreenVideo(adxSlotId,new FullScreenListener(this,activity,adListener,requestId,advertId,loadMode, failListener));

    }

    /**
     * isInputMode is stored on RewardListener as needInput and read only when the video shows.
     */
    public void showRewardVideo(Activity activity, boolean isInputMode, String requestId, String adxSlotId, String advertId, int loadMode, AdEventListener3 adListener, FailListener failListener){
        AppUtils.trackEvent("http://track.example/track/event/request", activity, requestId, advertId, 4, "opendsp");
        ODRewardVideo.getInstance().showReward(adxSlotId,new RewardListener(this,activity,adListener,requestId,advertId,loadMode, failListener,isInputMode));

    }


    /**
     * Banner uses format code 1, and the SDK places the banner inside viewGroup.
     */
    public void showBanner(Activity activity, String advertId, String requestId, ViewGroup viewGroup, String adxSlotId, OSETListener listener, FailListener failListener){
        AppUtils.trackEvent("http://track.example/track/event/request", activity, requestId, advertId, 1, "opendsp");
        ODBannerView.getInstance().showBanner(activity, viewGroup,adxSlotId,new BannerListener(this,activity,requestId,advertId,listener, failListener));
    }

    /**
     * Insert uses format code 2 and needs no container view.
     */
    public void showInsert(Activity activity, String advertId, String requestId, String adxSlotId, OSETListener listener, FailListener failListener){
        AppUtils.trackEvent("http://track.example/track/event/request", activity, requestId, advertId, 2, "opendsp");
        ODInsertView.getInstance().showInsert(activity,adxSlotId, new InsertListener(this,activity,requestId,advertId,listener,failListener));
    }


    /**
     * Information ads use format code 5. Unlike the other show methods, results go to
     * OpenDspInfoListener together with the ViewInserter, and widthDp and adCount are passed
     * straight to the SDK.
     */
    public void showInformation(final Activity activity, final String requestId, String advertId, int widthDp, String adxSlotId, int adCount, final ViewInserter inserter, FailListener failListener){
        AppUtils.trackEvent("http://track.example/track/event/request", activity, requestId, advertId, 5, "opendsp");

        ODInformation.getInstance().showInformation(activity, widthDp, adxSlotId, adCount,new OpenDspInfoListener(activity, requestId,advertId,inserter, failListener));
    }

}
