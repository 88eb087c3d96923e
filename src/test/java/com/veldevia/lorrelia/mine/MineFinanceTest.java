package com.veldevia.lorrelia.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.veldevia.lorrelia.R;
import com.veldevia.lorrelia.login.SetPasswordActivity;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import stubserver.Backend;

/** The three balances with their paged ledgers, and moving tokens out with the transaction password. */
@RunWith(RobolectricTestRunner.class)
public class MineFinanceTest {

    private Map<String, Object> user;

    @Before
    public void logIn() {
        Backend.reset();
        user = Backend.find("users", "id", 1);
        MineJobs.logIn();
    }

    private static BananceActivity ledger(String type) {
        Intent intent = new Intent().putExtra("SelectType", type);
        return Robolectric.buildActivity(BananceActivity.class, intent).setup().get();
    }

    private static int rows(BananceActivity page) {
        return ((RecyclerView) page.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount();
    }

    @Test
    public void eachBalanceShowsItsLedgerPageByPage() {
        BananceActivity tokens = ledger("1");
        MineJobs.waitFor(() -> rows(tokens) == 10);
        MineJobs.waitForText(tokens, R.id.money, "100");
        assertEquals("通证", MineJobs.text(tokens, R.id.set_title));
        assertEquals("转出", tokens.tv_right.getText().toString());
        View list = tokens.findViewById(R.id.mRefreshLayout);
        ((RecyclerView) tokens.findViewById(R.id.mRecyclerView)).scrollToPosition(9);
        MineJobs.waitFor(() -> true);
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 250, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 100, 200, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, 100, 50, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 150, MotionEvent.ACTION_UP, 100, 50, 0));
        MineJobs.waitFor(() -> rows(tokens) == 12);

        BananceActivity footprints = ledger("2");
        MineJobs.waitFor(() -> rows(footprints) == 2);
        assertEquals("足迹", MineJobs.text(footprints, R.id.set_title));
        MineJobs.waitForText(footprints, R.id.money, "20");
        BananceActivity contribution = ledger("3");
        MineJobs.waitFor(() -> rows(contribution) == 1);
        assertEquals("贡献值", MineJobs.text(contribution, R.id.set_title));
        MineJobs.waitForText(contribution, R.id.money, "10");
    }

    @Test
    public void tokensGoOutWithTheFeeAfterTheTransactionPassword() {
        BananceActivity tokens = ledger("1");
        MineJobs.click(tokens.tv_right);
        TransferActivity transfer = MineJobs.next(tokens, TransferActivity.class);
        MineJobs.waitForText(transfer, R.id.haveNumber, "持有: 100 DTC");
        MineJobs.type(transfer, R.id.edItShow, "1000");
        assertEquals("95.238", MineJobs.text(transfer, R.id.edItShow));
        MineJobs.type(transfer, R.id.edItShow, "10");
        assertEquals("转出手续费: 0.5", MineJobs.text(transfer, R.id.messageNumber));
        assertEquals("10.5", MineJobs.text(transfer, R.id.showNumber));
        MineJobs.click(transfer, R.id.sendButtom);
        assertEquals("请先设置交易密码!", MineJobs.toast());
        MineJobs.next(transfer, SetPasswordActivity.class);

        user.put("setTransactionPwd", true);
        user.put("transactionPassword", SetPasswordActivity.md5("pay12345"));
        transfer.getSharedPreferences("share_data", Context.MODE_PRIVATE).edit().putBoolean("isPwd", true).commit();
        MineJobs.click(transfer, R.id.sendButtom);
        Dialog password = ShadowDialog.getLatestDialog();
        MineJobs.click(password.findViewById(R.id.confirm));
        assertEquals("交易密码不能为空!", MineJobs.toast());
        ((EditText) password.findViewById(R.id.edPsd)).setText("pay12345");
        MineJobs.click(password.findViewById(R.id.confirm));
        MineJobs.waitFor(transfer::isFinishing);
        assertEquals("转出成功!", MineJobs.toast());
        assertEquals("89.5", Backend.find("balances", "userId", 1).get("balance"));
        List<Map<String, Object>> ledger = Backend.table("ledger");
        assertEquals("-10.5", ledger.get(ledger.size() - 1).get("amount"));
    }
}
