package com.veldevia.lorrelia.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.veldevia.lorrelia.R;
import com.veldevia.lorrelia.application.MyApp;
import com.veldevia.lorrelia.wxapi.WXEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** Real-name by WeChat: WeChat's answer comes back through WXEntryActivity, which hands the auth code to MyApp for RealNameActivity to bind. */
@RunWith(RobolectricTestRunner.class)
public class RealNameWeChatCodeTest {

    @Test
    public void theWeChatAuthCodeReachesMyApp() {
        RealNameActivity page = Robolectric.setupActivity(RealNameActivity.class);
        page.findViewById(R.id.weChatRealName).performClick();
        Intent answer = Shadows.shadowOf(page).getNextStartedActivity();

        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, answer).create().get();

        assertEquals("wx__snsapi_userinfo_wechat_sdk_demo_test", MyApp.defaultCode);
        assertTrue(entry.isFinishing());
    }
}
