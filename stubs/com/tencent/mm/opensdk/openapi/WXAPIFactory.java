// Stand-in for the WeChat open SDK's WXAPIFactory: its IWXAPI plays the WeChat app, answering a sign-in request with an auth code made from the request.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

public final class WXAPIFactory {
    private static final String CODE = "_wxapi_sendauth_resp_token";
    private static final String STATE = "_wxapi_sendauth_resp_state";

    public static IWXAPI createWXAPI(final Context context, final String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return true;
            }

            /** The stand-in is the WeChat app, so it is always there. */
            @Override
            public boolean isWXAppInstalled() {
                return true;
            }

            /** Answers a SendAuth.Req at once: the app's <package>.wxapi.WXEntryActivity gets the code. */
            @Override
            public boolean sendReq(BaseReq req) {
                SendAuth.Req auth = (SendAuth.Req) req;
                context.startActivity(new Intent()
                        .setClassName(context, context.getPackageName() + ".wxapi.WXEntryActivity")
                        .putExtra(CODE, "wx_" + appId + "_" + auth.scope + "_" + auth.state)
                        .putExtra(STATE, auth.state)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return true;
            }

            /** Hands the answer in an intent that sendReq started to the handler's onResp. */
            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent == null || !intent.hasExtra(CODE)) {
                    return false;
                }
                SendAuth.Resp resp = new SendAuth.Resp();
                resp.code = intent.getStringExtra(CODE);
                resp.state = intent.getStringExtra(STATE);
                handler.onResp(resp);
                return true;
            }
        };
    }
}
