/*
 * Main screen holding five tabs in a bottom tab bar. Back is pressed twice to exit. initView
 * builds the tabs and registers for EventBus events, and onDestroy unregisters. Any MessageEvent
 * clears the shared_data preferences, closes every activity and opens login. findSelect lets other
 * code preselect a tab through MyApp.pendingTab.
 */
package com.veldevia.lorrelia;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.core.content.ContextCompat;

import com.torvelio.base.R;
import com.torvelio.base.baserx.bean.MessageEvent;
import com.torvelio.base.bases.AppManager;
import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.utils.ToastUitl;
import com.veldevia.lorrelia.application.MyApp;
import com.veldevia.lorrelia.create.CreateFragment;
import com.veldevia.lorrelia.find.FindFragment;
import com.veldevia.lorrelia.homepage.HomePageFragment;
import com.veldevia.lorrelia.login.LoginActivity;
import com.veldevia.lorrelia.mainnavigatetabbar.widget.MainNavigateTabBar;
import com.veldevia.lorrelia.mine.MineFragment;
import com.veldevia.lorrelia.serve.ServeFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {


    /**
     * Assigned in initView; findSelect uses it, so findSelect needs initView to have run first.
     */
    public static MainNavigateTabBar mMainTabBar;//底部Tab

    public static Activity mActivity;
    /**
     * Static, so the two-second exit window is shared by every instance.
     */
    public static boolean isExit;
    public ExitHandler mMyHandler;


    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initPresenter() {

    }

    /**
     * First Back press sets isExit, shows a toast and queues a message for 2000 ms later that
     * clears the flag. A second press within those two seconds finishes the activity. For example,
     * presses at 0 s and 1.5 s exit, while presses at 0 s and 2.5 s only show the toast again.
     */
    private void exit() {
        if (!isExit) {
            isExit = true;
            ToastUitl.showShort(this, "再按一次退出程序");
            mMyHandler = new ExitHandler();
            mMyHandler.sendEmptyMessageDelayed(0, 2000);
        } else {
            finish();
            finishActivityAnim();
        }
    }

    @SuppressLint("HandlerLeak")
    public class ExitHandler extends Handler {
        /**
         * Handles only the delayed message from exit. Whatever the message, it reopens the exit
         * window by resetting isExit.
         */
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExit = false;
        }
    }

    /***
     * 选中指定菜单项
     */
    public void findSelect(){

        // pendingTab selects tab 1 or tab 2 once, then is reset to "0" so later calls keep the
        // current tab. Any other value leaves the tab unchanged.
        if(MyApp.pendingTab.equals("1")){
            // MyApp.pendingTab must not be null here, because equals is called on it directly.
            mMainTabBar.setCurrentSelectedTab(1);
        }else if(MyApp.pendingTab.equals("2")){
            mMainTabBar.setCurrentSelectedTab(2);
        }
        MyApp.pendingTab = "0";
    }

    @Override
    public void onBackPressed() {
        exit();
    }


    @Override
    public void initView() {

        mMainTabBar = (MainNavigateTabBar) findViewById(com.od.R.id.mainTabBar);
        mActivity = this;

        disableSwipeBack();
        // The order of addTab calls sets the tab indices: 0 home, 1 find, 2 create, 3 AI, 4 mine.
        // findSelect's "1" and "2" therefore mean find and create.
        mMainTabBar.addTab(new HomePageFragment(), new MainNavigateTabBar.TabInfo(R.mipmap.tab_home_normal, R.mipmap.tab_home_selected, "首页"));
        mMainTabBar.addTab(new FindFragment(), new MainNavigateTabBar.TabInfo(R.mipmap.tab_find_normal, R.mipmap.tab_find_selected, "发现"));
        // The create tab uses a white color as both its normal and selected icon.
        mMainTabBar.addTab(new CreateFragment(), new MainNavigateTabBar.TabInfo(R.color.white, R.color.white, "创建"));
        mMainTabBar.addTab(new ServeFragment(), new MainNavigateTabBar.TabInfo(R.mipmap.tab_ai_normal, R.mipmap.tab_ai_selected, "AI"));
        mMainTabBar.addTab(new MineFragment(), new MainNavigateTabBar.TabInfo(R.mipmap.tab_mine_normal, R.mipmap.tab_mine_selected, "我的"));
        mMainTabBar.setSelectedTabTextColor(ContextCompat.getColor(this, R.color.tab_text_selected));
        mMainTabBar.setTabTextColor(ContextCompat.getColor(this, R.color.tab_text_normal));
        mMainTabBar.setDefaultSelectedTab(0);
        mMainTabBar.setTabSelectListener(holder -> {
            int tabIndex = holder.tabIndex;
        });
        // Registered at the end of initView; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // commit writes synchronously, so the cleared data is stored before the activities are
        // closed and login is started.
        SharedPreferences.Editor editor = this.getSharedPreferences("share_data", Context.MODE_PRIVATE).edit(); //获取编辑器
        editor.clear(); //清空数据
        editor.commit(); //提交修改
        AppManager.getAppManager().finishAllActivity();
        Bundle bundle = new Bundle();
        bundle.putString("Show", "0");
        // Login is opened with Show set to "0" after all activities have been finished.
        startActivity(LoginActivity.class, bundle);
    }


}
