/*
 * Drives the signed-in user's My tab, account screen and security centre under Robolectric,
 * checking both the views and the stubserver Backend rows the app reads and writes. logIn keeps
 * user 1's row, and the tests treat it as the row itself: fields put into it before a screen is
 * built are what that screen loads, and fields read from it afterwards are what the app saved.
 * Answers that arrive later are awaited with waitFor rather than read at once. Account changes are
 * matched to their answers by counting toasts through changed.
 */
package com.veldevia.lorrelia.mine;

import static com.veldevia.lorrelia.Jobs.next;
import static com.veldevia.lorrelia.Jobs.tap;
import static com.veldevia.lorrelia.Jobs.text;
import static com.veldevia.lorrelia.Jobs.type;
import static com.veldevia.lorrelia.Jobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.widget.EditText;

import com.veldevia.lorrelia.Jobs;
import com.veldevia.lorrelia.MainActivity;
import com.veldevia.lorrelia.R;
import com.veldevia.lorrelia.account.MyAccountActivity;
import com.veldevia.lorrelia.login.SetPasswordActivity;
import com.veldevia.lorrelia.login.UpdataPasswordActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import stubserver.Backend;

/** My page, the account screen (invite permissions, nickname, avatar) and the security centre's two passwords. */
@RunWith(RobolectricTestRunner.class)
public class MineAccountTest {

    private Map<String, Object> user;

    @Before
    public void logIn() {
        user = Backend.find("users", "id", 1);
        Jobs.logIn();
    }

    /**
     * Waits for the account page's n-th toast, its answer to a change. (Its loading dialog can't
     * tell: a finished request closes the one the next request opened.)
     */
    private static void changed(int n) {
        // Counting toasts ties each step to its own answer: the avatar step waits for the third
        // toast, so the two earlier successes cannot satisfy it.
        waitFor(() -> ShadowToast.shownToastCount() == n);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void myPageShowsTheProfileAndOpensItsEntries() {
        // Seeded before the activity is built, so the first profile load sees them; the asserts
        // below expect role 3 as 黄金, level 2 as "LV 2" and checkStatus 2 as 已认证.
        user.put("role", 3L);
        user.put("level", 2L);
        user.put("checkStatus", 2L);
        user.put("setTransactionPwd", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Child 4 of the main tab bar is the fifth tab, the one holding the profile views read
        // below.
        tap(MainActivity.mMainTabBar.getChildAt(4));
        // The verification label is awaited first; the asserts that follow expect the rest of the
        // profile to be there by then.
        waitFor(() -> "已认证".equals(text(main, R.id.tv_realNameStatus)));

        assertEquals("昵称:旅行者", text(main, R.id.userName));
        assertEquals("段位:黄金", text(main, R.id.role));
        assertEquals("LV 2", text(main, R.id.level_text));
        assertEquals("贡献值10", text(main, R.id.contribution_text));
        // The seeded setTransactionPwd flag ends up in the share_data preference isPwd, which the
        // transfer screen in MineFinanceTest also sets directly.
        assertTrue(main.getSharedPreferences("share_data", 0).getBoolean("isPwd", false));
        tap(main, R.id.level_text);
        // The level handed to LevelActivity has no space ("LV2"), unlike the "LV 2" label it was
        // tapped from.
        assertEquals("LV2", next(main, LevelActivity.class).getStringExtra("levelString"));
        tap(main, R.id.user_invite);
        next(main, InviteFriendsActivity.class);
    }

    @Test
    public void theAccountSwitchesInvitePermissionsAndChangesNicknameAndAvatar() throws Exception {
        // With parentId 101, the account page is expected to show that inviter's phone; regTime is
        // shown as stored.
        user.put("parentId", 101L);
        user.put("regTime", "2024-05-01 08:00:00");
        user.put("invitePermission", false);
        user.put("parentPermission", false);
        MyAccountActivity account = Robolectric.buildActivity(MyAccountActivity.class).setup().get();
        waitFor(() -> "13800000101".equals(text(account, R.id.inviteMePhone)));
        assertEquals("2024-05-01 08:00:00", text(account, R.id.accountTime));

        tap(account, R.id.inviteMeSelect);
        changed(1);
        // One tap on the inviter switch turns invitePermission from false to true and leaves
        // parentPermission false; the list keeps that order.
        assertEquals(List.of(true, false), List.of(user.get("invitePermission"), user.get("parentPermission")));

        tap(account, R.id.rl_name);
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_input)).setText("山行客");
        tap(input.findViewById(R.id.btnRight));
        // The new nickname is on the page straight after the dialog's confirm, before the server's
        // answer; the saved row is checked only after the second toast.
        assertEquals("山行客", text(account, R.id.tv_name));
        changed(2);
        assertEquals("山行客", user.get("nickName"));

        Jobs.picture();
        // Both storage permissions are granted before the avatar row is tapped, so the pick below
        // runs with them already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        tap(account, R.id.rl_heard);
        Jobs.pick(account);
        // the upload, then the profile's new logo
        changed(3);
        assertTrue(String.valueOf(user.get("logo")).contains("/uploads/"));
        // The uploaded logo lands both in the user row and in the LOGO preference.
        assertEquals(user.get("logo"), Jobs.pref("LOGO"));
    }

    @Test
    public void theSecurityCentreSetsTheTransactionPasswordWithAnSmsCodeAndChangesTheLoginPassword() {
        SecurityCenterActivity security = Robolectric.buildActivity(SecurityCenterActivity.class).setup().get();
        // A fresh user has no transaction password, so the centre shows 未设置.
        assertEquals("未设置", text(security, R.id.transitionPassword));
        tap(security, R.id.rl_security4);
        SetPasswordActivity set = Jobs.follow(security, SetPasswordActivity.class);
        assertEquals("13800000001", text(set, R.id.mForget_Password_Phone_Number));
        type(set, R.id.mForget_Password_NewPassword, "pay12345");
        type(set, R.id.invitation_code, "pay12345");
        tap(set, R.id.submits);
        // Both passwords match but the code field is empty, so the page refuses before sending
        // anything.
        Jobs.toast("验证码不能为空!");

        // The code row is keyed by user 1's phone, shown on the page above, and codeType "2"; the
        // code typed next must match it.
        Backend.table("smsCodes").add(new HashMap<>(Map.of("phone", "13800000001", "codeType", "2", "code", "4321")));
        type(set, R.id.mForget_Password_Code, "4321");
        tap(set, R.id.submits);
        waitFor(set::isFinishing);
        Jobs.toast("设置成功!");
        assertEquals(SetPasswordActivity.md5("pay12345"), user.get("transactionPassword"));
        // The code row is gone after success, so the same code cannot be used twice.
        assertTrue(Backend.table("smsCodes").isEmpty());
        // The centre is built anew to read the status, as the earlier instance is not checked for
        // a refresh.
        security = Robolectric.buildActivity(SecurityCenterActivity.class).setup().get();
        assertEquals("已设置", text(security, R.id.transitionPassword));

        tap(security, R.id.rl_security2);
        UpdataPasswordActivity update = Jobs.follow(security, UpdataPasswordActivity.class);
        // "123456" is the login password the test expects user 1 to start with.
        type(update, R.id.mForget_Password_Old, "123456");
        type(update, R.id.mForget_Password_New, "walk2024");
        type(update, R.id.mForget_Password_ReChange, "walk2024");
        tap(update, R.id.submits);
        Jobs.toast("密码修改成功!");
        assertEquals(SetPasswordActivity.md5("walk2024"), user.get("password"));
        // The same form is sent again with the old "123456", which no longer matches now that the
        // password is "walk2024".
        tap(update, R.id.submits);
        Jobs.toast("原密码错误");
    }
}
