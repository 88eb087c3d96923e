/*
 * Exercises the contract screen's three tabs, the team page, the invitation page and the level
 * table against the stubserver Backend. list reaches into NewContractActivity's fragmentList for a
 * tab's RecyclerView, and row takes a laid-out child of it, so a position there counts rows on
 * screen, not adapter positions. Purchases and switches are checked twice, on screen through
 * toasts and row text and in the Backend tables the app writes. Rule texts are read from the
 * WebView's last loadDataWithBaseURL call.
 */
package com.veldevia.lorrelia.mine;

import static com.veldevia.lorrelia.Jobs.tap;
import static com.veldevia.lorrelia.Jobs.text;
import static com.veldevia.lorrelia.Jobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.veldevia.lorrelia.Jobs;
import com.veldevia.lorrelia.R;
import com.veldevia.lorrelia.contract.NewContractActivity;
import com.veldevia.lorrelia.contract.NewContractFragment;
import com.veldevia.lorrelia.contract.RullDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import stubserver.Backend;

import java.util.List;
import java.util.stream.Collectors;

/** Contracts (devices bought with tokens, switched, their rules), the team, the invitation and the level table. */
@RunWith(RobolectricTestRunner.class)
public class MineContractTeamTest {

    @Before
    public void logIn() {
        Jobs.logIn();
    }

    private static RecyclerView list(NewContractActivity contracts, int tab) {
        return ((NewContractFragment) contracts.fragmentList.get(tab)).recyclerView;
    }

    private static View row(RecyclerView list, int position, int id) {
        return list.getChildAt(position).findViewById(id);
    }

    @Test
    public void devicesAreBoughtWithTokensSwitchedAndShowTheirRules() {
        NewContractActivity contracts = Robolectric.buildActivity(NewContractActivity.class).setup().get();
        RecyclerView onSale = list(contracts, 0);
        RecyclerView running = list(contracts, 1);
        // Tab 0 is awaited after setup; the test then moves to tab 2 and to tab 1, waiting on each
        // list, and ends on tab 1, whose rows are tapped below.
        waitFor(() -> onSale.getAdapter().getItemCount() == 3);
        contracts.viewPager.setCurrentItem(2);
        waitFor(() -> list(contracts, 2).getAdapter().getItemCount() == 1);
        contracts.viewPager.setCurrentItem(1);
        waitFor(() -> running.getAdapter().getItemCount() == 1);
        assertEquals("青铜设备", ((TextView) row(onSale, 0, R.id.contract_name)).getText().toString());

        // The second device on sale is sold out: confirming in its dialog gives only the toast,
        // nothing is bought.
        tap(row(onSale, 1, R.id.tv_background));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_left));
        Jobs.toast("设备已售罄");
        tap(row(onSale, 0, R.id.tv_background));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_left));
        // bought, the list comes again with one fewer left
        waitFor(() -> "8713)".equals(((TextView) row(onSale, 0, R.id.last_time)).getText().toString()));
        // Before the purchase the running and expired tabs showed one device each; after it there
        // are three userDevices rows.
        assertEquals(3, Backend.table("userDevices").size());
        // The balance is kept as a string; 90 is ten below the 100 that MineFinanceTest reads for
        // the same user.
        assertEquals("90", Backend.find("balances", "userId", 1).get("balance"));
        assertEquals(13L, ((Number) Backend.find("devices", "id", 1).get("current")).longValue());

        // The switch on the running device's row flips its status, stored as 0 afterwards.
        tap(row(running, 0, R.id.iv_open));
        Jobs.toast("修改状态成功");
        assertEquals(0, Backend.find("userDevices", "id", 1).get("status"));

        tap(row(running, 0, R.id.tv_rullDetails));
        // the rules dialog, whichever loading dialog came after it
        WebView rules = ShadowDialog.getShownDialogs().stream().filter(dialog -> dialog instanceof RullDialog)
                .findFirst().get().findViewById(R.id.dialog_message);
        // handed over as it is, not as URL-encoded data, which the style's "100%" would break
        assertTrue(shadowOf(rules).getLastLoadDataWithBaseURL().data.contains("到期后设备失效"));
        // Built directly and given plain text, so the '#' must also reach the WebView untouched.
        RullDialog plain = new RullDialog(contracts);
        plain.show("第1条 #规则");
        assertTrue(shadowOf((WebView) plain.findViewById(R.id.dialog_message)).getLastLoadDataWithBaseURL().data.contains("第1条 #规则"));
    }

    @Test
    public void theContractPagesComeBackWithTheirListsWhenTheScreenIsRecreated() {
        ActivityController<NewContractActivity> screen = Robolectric.buildActivity(NewContractActivity.class).setup();
        // recreate destroys the activity and builds it again from its saved state, so the pages
        // below are the ones the FragmentManager brought back.
        screen.recreate();
        List<Fragment> pages = screen.get().getSupportFragmentManager().getFragments();
        // The restored pages keep their type fields in tab order 0, 1, 2, and the third still
        // loads its one row.
        assertEquals(List.of(0, 1, 2), pages.stream().map(page -> ((NewContractFragment) page).type).collect(Collectors.toList()));
        waitFor(() -> ((NewContractFragment) pages.get(2)).recyclerView.getAdapter().getItemCount() == 1);
    }

    @Test
    public void theTeamListsInvitedUsersAndTheInvitationAndLevelsShow() {
        GroupActivity team = Robolectric.buildActivity(GroupActivity.class).setup().get();
        RecyclerView members = team.findViewById(R.id.recyclerView);
        // Two rows are expected in the member list; the labels below hold the inviter's phone, the
        // team count and the active value.
        waitFor(() -> members.getAdapter().getItemCount() == 2);
        assertEquals("13800000101", text(team, R.id.tv_group_version));
        assertEquals("团队人数: 1", text(team, R.id.tv_team_member));
        assertEquals("团队活跃值: 3", text(team, R.id.tv_team_active_val));
        // The first member's verification marker is shown.
        assertEquals(View.VISIBLE, members.getChildAt(0).findViewById(R.id.ll_authentication).getVisibility());

        InviteFriendsActivity invite = Robolectric.buildActivity(InviteFriendsActivity.class).setup().get();
        assertEquals("邀请码: TRAVEL01", text(invite, R.id.tv_invite_code));
        assertEquals("https://api.app-server.example/invite/TRAVEL01", text(invite, R.id.tv_invite_url));
        // The image is awaited, as it is set after the texts are already there.
        waitFor(() -> ((ImageView) invite.findViewById(R.id.iv_image)).getDrawable() != null);

        // The level string arrives as an extra and becomes the page title.
        LevelActivity level = Robolectric.buildActivity(LevelActivity.class, new Intent().putExtra("levelString", "LV1")).setup().get();
        RecyclerView levels = level.findViewById(R.id.recyclerView);
        waitFor(() -> "贡献值: 10".equals(text(level, R.id.money)));
        waitFor(() -> levels.getAdapter().getItemCount() == 4);
        assertEquals("LV1", text(level, R.id.set_title));
        // The rule of the third level row opens in a dialog whose WebView carries that level's
        // condition.
        tap(levels.getChildAt(2).findViewById(R.id.iv_rule));
        WebView rule = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message);
        assertTrue(shadowOf(rule).getLastLoadDataWithBaseURL().data.contains("直推实名3人"));
    }
}
