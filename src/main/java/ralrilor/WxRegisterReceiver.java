/*
 * Registers the app with the WeChat API object held by MyApp each time a broadcast is received.
 */
package ralrilor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.veldevia.lorrelia.application.MyApp;

public class WxRegisterReceiver extends BroadcastReceiver {
    /**
     * onReceive reads wxApi from this object, so wxApi must be set before any broadcast arrives.
     */
    public final MyApp app;

    public WxRegisterReceiver(MyApp app) {
        this.app = app;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // 将该app注册到微信
        app.wxApi.registerApp("YOUR_WX_APP_ID");
    }
}
