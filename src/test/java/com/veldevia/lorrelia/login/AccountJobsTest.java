package com.veldevia.lorrelia.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.veldevia.lorrelia.MainActivity;
import com.veldevia.lorrelia.R;
import com.veldevia.lorrelia.application.MyApp;

import java.time.Duration;
import java.util.Map;

import ad.loader.AdJobs;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import stubserver.Backend;

/**
 * The account jobs as a user does them, against the stand-in server: log in with a password or
 * with Alipay, register and reset the password with an SMS code, the SMS-code login page, the
 * terms pages and logging out; with the mistakes the screens check.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    @Before
    public void freshBackend() {
        Backend.reset();
    }

    static void type(Activity page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    /** Taps the view and waits for the toast it brings, the server's answer included. */
    static String toastOf(Activity page, int id) {
        int shown = ShadowToast.shownToastCount();
        page.findViewById(id).performClick();
        AdJobs.waitFor(() -> ShadowToast.shownToastCount() > shown);
        return ShadowToast.getTextOfLatestToast();
    }

    /** The page that the page starts next. */
    static Intent next(Activity page) {
        AdJobs.waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        return shadowOf(page).getNextStartedActivity();
    }

    static SharedPreferences saved() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("share_data", 0);
    }

    /** The code the server made for the phone, as the SMS brings it (the server's log prints it). */
    static String smsCode(String phone, String codeType) {
        for (Map<String, Object> row : Backend.table("smsCodes")) {
            if (row.get("phone").equals(phone) && row.get("codeType").equals(codeType)) {
                return (String) row.get("code");
            }
        }
        throw new AssertionError("no code for " + phone);
    }

    /** Logs in on the login page and returns what it starts. */
    static Intent logIn(String phone, String password) {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        type(login, R.id.Register_Phone, phone);
        type(login, R.id.Register_Password, password);
        login.findViewById(R.id.Register_Login).performClick();
        Intent started = next(login);
        assertTrue(login.isFinishing());
        return started;
    }

    @Test
    public void logInWithPasswordSavesTheProfileAndOpensMain() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        assertEquals("账号不能为空！", toastOf(login, R.id.Register_Login));
        type(login, R.id.Register_Phone, "13800000001");
        type(login, R.id.Register_Password, "12345678");
        assertEquals("账号或密码错误", toastOf(login, R.id.Register_Login));

        assertEquals(MainActivity.class.getName(), logIn("13800000001", "123456").getComponent().getClassName());
        SharedPreferences saved = saved();
        assertEquals("seed-token-13800000001", saved.getString("LOGINTOKEN", ""));
        assertEquals("1", saved.getString("GUARDID", ""));
        assertEquals("1", saved.getString("LOGINSTATUS", ""));
        assertEquals("旅行者", saved.getString("NAME", ""));
        assertEquals("TRAVEL01", saved.getString("INVITECODE", ""));
        assertEquals("1", saved.getString("LEVEL", ""));
        assertEquals("13800000001", saved.getString("PHONE", ""));
        assertEquals("traveller@example.com", saved.getString("EMAIL", ""));
    }

    @Test
    public void logInWithAlipayLogsInTheUserBoundToTheAuthCode() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        login.findViewById(R.id.Register_Login_Weixin).performClick();
        assertEquals(MainActivity.class.getName(), next(login).getComponent().getClassName());
        Map<String, Object> bound = Backend.find("users", "alipay", "ali_YOUR_ALIPAY_APP_ID_auth_user");
        assertEquals(bound.get("token"), saved().getString("LOGINTOKEN", ""));
        assertEquals("2", saved().getString("GUARDID", ""));
        assertEquals("支付宝用户", saved().getString("NAME", ""));
    }

    @Test
    public void registerWithAnSmsCodeLinksTheInviter() {
        RegisterActivity page = Robolectric.setupActivity(RegisterActivity.class);
        type(page, R.id.mForget_Password_Phone_Number, "13900000003");
        assertEquals("验证码发送成功!", toastOf(page, R.id.mForget_Password_Send_Code));
        assertTrue(page.mForget_Password_Send_Code.getText().toString().matches("\\d+ 秒后重试"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("获取验证码", page.mForget_Password_Send_Code.getText().toString());

        type(page, R.id.mForget_Password_Code, smsCode("13900000003", "1"));
        type(page, R.id.mForget_Password_NewPassword, "short");
        type(page, R.id.invitation_code, "TRAVEL01");
        ((CheckBox) page.findViewById(R.id.selectLogin)).setChecked(true);
        assertEquals("密码不能小于8位!", toastOf(page, R.id.submits));
        type(page, R.id.mForget_Password_NewPassword, "abcd1234");
        assertEquals("注册成功!", toastOf(page, R.id.submits));
        assertTrue(page.isFinishing());
        Map<String, Object> user = Backend.find("users", "phone", "13900000003");
        assertEquals(1L, user.get("parentId"));
        assertEquals(RegisterActivity.md5("abcd1234"), user.get("password"));
    }

    @Test
    public void resetTheForgottenPasswordThenLogInWithTheNewOne() {
        FindPasswordActivity page = Robolectric.setupActivity(FindPasswordActivity.class);
        type(page, R.id.forget_Password_Phone_Number, "13800000001");
        assertEquals("验证码发送成功!", toastOf(page, R.id.forget_Password_Send_Code));
        type(page, R.id.forget_Password_Code, smsCode("13800000001", "2"));
        type(page, R.id.forget_Password_NewPassword, "newpass88");
        type(page, R.id.invitationCode, "newpass89");
        assertEquals("两次输入的密码不一致!", toastOf(page, R.id.forget_Password_Forget));
        type(page, R.id.invitationCode, "newpass88");
        assertEquals("设置成功!", toastOf(page, R.id.forget_Password_Forget));
        assertTrue(page.isFinishing());

        assertEquals(MainActivity.class.getName(), logIn("13800000001", "newpass88").getComponent().getClassName());
    }

    /** As far as the page's code goes: the code is sent, user/register makes the user, the toast is blank. */
    @Test
    public void smsCodeLoginPageRegistersThePhone() {
        PhoneLoginActivity page = Robolectric.setupActivity(PhoneLoginActivity.class);
        type(page, R.id.Forget_Password_Phone_Number, "13900000005");
        assertEquals("验证码发送成功!", toastOf(page, R.id.Forget_Password_Send_Code));
        type(page, R.id.Forget_Password_Code, smsCode("13900000005", "1"));
        assertEquals("", toastOf(page, R.id.Forget_Password_Submit));
        assertEquals("13900000005", Backend.find("users", "phone", "13900000005").get("phone"));
    }

    @Test
    public void termsAndPrivacyOpenTheirPages() throws Exception {
        RegisterActivity page = Robolectric.setupActivity(RegisterActivity.class);
        int[] links = {R.id.mTvUserAgreement, R.id.mTvSecretStrategy};
        String[] titles = {"用户使用条款", "用户隐私协议"};
        for (int i = 0; i < links.length; i++) {
            page.findViewById(links[i]).performClick();
            LoginGlideWebViewActivity web = Robolectric.buildActivity(LoginGlideWebViewActivity.class, next(page)).setup().get();
            assertEquals(titles[i], ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
            String url = shadowOf(web.myShowWebView).getLastLoadedUrl();
            assertEquals("https://api.app-host.example/static/#/?id=" + (i + 1), url);
            String html = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string();
            assertTrue(html.contains(titles[i]));
        }
    }

    @Test
    public void logOutFromMineResetsTheAppAndShowsLogin() {
        saved().edit().putString("LOGINTOKEN", "seed-token-13800000001").putString("GUARDID", "1").commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainActivity.mMainTabBar.getChildAt(4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView name = main.findViewById(R.id.userName);
        AdJobs.waitFor(() -> name.getText().toString().equals("昵称:旅行者"));
        MyApp.launchCount = 1;
        MyApp.retryCount = 2;
        MyApp.defaultCode = "wechat-code";
        MyApp.defaultFlag = "2";
        MyApp.defaultCity = "3";
        MyApp.defaultType = "5";

        main.findViewById(R.id.log_out).performClick();
        assertEquals(LoginActivity.class.getName(), next(main).getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertTrue(saved().getAll().isEmpty());
        assertEquals("0 0 000 0 0 11", MyApp.launchCount + " " + MyApp.retryCount + " " + MyApp.defaultCode + " "
                + MyApp.defaultFlag + " " + MyApp.defaultCity + " " + MyApp.defaultType);
    }
}
