/*
 * Sets up process-wide services when the app starts. The static block installs default
 * pull-to-refresh header and footer factories, attachBaseContext enables MultiDex, and onCreate
 * stores the singleton, initializes the ad SDK and WeChat API, listens for a WeChat broadcast and
 * then asks the Baidu location SDK for a position. The inner listener writes the city name,
 * latitude and longitude to shared preferences, posts a LocationBean on the event bus and stops
 * the client, so each startLocation call yields one fix.
 */
package com.veldevia.lorrelia.application;

import android.content.Context;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDex;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.torvelio.base.R;
import com.torvelio.base.bases.BaseApplication;
import com.torvelio.base.smartrefres.SmartRefreshLayout;
import com.torvelio.base.smartrefres.footer.ClassicsFooter;
import com.torvelio.base.smartrefres.header.ClassicsHeader;
import com.torvelio.base.utils.DynamicTimeFormat;
import com.veldevia.lorrelia.homepage.bean.LocationBean;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import ad.loader.SdkInitializer;
import ralrilor.WxRegisterReceiver;

import common.util.sp.CommonUtils;

import event.bus.BusProvider;

public class MyApp extends BaseApplication {

    public IWXAPI wxApi;//微信 API
    public static MyApp instance;
    /**
     * These public static fields are mutable state shared by the whole process, starting from the
     * values shown until other code reassigns them.
     */
    public static String wxAuthCode = "000";
    public static String pendingTab = "0";
    public static String defaultType = "11";
    public static String defaultCity = "0";
    public static int checkStatus = 0;
    public static int realNamePromptShown = 0;


    static {
        //vector兼容
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // This static block runs once when the class loads, before onCreate, so every
        // SmartRefreshLayout created afterwards without its own header or footer gets these
        // factories.
        SmartRefreshLayout.setDefaultRefreshHeaderCreater((context, layout) -> {
            layout.setPrimaryColorsId(R.color.white, R.color.black);
            return new ClassicsHeader(context).setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreater((context, layout) -> {
            layout.setPrimaryColorsId(R.color.white, R.color.black);
            return new ClassicsFooter(context);
        });
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // This must run in attachBaseContext, before onCreate, so classes in secondary dex files
        // can be loaded during startup.
        MultiDex.install(this);
    }

    public MyApp() {
        Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The singleton is set first, so code that reads MyApp.instance finds it once onCreate has
        // started.
        instance = this;
        // The initializer is created only when none exists yet, so an existing one is reused.
        if (SdkInitializer.instance == null) {
            SdkInitializer.instance = new SdkInitializer();
        }
        SdkInitializer.instance.init(this,"YOUR_SDK_APP_KEY");
        // The true argument turns on the SDK's signature check for the WeChat app.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        //监听应用程式注册到平台
        registerReceiver(new WxRegisterReceiver(this), new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
        // Location starts last, after the SDKs are set up.
        startLocation();
    }

    /**
     * This is a non-static inner class, so it can reach the outer locationClient and
     * getApplicationContext.
     */
    public class LocationReceiver extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            double latitude = location.getLatitude();    //获取纬度信息
            double longitude = location.getLongitude();    //获取经度信息
            location.getRadius();    //获取定位精度
            String city = location.getCity();
            // The text of latitude is compared with the string form of Double.MIN_VALUE. When they
            // match, or when the city is empty, CITYNAME gets the fallback text "切换".
            if (("" + latitude).equals("4.9E-324")) {
                CommonUtils.put(getApplicationContext(),"CITYNAME","切换");
            } else {
                if (TextUtils.isEmpty(city)) {
                    CommonUtils.put(getApplicationContext(),"CITYNAME","切换");
                } else {
                    CommonUtils.put(getApplicationContext(),"CITYNAME",""+city);
                }
            }
            // The coordinates are stored as decimal strings in bd09ll, the type set in
            // startLocation, and they are written even in the fallback case.
            CommonUtils.put(getApplicationContext(),"LATITUDE",""+latitude);
            CommonUtils.put(getApplicationContext(),"LONGITUDE",""+longitude);
            location.getCoorType();
            //获取定位类型、定位错误返回码
            location.getLocType();
            // The event is posted after the preferences are written, so subscribers that read them
            // see the new values.
            BusProvider.getBus().post(new LocationBean());
            Log.e("XXXXX",longitude+"WWWWW"+latitude+"asdasd"+location.getCity());
            // Stopping here after the first callback makes each startLocation call a one-shot fix.
            locationClient.stop();
        }
    }

    public LocationClient locationClient = null;

    public LocationReceiver locationReceiver = new LocationReceiver();

    public void startLocation() {
        // Each call creates a fresh client and registers the same listener on it.
        locationClient = new LocationClient(getApplicationContext().getApplicationContext());
        locationClient.registerLocationListener(locationReceiver);

        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
//设置定位模式为高精度

        option.setCoorType("bd09ll");
//设置返回经纬度坐标类型：百度经纬度坐标

        option.setOpenGps(true);
//使用gps

        option.setIsNeedAddress(true);
//需要地址信息

        option.setLocationNotify(true);
//GPS有效时输出GPS结果

        option.setIgnoreKillProcess(false);

        option.SetIgnoreCacheException(false);

        // 5 * 60 * 1000 = 300000 ms, which is five minutes.
        option.setWifiCacheTimeOut(5 * 60 * 1000);
//WiFi缓存有效期

        option.setEnableSimulateGps(false);
//不接收GPS仿真结果

        option.setNeedNewVersionRgc(true);
//需要最新版本的地址信息

        locationClient.setLocOption(option);

        // The client starts only after setLocOption, so the options above take effect.
        locationClient.start();
    }
}
