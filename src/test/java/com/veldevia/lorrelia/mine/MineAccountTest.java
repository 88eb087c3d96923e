package com.veldevia.lorrelia.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.luck.picture.lib.PictureSelectorActivity;
import com.veldevia.lorrelia.MainActivity;
import com.veldevia.lorrelia.R;
import com.veldevia.lorrelia.account.MyAccountActivity;
import com.veldevia.lorrelia.login.SetPasswordActivity;
import com.veldevia.lorrelia.login.UpdataPasswordActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import stubserver.Backend;

/** My page, the account screen (invite permissions, nickname, avatar) and the security centre's two passwords. */
@RunWith(RobolectricTestRunner.class)
public class MineAccountTest {

    private Map<String, Object> user;

    @Before
    public void logIn() {
        Backend.reset();
        user = Backend.find("users", "id", 1);
        MineJobs.logIn();
    }

    @Test
    public void myPageShowsTheProfileAndOpensItsEntries() {
        user.put("role", 3L);
        user.put("level", 2L);
        user.put("checkStatus", 2L);
        user.put("setTransactionPwd", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MineJobs.click(MainActivity.mMainTabBar.getChildAt(4));
        MineJobs.waitForText(main, R.id.tv_realNameStatus, "已认证");

        assertEquals("昵称:旅行者", MineJobs.text(main, R.id.userName));
        assertEquals("段位:黄金", MineJobs.text(main, R.id.role));
        assertEquals("LV 2", MineJobs.text(main, R.id.level_text));
        assertEquals("贡献值10", MineJobs.text(main, R.id.contribution_text));
        assertTrue(main.getSharedPreferences("share_data", Context.MODE_PRIVATE).getBoolean("isPwd", false));
        MineJobs.click(main, R.id.level_text);
        assertEquals("LV2", MineJobs.next(main, LevelActivity.class).getIntent().getStringExtra("levelString"));
        MineJobs.click(main, R.id.user_invite);
        MineJobs.next(main, InviteFriendsActivity.class);
    }

    @Test
    public void theAccountSwitchesInvitePermissionsAndChangesNicknameAndAvatar() throws Exception {
        user.put("parentId", 101L);
        user.put("regTime", "2024-05-01 08:00:00");
        user.put("invitePermission", false);
        user.put("parentPermission", false);
        MyAccountActivity account = Robolectric.buildActivity(MyAccountActivity.class).setup().get();
        MineJobs.waitForText(account, R.id.inviteMePhone, "13800000101");
        assertEquals("2024-05-01 08:00:00", MineJobs.text(account, R.id.accountTime));

        MineJobs.click(account, R.id.inviteMeSelect);
        MineJobs.waitFor(() -> Boolean.TRUE.equals(user.get("invitePermission")));
        assertEquals(false, user.get("parentPermission"));

        MineJobs.click(account, R.id.rl_name);
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_input)).setText("山行客");
        MineJobs.click(input.findViewById(R.id.btnRight));
        MineJobs.waitFor(() -> "山行客".equals(user.get("nickName")));
        assertEquals("山行客", MineJobs.text(account, R.id.tv_name));

        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(pictures, "me.png"))) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        MineJobs.click(account, R.id.rl_heard);
        Intent pick = shadowOf(account).getNextStartedActivityForResult().intent;
        PictureSelectorActivity picker = Robolectric.buildActivity(PictureSelectorActivity.class, pick).setup().get();
        LinearLayout root = (LinearLayout) ((android.view.ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        GridView grid = (GridView) root.getChildAt(1);
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        MineJobs.click(((LinearLayout) root.getChildAt(0)).getChildAt(1));
        shadowOf(account).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        MineJobs.waitFor(() -> String.valueOf(user.get("logo")).contains("/uploads/"));
        assertEquals(user.get("logo"), account.getSharedPreferences("share_data", Context.MODE_PRIVATE).getString("LOGO", ""));
    }

    @Test
    public void theSecurityCentreSetsTheTransactionPasswordWithAnSmsCodeAndChangesTheLoginPassword() {
        SecurityCenterActivity security = Robolectric.buildActivity(SecurityCenterActivity.class).setup().get();
        assertEquals("未设置", MineJobs.text(security, R.id.transitionPassword));
        MineJobs.click(security, R.id.rl_security4);
        SetPasswordActivity set = MineJobs.next(security, SetPasswordActivity.class);
        assertEquals(MineJobs.PHONE, MineJobs.text(set, R.id.mForget_Password_Phone_Number));
        MineJobs.type(set, R.id.mForget_Password_NewPassword, "pay12345");
        MineJobs.type(set, R.id.invitation_code, "pay12345");
        MineJobs.click(set, R.id.submits);
        assertEquals("验证码不能为空!", MineJobs.toast());

        Backend.table("smsCodes").add(new java.util.HashMap<>(Map.of("phone", MineJobs.PHONE, "codeType", "2", "code", "4321")));
        MineJobs.type(set, R.id.mForget_Password_Code, "4321");
        MineJobs.click(set, R.id.submits);
        MineJobs.waitFor(set::isFinishing);
        assertEquals("设置成功!", MineJobs.toast());
        assertEquals(SetPasswordActivity.md5("pay12345"), user.get("transactionPassword"));
        assertTrue(Backend.table("smsCodes").isEmpty());
        security = Robolectric.buildActivity(SecurityCenterActivity.class).setup().get();
        assertEquals("已设置", MineJobs.text(security, R.id.transitionPassword));

        MineJobs.click(security, R.id.rl_security2);
        UpdataPasswordActivity update = MineJobs.next(security, UpdataPasswordActivity.class);
        MineJobs.type(update, R.id.mForget_Password_Old, "123456");
        MineJobs.type(update, R.id.mForget_Password_New, "walk2024");
        MineJobs.type(update, R.id.mForget_Password_ReChange, "walk2024");
        MineJobs.click(update, R.id.submits);
        MineJobs.waitForToast("密码修改成功!");
        assertEquals(SetPasswordActivity.md5("walk2024"), user.get("password"));
        MineJobs.click(update, R.id.submits);
        MineJobs.waitForToast("原密码错误");
    }
}
