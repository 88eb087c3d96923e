/*
 * Receives callbacks from the WeChat SDK. onCreate passes the launching intent to the app's shared
 * wxApi, which calls back onReq or onResp. The activity finishes at once when the intent isn't
 * handled, and after each callback otherwise, so it shows no screen of its own.
 */
package com.veldevia.lorrelia.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.veldevia.lorrelia.application.MyApp;

/**
 * WeChat's answer to the sign-in request that RealNameActivity sends: the auth code goes to
 * MyApp.wxAuthCode, which RealNameActivity.onResume binds.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent returns false for an intent it can't read, and then nothing else would
        // close this activity.
        if (!MyApp.instance.wxApi.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests are not served; the activity just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only a granted authorisation carries a code; a cancelled or refused one leaves it unset.
        if (resp instanceof SendAuth.Resp && resp.errCode == 0) {
            // Stored in a static field, so the code is still there after this activity finishes.
            MyApp.wxAuthCode = ((SendAuth.Resp) resp).code;
        }
        finish();
    }
}
