/*
 * Hosts a horizontal tab strip of ten news categories, each backed by its own NewsListFragment
 * with the same placement ids, page size and callback. Tab taps reach showTab through
 * TabClickListener, which hides every fragment and then adds or shows the chosen one. The shared
 * callback opens OSETWebViewActivity for a clicked item, and on its first start call it begins a
 * one-second reward countdown in timerHandler. Elapsed seconds go to the web page in the intent
 * and come back through onActivityResult, so time spent on either screen counts toward the same
 * maxTime.
 */
package com.kc.openset.news;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kc.openset.R;
import com.kc.openset.newsfeed.NewsListFragment;
import com.kc.openset.util.CircularProgressView;

import app.util.AppUtils;
import ad.loader.AdEventListener2;
import ad.loader.view.TypeAdapter;
import app.ads.player.PlayerController;
import app.ads.player.ProgressListener;
import ad.loader.model.ContentItem;

import java.util.ArrayList;
import java.util.List;

public class OsetNewsActivity extends AppCompatActivity {
    public RecyclerView recyclerView;
    public ImageView backButton;
    /**
     * titles, tabIds and fragments are filled in the same order, so one index names the same tab
     * in all three lists; that index is also the fragment tag that showTab uses.
     */
    public List<String> titles;
    public List<String> tabIds;
    public ArrayList<Fragment> fragments = new ArrayList<>();
    public TypeAdapter tabAdapter;
    public String posId;
    public String bannerId;
    public String insertId;
    public String videoPosId;
    /**
     * Read from the adInterval extra, with a default of 6, and given to every list fragment as its
     * pageSize.
     */
    public int adInterval;
    public Activity activity;
    public CircularProgressView progressView;
    public RelativeLayout countdownLayout;
    public int downTime, maxTime;
    /**
     * timerStarted makes start() begin the countdown only once per activity.
     */
    public boolean isVerify, timerStarted = false;
    /**
     * Empty until the countdown generates a reward id or the web page returns one.
     */
    public String requestId = "";

    public int getLayoutId() {
        return R.layout.oset_activity_news;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        activity = this;

        posId = getIntent().getStringExtra("posId");
        bannerId = getIntent().getStringExtra("bannerId");
        insertId = getIntent().getStringExtra("insertId");
        videoPosId = getIntent().getStringExtra("videoPosId");
        adInterval = getIntent().getIntExtra("adInterval", 6);
        maxTime = getIntent().getIntExtra("maxTime", 0);
        isVerify = getIntent().getBooleanExtra("isVerify", false);

        initViews();

    }

    public void initViews() {
        recyclerView = findViewById(R.id.rv);
        backButton = findViewById(R.id.iv_back);
        progressView = findViewById(R.id.ocpv_progress);
        countdownLayout = findViewById(R.id.rl_down);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Notifies the shared ad listener, if one is set, before the screen closes.
                if (AppUtils.adConfig != null) {
                    AppUtils.adConfig.onClose();
                }
                finish();
            }
        });
        // Every tab below is set up the same way except for its title and category string.
        titles = new ArrayList();
        tabIds = new ArrayList();
        NewsListFragment fragment;
        titles.add("推荐");
        tabIds.add("top");
        fragment = new NewsListFragment();
        fragment.moduleId = posId;
        fragment.category = "top";
        fragment.pageSize = adInterval;
        fragment.advertId = videoPosId;
        fragment.callback = newsListener;
        fragments.add(fragment);
        titles.add("社会");
        tabIds.add("shehui");
        fragment = new NewsListFragment();
        fragment.moduleId = posId;
        fragment.category = "shehui";
        fragment.pageSize = adInterval;
        fragment.advertId = videoPosId;
        fragment.callback = newsListener;
        fragments.add(fragment);
        titles.add("国内");
        tabIds.add("guonei");
        fragment = new NewsListFragment();
        fragment.moduleId = posId;
        fragment.category = "guonei";
        fragment.pageSize = adInterval;
        fragment.advertId = videoPosId;
        fragment.callback = newsListener;
        fragments.add(fragment);
        titles.add("国际");
        tabIds.add("guoji");
        fragment = new NewsListFragment();
        fragment.moduleId = posId;
        fragment.category = "guoji";
        fragment.pageSize = adInterval;
        fragment.advertId = videoPosId;
        fragment.callback = newsListener;
        fragments.add(fragment);
        titles.add("娱乐");
        tabIds.add("yule");
        fragment = new NewsListFragment();
        fragment.moduleId = posId;
        fragment.category = "yule";
        fragment.pageSize = adInterval;
        fragment.advertId = videoPosId;
        fragment.callback = newsListener;
        fragments.add(fragment);
        titles.add("体育");
        tabIds.add("tiyu");
        fragment = new NewsListFragment();
        fragment.moduleId = posId;
        fragment.category = "tiyu";
        fragment.pageSize = adInterval;
        fragment.advertId = videoPosId;
        fragment.callback = newsListener;
        fragments.add(fragment);
        titles.add("军事");
        tabIds.add("junshi");
        fragment = new NewsListFragment();
        fragment.moduleId = posId;
        fragment.category = "junshi";
        fragment.pageSize = adInterval;
        fragment.advertId = videoPosId;
        fragment.callback = newsListener;
        fragments.add(fragment);
        titles.add("科技");
        tabIds.add("keji");
        fragment = new NewsListFragment();
        fragment.moduleId = posId;
        fragment.category = "keji";
        fragment.pageSize = adInterval;
        fragment.advertId = videoPosId;
        fragment.callback = newsListener;
        fragments.add(fragment);
        titles.add("财经");
        tabIds.add("caijing");
        fragment = new NewsListFragment();
        fragment.moduleId = posId;
        fragment.category = "caijing";
        fragment.pageSize = adInterval;
        fragment.advertId = videoPosId;
        fragment.callback = newsListener;
        fragments.add(fragment);
        titles.add("时尚");
        tabIds.add("shishang");
        fragment = new NewsListFragment();
        fragment.moduleId = posId;
        fragment.category = "shishang";
        fragment.pageSize = adInterval;
        fragment.advertId = videoPosId;
        fragment.callback = newsListener;
        fragments.add(fragment);

        // TabClickListener is handed to the adapter; its onProgress switches the visible fragment.
        tabAdapter = new TypeAdapter(this, titles, new TabClickListener());

        recyclerView.setAdapter(tabAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Opens on tab 0, the top category.
        showTab(0);
    }

    /**
     * Field initialised with the instance, so it already exists when initViews assigns it to each
     * fragment; all ten fragments share this one object.
     */
    public PlayerController newsListener = new PlayerController() {
        @Override
        public void bindItem(ContentItem item) {
            // Passes the current downTime so the web page continues the countdown instead of
            // restarting it; 11111 is the request code that onActivityResult matches.
            Intent intent = new Intent(activity, OSETWebViewActivity.class);
            intent.putExtra("url", item.url);
            intent.putExtra("html_data", item.htmlData);
            intent.putExtra("maxTime", maxTime);
            intent.putExtra("isVerify", isVerify);
            intent.putExtra("downTime", downTime);
            intent.putExtra("insertId", insertId);
            intent.putExtra("bannerId", bannerId);
            activity.startActivityForResult(intent, 11111);
        }

        @Override
        public void start() {
            // Only the first call starts the countdown, and never when maxTime is 0; later calls
            // from any tab do nothing because the listener is shared.
            if (!timerStarted && maxTime != 0) {
                timerStarted = true;
                countdownLayout.setVisibility(View.VISIBLE);
                timerHandler.sendEmptyMessageDelayed(1, 1000);
            }
        }
    };

    /**
     * Hiding runs in one transaction, and the add or show runs in another. Each added fragment is
     * tagged with its index, for example tab 3 with "3", which the show branch later looks up.
     */
    public void showTab(int index) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();//开启事务
        //隐藏所有fragment，显示当前选中的fragment
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (f != null) {
                fragmentTransaction.hide(f);
            }
        }
        fragmentTransaction.commit();

        if (!fragments.get(index).isAdded()) { // 先判断是否被add过
            getSupportFragmentManager().beginTransaction().add(R.id.fl_news, fragments.get(index), index + "").commit();
        } else {
            Fragment f = getSupportFragmentManager().findFragmentByTag(index + "");//获得指定的fragment
            FragmentTransaction showTransaction = getSupportFragmentManager().beginTransaction();//开启事务
            showTransaction.show(f);//调用显示
            showTransaction.commit();
        }
    }

    /**
     * Receives the tapped tab position through the ProgressListener callback.
     */
    private class TabClickListener implements ProgressListener {
        @Override
        public void onProgress(int position) {
            // Marks the tab as selected and asks the adapter, through its handler, to redraw
            // before the fragments switch.
            tabAdapter.selected = position;
            tabAdapter.refreshHandler.sendEmptyMessage(1);
            showTab(position);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Skips the superclass key handling and reports every key as unhandled.
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the web page request are handled; the returned downTime replaces the
        // local count.
        if (requestCode == 11111) {
            downTime = data.getIntExtra("downTime", 0);
            // The bar is hidden first and shown again only while time remains, so a finished
            // countdown stays hidden.
            countdownLayout.setVisibility(View.GONE);
            if (downTime < maxTime && maxTime != 0) {
                // The returned requestId is taken only in this branch, so an id already generated
                // on the web page is not generated again here.
                requestId = data.getStringExtra("requestId");
                countdownLayout.setVisibility(View.VISIBLE);
                progressView.setProgress((int) (100 * (double) downTime / (double) maxTime));
                // Pending ticks are removed in onStop, so the chain is restarted here with a
                // single new tick.
                timerHandler.sendEmptyMessageDelayed(1, 1000);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pauses the countdown when the screen stops; downTime keeps its value.
        timerHandler.removeMessages(1);
    }

    /**
     * Runs the same per-second countdown as OSETWebViewActivity, with what 1 so onStop can remove
     * it. For example, with maxTime 60, the tick that makes downTime 15 sets the bar to 25.
     */
    public Handler timerHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            downTime++;
            progressView.setProgress((int) (100 * (double) downTime / (double) maxTime));
            // request a reward id shortly before the countdown ends
            if (maxTime - downTime < 15 && requestId.isEmpty() && isVerify) {
                // Runs on the first tick with fewer than 15 seconds left, such as downTime 46 when
                // maxTime is 60, and only once, because requestId is no longer empty afterwards.
                requestId = AppUtils.generateRandomId();
                AppUtils.sendTrackGet("http://backend.example/reward/input/", requestId);
            }
            // Rescheduling stops once downTime reaches maxTime, which ends the chain.
            if (downTime < maxTime) {
                timerHandler.sendEmptyMessageDelayed(1, 1000);
            } else {
                countdownLayout.setVisibility(View.GONE);
                // Reports completion with the MD5 of requestId to the shared listener, if one is
                // set.
                AdEventListener2 config = AppUtils.adConfig;
                if (config != null) {
                    config.onEvent(AppUtils.md5Hex(requestId));
                }
            }
        }
    };

}
