package com.torvelio.base.bases;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Every page starts through BaseActivity; back closes a showing prompt first; logout closes all pages. */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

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
        second.promptDialog.showLoading("正在登录");
        second.onBackPressed();
        assertFalse(second.isFinishing());
        second.onBackPressed();
        assertTrue(second.isFinishing());

        AppManager.getAppManager().finishAllActivity();
        assertTrue(first.isFinishing());
    }
}
