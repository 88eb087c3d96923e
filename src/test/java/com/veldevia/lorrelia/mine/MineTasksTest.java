/*
 * Covers the daily task page with its rewarded ad, the notice list, the customer-service and terms
 * pages reached from settings, and feedback. The ad test goes through AdJobs: it waits for the
 * SDK's reward input call, ends the video, then reads the daily counter and footprints, and sends
 * the same reward key again to show it counts once. Screens built with create alone check taps
 * made before their data has come.
 */
package com.veldevia.lorrelia.mine;

import static com.veldevia.lorrelia.Jobs.tap;
import static com.veldevia.lorrelia.Jobs.text;
import static com.veldevia.lorrelia.Jobs.type;
import static com.veldevia.lorrelia.Jobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.veldevia.lorrelia.Jobs;
import com.veldevia.lorrelia.R;
import com.veldevia.lorrelia.application.MyApp;
import com.veldevia.lorrelia.login.LoginGlideWebViewActivity;

import java.util.Map;

import ad.loader.AdJobs;
import app.util.AppUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import stubserver.Backend;

/** Daily tasks with the rewarded ad, the notices, customer service, settings and feedback. */
@RunWith(RobolectricTestRunner.class)
public class MineTasksTest {

    @Before
    public void logIn() {
        Jobs.logIn();
    }

    @Test
    public void aWatchedRewardedAdCountsOnceInTheDailyTasks() {
        AssignmentActivity tasks = Robolectric.buildActivity(AssignmentActivity.class, new Intent().putExtra("isRealName", "0")).setup().get();
        // isRealName "0" is passed in, and the page offers 立即实名; the counter starts at 0 of 20.
        waitFor(() -> "单日最高得20足迹，已完成0/20次".equals(text(tasks, R.id.radio_show)));
        assertEquals("100", text(tasks, R.id.money_have));
        assertEquals("足迹：20", text(tasks, R.id.score_have));
        assertEquals("立即实名", text(tasks, R.id.go_verien));

        tap(tasks, R.id.reward);
        waitFor(() -> Jobs.inDialog("Close") != null);
        // the SDK tells the platform of the rewarded view, which the check at the video's end asks for
        String requestId = AdJobs.requestId("AD_UNIT_ID_PLACEHOLDER");
        waitFor(() -> !AdJobs.calls("/reward/input/", requestId).isEmpty());
        AdJobs.videoEnds();
        // One watched video moves the counter from 0/20 to 1/20 and footprints from 20 to 21.
        waitFor(() -> "单日最高得20足迹，已完成1/20次".equals(text(tasks, R.id.radio_show)));
        assertEquals("足迹：21", text(tasks, R.id.score_have));
        tap(Jobs.inDialog("Close"));
        Jobs.toast("成功获得奖励!");

        // the same reward key again counts nothing
        tasks.submitRewardKey(AppUtils.md5Hex(requestId));
        // The key is the MD5 hex of the ad's request id, the same one the finished video sent; one
        // adRewards row remains and the counter stays at 1/20.
        Jobs.loaded();
        assertEquals(1, Backend.table("adRewards").size());
        assertEquals("单日最高得20足迹，已完成1/20次", text(tasks, R.id.radio_show));

        tap(tasks, R.id.go_on_show);
        // The praise entry leaves tab "1" in MyApp.pendingTab and closes the task page.
        assertEquals("1", MyApp.pendingTab);
        assertTrue(tasks.isFinishing());

        // praise tapped before the tasks have come goes on all the same
        AssignmentActivity early = Robolectric.buildActivity(AssignmentActivity.class, new Intent().putExtra("isRealName", "0")).create().get();
        // Built with create only, so the tasks have not been loaded when this is tapped.
        early.findViewById(R.id.go_on_show).performClick();
        assertTrue(early.isFinishing());
    }

    @Test
    public void aNoticeOpensItsPageAndCustomerServiceItsChat() {
        ShowMessageActivity notices = Robolectric.buildActivity(ShowMessageActivity.class).setup().get();
        RecyclerView list = notices.findViewById(R.id.recyclerView);
        // Three notices are expected; the first row's title is 每日任务更新 and its page is that of
        // notice 3.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("每日任务更新", text(notices, R.id.tv_notice_title));
        tap(list.getChildAt(0).findViewById(R.id.ll_notice_root));
        WebViewShowActivity page = Jobs.follow(notices, WebViewShowActivity.class);
        assertEquals("消息详情", text(page, R.id.tv_title));
        assertEquals("https://api.app-server.example/notice/3", shadowOf((WebView) page.findViewById(R.id.my_ShowWebView)).getLastLoadedUrl());

        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        tap(settings, R.id.showImgsButton);
        WebViewShowActivity chat = Jobs.follow(settings, WebViewShowActivity.class);
        // Customer service opens the same web page activity, loading a chat page on
        // kefu.easemob.com.
        assertTrue(shadowOf((WebView) chat.findViewById(R.id.my_ShowWebView)).getLastLoadedUrl().contains(".kefu.easemob.com/webim/im.html"));
    }

    @Test
    public void settingsShowTheTermsAndSendFeedback() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        tap(settings, R.id.premissButton);
        // The terms entry opens LoginGlideWebViewActivity with Type "2".
        assertEquals("2", Jobs.next(settings, LoginGlideWebViewActivity.class).getStringExtra("Type"));
        tap(settings, R.id.sendAwsonButton);
        FeedbackActivity feedback = Jobs.follow(settings, FeedbackActivity.class);

        type(feedback, R.id.message_show_edit_text, "希望增加离线地图");
        // The eight characters typed give 8 of the 200 allowed.
        assertEquals("8/200", text(feedback, R.id.text_view_length_show));
        tap(feedback, R.id.submit);
        // A message with no contact is refused before sending.
        Jobs.toast("联系方式不能为空!");
        type(feedback, R.id.take_edit_text, "me@example.com");
        tap(feedback, R.id.submit);
        waitFor(feedback::isFinishing);
        Jobs.toast("您的意见已提交，我们会尽快处理!");
        // The saved row keeps the contact as email and the message as content.
        Map<String, Object> sent = Backend.table("feedback").get(0);
        assertEquals("me@example.com", sent.get("email"));
        assertEquals("希望增加离线地图", sent.get("content"));
    }
}
