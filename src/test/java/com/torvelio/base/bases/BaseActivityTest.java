/*
 * Covers BaseActivity and BaseFragment through minimal subclasses. A page with its prompt dialog
 * showing needs two back presses to finish, and AppManager's finishAllActivity finishes every
 * page. A tab in a ViewPager runs initView again each time its view is made again.
 */
package com.torvelio.base.bases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.veldevia.lorrelia.Jobs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.pager.TabPagerAdapter;

/** Every page starts through BaseActivity; back closes a showing prompt first; logout closes all pages; a pager's tab fills each view it gets. */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    /**
     * The smallest BaseActivity: a framework layout and empty setup hooks, so only the base
     * class's own behaviour is exercised.
     */
    public static class Page extends BaseActivity<BasePresenter<?, ?>> {
        @Override
        public int getLayoutId() {
            return android.R.layout.simple_list_item_1;
        }

        @Override
        public void initView() {
        }

        @Override
        public void initPresenter() {
        }
    }

    @Test
    public void backClosesThePromptFirstAndLogoutClosesEveryPage() {
        Page first = Robolectric.setupActivity(Page.class);
        Page second = Robolectric.setupActivity(Page.class);
        // The first back press closes the loading prompt instead of finishing the page; the
        // second, with nothing showing, finishes it.
        second.promptDialog.showLoading("正在登录");
        second.onBackPressed();
        assertFalse(second.isFinishing());
        second.onBackPressed();
        assertTrue(second.isFinishing());

        // first was never finished by the test itself, so its finishing here comes from
        // finishAllActivity.
        AppManager.getAppManager().finishAllActivity();
        assertTrue(first.isFinishing());
    }

    public static class Tab extends BaseFragment<BasePresenter<?, ?>> {
        /**
         * Counts initView calls, which happen once per view the fragment creates.
         */
        int filled;

        @Override
        public void initPresenter() {
        }

        @Override
        public void initView() {
            filled++;
        }

        @Override
        public int getLayoutResource() {
            return android.R.layout.simple_list_item_1;
        }
    }

    @Test
    public void aPagerTabWhoseViewIsMadeAgainFillsItAgain() {
        Page page = Robolectric.setupActivity(Page.class);
        ViewPager pager = new ViewPager(page);
        pager.setId(View.generateViewId());
        page.setContentView(pager);
        // ViewPager keeps one page on each side of the current one by default, so three tabs are
        // enough to push tab 0 out of range.
        List<Fragment> tabs = List.of(new Tab(), new Tab(), new Tab());
        pager.setAdapter(new TabPagerAdapter(page.getSupportFragmentManager(), tabs, null));
        // 0.1 s of fake time lets the pager's posted layout and fragment transactions run.
        Jobs.idleFor(0.1);
        assertEquals(1, ((Tab) tabs.get(0)).filled);
        // two tabs on, the pager lets the first tab's view go; back there, it makes a new one
        pager.setCurrentItem(2, false);
        // With tab 2 current, tab 0 is two pages away, past the default limit, so its view is
        // destroyed.
        Jobs.idleFor(0.1);
        assertNull(tabs.get(0).getView());
        pager.setCurrentItem(0, false);
        Jobs.idleFor(0.1);
        assertEquals(2, ((Tab) tabs.get(0)).filled);
    }
}
