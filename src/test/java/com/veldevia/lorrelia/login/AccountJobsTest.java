/*
 * Runs the login, registration, password reset, SMS-login, terms and logout screens as a user
 * would. It types into fields by id and taps through Jobs helpers, then checks toasts, the next
 * started screen, preferences and Backend rows. SMS codes are read back from the smsCodes table by
 * phone and code type. Type "1" serves registration and SMS login, and type "2" serves the reset.
 * logIn is shared by the password test and the reset test and requires the login page to start
 * Main and finish. The logout test seeds MyApp's static fields and checks that the logout puts
 * every one back.
 */
package com.veldevia.lorrelia.login;

import static com.veldevia.lorrelia.Jobs.next;
import static com.veldevia.lorrelia.Jobs.tap;
import static com.veldevia.lorrelia.Jobs.text;
import static com.veldevia.lorrelia.Jobs.type;
import static com.veldevia.lorrelia.Jobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.CheckBox;

import com.veldevia.lorrelia.Jobs;
import com.veldevia.lorrelia.MainActivity;
import com.veldevia.lorrelia.R;
import com.veldevia.lorrelia.application.MyApp;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import stubserver.Backend;

/**
 * The account jobs as a user does them, against the stand-in server: log in with a password or
 * with Alipay, register and reset the password with an SMS code, the SMS-code login page, the
 * terms pages and logging out; with the mistakes the screens check.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /** The code the server made for the phone, as the SMS brings it (the server's log prints it). */
    static String smsCode(String phone, String codeType) {
        // Returns the code of the first row in table order that matches both phone and type. With
        // no such row the test fails.
        for (Map<String, Object> row : Backend.table("smsCodes")) {
            if (row.get("phone").equals(phone) && row.get("codeType").equals(codeType)) {
                return (String) row.get("code");
            }
        }
        throw new AssertionError("no code for " + phone);
    }

    /** Logs in on the login page, which closes and opens Main. */
    static void logIn(String phone, String password) {
        // Builds a fresh login page on every call, so earlier typing never carries over.
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        type(login, R.id.Register_Phone, phone);
        type(login, R.id.Register_Password, password);
        tap(login, R.id.Register_Login);
        next(login, MainActivity.class);
        assertTrue(login.isFinishing());
    }

    @Test
    public void logInWithPasswordSavesTheProfileAndOpensMain() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        // With empty fields, the empty-account toast shows before any request. The wrong password
        // then gets its own refusal toast.
        tap(login, R.id.Register_Login);
        Jobs.toast("账号不能为空！");
        type(login, R.id.Register_Phone, "13800000001");
        type(login, R.id.Register_Password, "12345678");
        tap(login, R.id.Register_Login);
        Jobs.toast("账号或密码错误");

        logIn("13800000001", "123456");
        // The profile is saved as strings under these preference keys, compared in the listed
        // order.
        assertEquals(List.of("seed-token-13800000001", "1", "1", "旅行者", "TRAVEL01", "1", "13800000001", "traveller@example.com"),
                Stream.of("LOGINTOKEN", "GUARDID", "LOGINSTATUS", "NAME", "INVITECODE", "LEVEL", "PHONE", "EMAIL").map(Jobs::pref).collect(Collectors.toList()));
    }

    @Test
    public void logInWithAlipayLogsInTheUserBoundToTheAuthCode() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        // The Register_Login_Weixin button starts the Alipay login here. User 2, bound to that
        // code, becomes the logged-in user.
        tap(login, R.id.Register_Login_Weixin);
        next(login, MainActivity.class);
        Map<String, Object> bound = Backend.find("users", "alipay", "ali_YOUR_ALIPAY_APP_ID_auth_user");
        assertEquals(bound.get("token"), Jobs.pref("LOGINTOKEN"));
        assertEquals("2", Jobs.pref("GUARDID"));
        assertEquals("支付宝用户", Jobs.pref("NAME"));
    }

    @Test
    public void registerWithAnSmsCodeLinksTheInviter() {
        RegisterActivity page = Robolectric.setupActivity(RegisterActivity.class);
        type(page, R.id.mForget_Password_Phone_Number, "13900000003");
        // Sending starts a countdown on the button. It is back to its label after 61 idle seconds,
        // so the countdown lasts no longer than that.
        tap(page, R.id.mForget_Password_Send_Code);
        Jobs.toast("验证码发送成功!");
        assertTrue(page.mForget_Password_Send_Code.getText().toString().matches("\\d+ 秒后重试"));
        Jobs.idleFor(61);
        assertEquals("获取验证码", page.mForget_Password_Send_Code.getText().toString());

        type(page, R.id.mForget_Password_Code, smsCode("13900000003", "1"));
        // "short" has fewer than 8 characters and is refused with a toast before any register
        // request is made.
        type(page, R.id.mForget_Password_NewPassword, "short");
        // TRAVEL01 is user 1's invite code, as the login test shows, so the new user's parentId
        // becomes 1.
        type(page, R.id.invitation_code, "TRAVEL01");
        ((CheckBox) page.findViewById(R.id.selectLogin)).setChecked(true);
        tap(page, R.id.submits);
        Jobs.toast("密码不能小于8位!");
        type(page, R.id.mForget_Password_NewPassword, "abcd1234");
        tap(page, R.id.submits);
        Jobs.toast("注册成功!");
        assertTrue(page.isFinishing());
        Map<String, Object> user = Backend.find("users", "phone", "13900000003");
        assertEquals(1L, user.get("parentId"));
        // The stored password is RegisterActivity.md5 of the typed text, not the text itself.
        assertEquals(RegisterActivity.md5("abcd1234"), user.get("password"));
    }

    @Test
    public void resetTheForgottenPasswordThenLogInWithTheNewOne() {
        FindPasswordActivity page = Robolectric.setupActivity(FindPasswordActivity.class);
        type(page, R.id.forget_Password_Phone_Number, "13800000001");
        tap(page, R.id.forget_Password_Send_Code);
        Jobs.toast("验证码发送成功!");
        // The reset uses code type "2", unlike registration's "1".
        type(page, R.id.forget_Password_Code, smsCode("13800000001", "2"));
        type(page, R.id.forget_Password_NewPassword, "newpass88");
        // On this page the field with id invitationCode takes the repeated password. A mismatch is
        // refused before any request.
        type(page, R.id.invitationCode, "newpass89");
        tap(page, R.id.forget_Password_Forget);
        Jobs.toast("两次输入的密码不一致!");
        type(page, R.id.invitationCode, "newpass88");
        tap(page, R.id.forget_Password_Forget);
        Jobs.toast("设置成功!");
        assertTrue(page.isFinishing());

        // Logging in with the new password shows the reset was stored.
        logIn("13800000001", "newpass88");
    }

    /** As far as the page's code goes: the code is sent, user/register makes the user, the toast is blank. */
    @Test
    public void smsCodeLoginPageRegistersThePhone() {
        PhoneLoginActivity page = Robolectric.setupActivity(PhoneLoginActivity.class);
        type(page, R.id.Forget_Password_Phone_Number, "13900000005");
        tap(page, R.id.Forget_Password_Send_Code);
        Jobs.toast("验证码发送成功!");
        type(page, R.id.Forget_Password_Code, smsCode("13900000005", "1"));
        tap(page, R.id.Forget_Password_Submit);
        Jobs.toast("");
        // The user row exists afterwards, even though the toast carries no text.
        assertEquals("13900000005", Backend.find("users", "phone", "13900000005").get("phone"));
    }

    @Test
    public void termsAndPrivacyOpenTheirPages() {
        RegisterActivity page = Robolectric.setupActivity(RegisterActivity.class);
        // Links and titles pair by index, and each loaded URL ends with id equal to the index plus
        // 1.
        int[] links = {R.id.mTvUserAgreement, R.id.mTvSecretStrategy};
        String[] titles = {"用户使用条款", "用户隐私协议"};
        for (int i = 0; i < links.length; i++) {
            tap(page, links[i]);
            LoginGlideWebViewActivity web = Jobs.follow(page, LoginGlideWebViewActivity.class);
            assertEquals(titles[i], text(web, R.id.tv_title));
            assertEquals("https://api.app-host.example/static/#/?id=" + (i + 1), shadowOf(web.myShowWebView).getLastLoadedUrl());
        }
    }

    @Test
    public void logOutFromMineResetsTheAppAndShowsLogin() {
        Jobs.logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Child 4 of the tab bar is Mine, whose user name shows once the profile answer has come.
        tap(MainActivity.mMainTabBar.getChildAt(4));
        waitFor(() -> text(main, R.id.userName).equals("昵称:旅行者"));
        // Main's tabs have answered everything they asked, so no answer comes after the log-out
        Jobs.quiet();
        // Gives each MyApp static a non-default value so the joined check below can show each one
        // was reset.
        MyApp.realNamePromptShown = 1;
        MyApp.checkStatus = 2;
        MyApp.wxAuthCode = "wechat-code";
        MyApp.pendingTab = "2";
        MyApp.defaultCity = "3";
        MyApp.defaultType = "5";

        tap(main, R.id.log_out);
        next(main, LoginActivity.class);
        assertTrue(main.isFinishing());
        // The logout empties the share_data preferences entirely, not only the login keys.
        assertTrue(main.getSharedPreferences("share_data", 0).getAll().isEmpty());
        // The six values are joined in field order, so any one left unreset changes the string.
        assertEquals("0 0 000 0 0 11", MyApp.realNamePromptShown + " " + MyApp.checkStatus + " " + MyApp.wxAuthCode + " "
                + MyApp.pendingTab + " " + MyApp.defaultCity + " " + MyApp.defaultType);
    }
}
