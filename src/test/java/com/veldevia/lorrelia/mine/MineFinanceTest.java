/*
 * Checks the balance page for each SelectType ("1" tokens, "2" footprints, "3" contribution) and
 * the token transfer that starts from it. ledger builds the page with its type extra and rows
 * counts adapter items, so the tests wait for counts and amounts that come after the load. The
 * transfer test walks its guards in order, no transaction password set, then an empty one, then
 * success, and reads the balance and ledger rows left in the Backend. A last check sends before
 * the screen's own check has answered.
 */
package com.veldevia.lorrelia.mine;

import static com.veldevia.lorrelia.Jobs.tap;
import static com.veldevia.lorrelia.Jobs.text;
import static com.veldevia.lorrelia.Jobs.type;
import static com.veldevia.lorrelia.Jobs.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.veldevia.lorrelia.Jobs;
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
        user = Backend.find("users", "id", 1);
        Jobs.logIn();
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
        // The first page holds 10 rows; the balance and title are read after it.
        waitFor(() -> rows(tokens) == 10);
        waitFor(() -> "100".equals(text(tokens, R.id.money)));
        assertEquals("通证", text(tokens, R.id.set_title));
        assertEquals("转出", tokens.tv_right.getText().toString());
        ((RecyclerView) tokens.findViewById(R.id.mRecyclerView)).scrollToPosition(9);
        // Scrolled to the tenth row, then dragged up by 800 pixels to load the next page: 10 rows
        // become 12.
        Jobs.drag(tokens.findViewById(R.id.mRefreshLayout), -800);
        waitFor(() -> rows(tokens) == 12);

        // Footprints and contribution each fit on one page, 2 rows and 1 row.
        BananceActivity footprints = ledger("2");
        waitFor(() -> rows(footprints) == 2);
        assertEquals("足迹", text(footprints, R.id.set_title));
        waitFor(() -> "20".equals(text(footprints, R.id.money)));
        BananceActivity contribution = ledger("3");
        waitFor(() -> rows(contribution) == 1);
        assertEquals("贡献值", text(contribution, R.id.set_title));
        waitFor(() -> "10".equals(text(contribution, R.id.money)));
    }

    @Test
    public void tokensGoOutWithTheFeeAfterTheTransactionPassword() {
        BananceActivity tokens = ledger("1");
        tap(tokens.tv_right);
        TransferActivity transfer = Jobs.follow(tokens, TransferActivity.class);
        waitFor(() -> "持有: 100 DTC".equals(text(transfer, R.id.haveNumber)));
        type(transfer, R.id.edItShow, "1000");
        // 1000 exceeds what 100 tokens can cover with the 5% fee, so the field is capped: 100 /
        // 1.05 = 95.238.
        assertEquals("95.238", text(transfer, R.id.edItShow));
        type(transfer, R.id.edItShow, "10");
        assertEquals("转出手续费: 0.5", text(transfer, R.id.messageNumber));
        // 10 out costs a fee of 10 × 0.05 = 0.5, so 10.5 is taken in all.
        assertEquals("10.5", text(transfer, R.id.showNumber));
        tap(transfer, R.id.sendButtom);
        Jobs.toast("请先设置交易密码!");
        // With no transaction password set, sending opens SetPasswordActivity instead of the
        // password dialog.
        Jobs.next(transfer, SetPasswordActivity.class);

        user.put("setTransactionPwd", true);
        user.put("transactionPassword", SetPasswordActivity.md5("pay12345"));
        // The password is set both in the user row and in the isPwd preference before sending
        // again.
        transfer.getSharedPreferences("share_data", Context.MODE_PRIVATE).edit().putBoolean("isPwd", true).commit();
        tap(transfer, R.id.sendButtom);
        Dialog password = ShadowDialog.getLatestDialog();
        tap(password.findViewById(R.id.confirm));
        Jobs.toast("交易密码不能为空!");
        ((EditText) password.findViewById(R.id.edPsd)).setText("pay12345");
        tap(password.findViewById(R.id.confirm));
        waitFor(transfer::isFinishing);
        Jobs.toast("转出成功!");
        // 100 − 10.5 = 89.5, and the newest ledger row records the same 10.5 as a negative amount.
        assertEquals("89.5", Backend.find("balances", "userId", 1).get("balance"));
        List<Map<String, Object>> ledger = Backend.table("ledger");
        assertEquals("-10.5", ledger.get(ledger.size() - 1).get("amount"));

        // typed and sent before the pre-transfer check has answered: nothing is worked out or sent yet
        TransferActivity early = Robolectric.buildActivity(TransferActivity.class).create().get();
        type(early, R.id.edItShow, "10");
        early.findViewById(R.id.sendButtom).performClick();
        // Only create ran, so the typed amount gives no total and the send does nothing.
        assertEquals("", text(early, R.id.showNumber));
    }
}
