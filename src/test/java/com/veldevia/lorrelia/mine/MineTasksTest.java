package com.veldevia.lorrelia.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvelio.base.views.LoadingDialog;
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
        Backend.reset();
        MineJobs.logIn();
    }

    @Test
    public void aWatchedRewardedAdCountsOnceInTheDailyTasks() {
        AssignmentActivity tasks = Robolectric.buildActivity(AssignmentActivity.class, new Intent().putExtra("isRealName", "0")).setup().get();
        MineJobs.waitForText(tasks, R.id.radio_show, "单日最高得20足迹，已完成0/20次");
        assertEquals("100", MineJobs.text(tasks, R.id.money_have));
        assertEquals("足迹：20", MineJobs.text(tasks, R.id.score_have));
        assertEquals("立即实名", MineJobs.text(tasks, R.id.go_verien));
        MineJobs.waitFor(() -> !AppUtils.getAdxIntegrationPref(tasks, "opendsp_appkey").isEmpty());

        MineJobs.click(tasks, R.id.reward);
        String requestId = AdJobs.requestId("AD_UNIT_ID_PLACEHOLDER");
        MineJobs.waitFor(() -> !AdJobs.calls("/reward/input/", requestId).isEmpty());
        AdJobs.videoEnds();
        MineJobs.waitForText(tasks, R.id.radio_show, "单日最高得20足迹，已完成1/20次");
        assertEquals("足迹：21", MineJobs.text(tasks, R.id.score_have));
        MineJobs.clickInDialog("Close");
        assertEquals("成功获得奖励!", MineJobs.toast());

        tasks.submitRewardKey(AppUtils.md5Hex(requestId));
        MineJobs.waitFor(() -> LoadingDialog.mLoadingDialog == null);
        assertEquals(1, Backend.table("adRewards").size());
        assertEquals("单日最高得20足迹，已完成1/20次", MineJobs.text(tasks, R.id.radio_show));

        MineJobs.click(tasks, R.id.go_on_show);
        assertEquals("1", MyApp.defaultFlag);
        assertTrue(tasks.isFinishing());
    }

    @Test
    public void aNoticeOpensItsPageAndCustomerServiceItsChat() {
        ShowMessageActivity notices = Robolectric.buildActivity(ShowMessageActivity.class).setup().get();
        RecyclerView list = notices.findViewById(R.id.recyclerView);
        MineJobs.waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("每日任务更新", MineJobs.text(notices, R.id.tv_notice_title));
        MineJobs.click(list.getChildAt(0).findViewById(R.id.ll_notice_root));
        WebViewShowActivity page = MineJobs.next(notices, WebViewShowActivity.class);
        assertEquals("消息详情", MineJobs.text(page, R.id.tv_title));
        assertEquals("https://api.app-server.example/notice/3", shadowOf((WebView) page.findViewById(R.id.my_ShowWebView)).getLastLoadedUrl());

        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        MineJobs.click(settings, R.id.showImgsButton);
        WebViewShowActivity chat = MineJobs.next(settings, WebViewShowActivity.class);
        assertTrue(shadowOf((WebView) chat.findViewById(R.id.my_ShowWebView)).getLastLoadedUrl().contains(".kefu.easemob.com/webim/im.html"));
    }

    @Test
    public void settingsShowTheVersionAndTermsAndSendFeedback() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("1.0", MineJobs.text(settings, R.id.tv_Version));
        MineJobs.click(settings, R.id.premissButton);
        assertEquals("2", MineJobs.next(settings, LoginGlideWebViewActivity.class).getIntent().getStringExtra("Type"));
        MineJobs.click(settings, R.id.sendAwsonButton);
        FeedbackActivity feedback = MineJobs.next(settings, FeedbackActivity.class);

        MineJobs.type(feedback, R.id.message_show_edit_text, "希望增加离线地图");
        assertEquals("8/200", MineJobs.text(feedback, R.id.text_view_length_show));
        MineJobs.click(feedback, R.id.submit);
        assertEquals("联系方式不能为空!", MineJobs.toast());
        MineJobs.type(feedback, R.id.take_edit_text, "me@example.com");
        MineJobs.click(feedback, R.id.submit);
        MineJobs.waitFor(feedback::isFinishing);
        assertEquals("您的意见已提交，我们会尽快处理!", MineJobs.toast());
        Map<String, Object> sent = Backend.table("feedback").get(0);
        assertEquals("me@example.com", sent.get("email"));
        assertEquals("希望增加离线地图", sent.get("content"));
    }
}
