/*
 * Real-name verification screen that links an Alipay or WeChat account. On start it requests the
 * current binding state, and showChargeBind shows, for each provider, either its bind row or its
 * already-bound row. Alipay authorization runs through OpenAuthTask, whose callback passes the
 * returned auth code to bindAliPay. WeChat authorization is sent through the WeChat API, and a
 * code found in the shared MyApp.wxAuthCode on onResume is sent to bindWechat. showBindResult
 * shows a toast, resets MyApp.realNamePromptShown to 0 and closes the screen.
 */
package com.veldevia.lorrelia.homepage;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.OpenAuthTask;
import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.utils.ToastUitl;
import com.od.R;
import com.veldevia.lorrelia.application.MyApp;
import com.veldevia.lorrelia.homepage.bean.ChargeBindBean;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.home.content.ChargeBindSubscriber;
import app.home.content.BindStringSubscriber;
import app.home.content.BindTextSubscriber;
import app.home.content.ChargeBindPresenter;
import app.home.content.ChargeBindView;

import java.util.HashMap;
import java.util.Map;

/**
 * 实名认证
 */
public class RealNameActivity extends BaseActivity<ChargeBindPresenter> implements ChargeBindView {

    @BindView(R.id.WeChatIsRealName)
    public RelativeLayout WeChatIsRealName;
    @BindView(R.id.aliPayRealName)
    public RelativeLayout aliPayRealName;
    @BindView(R.id.aliPayIsRealName)
    public RelativeLayout aliPayIsRealName;
    @BindView(R.id.weChatRealName)
    public RelativeLayout weChatRealName;
    /**
     * Created and registered in initView, then used by the WeChat row to check that the app is
     * installed and to send the authorization request.
     */
    public IWXAPI wxApi;

    @Override
    public int getLayoutId() {
        return R.layout.activity_real_name;
    }

    @Override
    public void initPresenter() {
        mPresenter = new ChargeBindPresenter(this);
    }

    @Override
    public void initView() {
        HashMap<String, String> map = new HashMap<>();
        // Fetches the account's current Alipay and WeChat binding state with an empty parameter
        // map; the request is registered with the presenter's mRxManage like every other request
        // on this screen.
        mPresenter.mRxManage.add(mPresenter.mModel.getChargeBind(map, new ChargeBindSubscriber(mPresenter, mPresenter.mContext)));
        wxApi = WXAPIFactory.createWXAPI(this, "", true);
        wxApi.registerApp("");
    }

    public final void bindAuthCode(String authCode) {
        Map<String, String> map = new HashMap<>();
        // The "" + prefix turns a null code into the text "null" rather than a null map value.
        map.put("authCode", "" + authCode);
        mPresenter.mRxManage.add(mPresenter.mModel.bindAliPay(map, new BindStringSubscriber(mPresenter, mPresenter.mContext)));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // "000" is the value onResume treats as no pending WeChat code, so resetting it here stops
        // a code from this screen from being sent again by a later instance.
        MyApp.wxAuthCode = "000";
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("RESUME", "" + MyApp.wxAuthCode);
        // Any value other than "000" is sent as a WeChat auth code with source "0"; the shared
        // field is only reset in onDestroy, so it keeps its value across resumes until then.
        if (!"000".equals(MyApp.wxAuthCode)) {
            Map<String, String> map = new HashMap<>();
            map.put("authCode", "" + MyApp.wxAuthCode);
            map.put("source", "0");
            mPresenter.mRxManage.add(mPresenter.mModel.bindWechat(map, new BindTextSubscriber(mPresenter, mPresenter.mContext)));
        }
    }

    /**
     * 认证接口回调
     */
    @Override
    public void showBindResult(String result) {
        ToastUitl.showShort(RealNameActivity.this, "");
        // Runs for every bind result delivered to this view, whether it came from Alipay or
        // WeChat.
        MyApp.realNamePromptShown = 0;
        finish();
    }

    @Override
    public void showChargeBind(ChargeBindBean chargeWay) {
        // Each provider shows exactly one of its two rows: an empty value means unbound, so the
        // bind row is shown, and otherwise the bound row is shown.
        if (StringUtils.isEmpty(chargeWay.getAlipay())) {
            aliPayRealName.setVisibility(View.VISIBLE);
            aliPayIsRealName.setVisibility(View.GONE);
        } else {
            aliPayRealName.setVisibility(View.GONE);
            aliPayIsRealName.setVisibility(View.VISIBLE);
        }
        if (StringUtils.isEmpty(chargeWay.getWechat())) {
            weChatRealName.setVisibility(View.VISIBLE);
            WeChatIsRealName.setVisibility(View.GONE);
        } else {
            weChatRealName.setVisibility(View.GONE);
            WeChatIsRealName.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void GetverificationCodeFail(String msg) {
        ToastUitl.showShort(RealNameActivity.this,msg + "!");
    }

    @OnClick({R.id.aliPayRealName,R.id.weChatRealName,R.id.iv_close})
    public void Onclicks(View v){
        switch (v.getId()){
            case R.id.aliPayRealName:
                startAlipayAuth();
                break;
            case R.id.weChatRealName:
                // Without WeChat installed, only a toast is shown and no request is sent.
                if (!wxApi.isWXAppInstalled()) {
                    ToastUitl.showShort(RealNameActivity.this,"\u60a8\u8fd8\u672a\u5b89\u88c5\u5fae\u4fe1");
                } else {
                    SendAuth.Req req = new SendAuth.Req();
                    // The request carries the user-info scope and a fixed state string.
                    req.scope = "snsapi_userinfo";
                    req.state = "wechat_sdk_demo_test";
                    wxApi.sendReq(req);
                }
                break;
            case R.id.iv_close:
                super.finish();
                break;
        }
    }
     //调用支付宝登入
    public void startAlipayAuth() {
        OpenAuthTask.Callback callback = new OpenAuthTask.Callback() {
            @Override
            public void onResult(int status, String result, Bundle extras) {
                // Only status 9000 leads to a bind, and the code is read from the "auth_code"
                // extra; any other status is ignored without a message to the user.
                if (status == 9000) {
                    System.out.println("" + extras.get("auth_code").toString());
                    submitAuthCode(RealNameActivity.this, extras.get("auth_code").toString());
                }
            }
        };
        Map<String, String> params = new HashMap<>();
        params.put("url", "https://authweb.alipay.com/auth?auth_type=PURE_OAUTH_SDK&app_id=YOUR_APP_ID&scope=auth_user&state=init");
        OpenAuthTask openAuthTask = new OpenAuthTask(this);
        // The callback above runs when the Alipay flow returns; the authorization URL is passed in
        // params under "url".
        openAuthTask.execute("",
                OpenAuthTask.BizType.AccountAuth,
                params,
                callback, true);
    }

    //接收支付宝返回的授权码
    public static void submitAuthCode(RealNameActivity mActivity, String authCode) {
        // Static helper that forwards to the activity's bindAuthCode, so the callback reaches the
        // instance that started the flow.
        mActivity.bindAuthCode(authCode);
    }

    @Override
    public void showError(String msg) {
    }

    @Override
    public void showLoading(String title) {
    }

    @Override
    public void stopLoading() {
    }
}
