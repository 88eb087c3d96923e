/*
 * Builds a news screen with a horizontal tab strip and ten NewsListFragment pages, one per
 * category. initView hides the title bar and sends an open-tracking request. It then creates each
 * page with the same module id, page size, advert id and player callback, and shows page 0.
 * Tapping a tab marks it selected in TypeAdapter, asks the adapter to redraw, and swaps the
 * visible page through selectTab. pages, tabTitles and tabIds share indexes, and a page joins the
 * child fragment manager under its index as tag the first time it is shown.
 */
package com.kc.openset.newsfeed;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kc.openset.R;
import com.kc.openset.news.BaseFragment;

import app.util.AppUtils;
import ad.loader.view.TypeAdapter;
import app.ads.player.ProgressListener;
import app.ads.player.PlayerController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewsTabFragment extends BaseFragment {

    public List<String> tabTitles;
    public List<String> tabIds;

    public RecyclerView tabRecycler;

    public ArrayList<Fragment> pages = new ArrayList<>();

    /**
     * advertId, adSpotId and pageSize are copied into the pages during initView, so they must be
     * set before the view is created; later changes do not reach existing pages.
     */
    public String advertId;

    public String adSpotId;

    public int pageSize;

    public RelativeLayout titleBar;

    /**
     * Defaults to a do-nothing controller; replace it before initView so the pages receive the
     * real one.
     */
    public PlayerController callback = new NoOpNewsCallback();

    @Override
    public int getLayoutId() {
        return R.layout.oset_activity_news;
    }

    @Override
    public void initView(View view) {
        titleBar = view.findViewById(R.id.rl_title);
        titleBar.setVisibility(View.GONE);
        Map<String, Object> params = new HashMap<>();
        params.put("adSpotId", adSpotId);
        params.put("deviceId", AppUtils.getDeviceId(getContext()));
        getContext();
        AppUtils.sendGetRequest("http://track.provider.example/track/content/tt/open", params);
        tabRecycler = view.findViewById(R.id.rv);
        tabTitles = new ArrayList<>();
        tabIds = new ArrayList<>();
        tabTitles.add("推荐");
        tabIds.add("top");
        // Each page takes adSpotId as its moduleId and a category key that requestItems sends to
        // the server.
        NewsListFragment topPage = new NewsListFragment();
        topPage.moduleId = adSpotId;
        topPage.category = "top";
        topPage.pageSize = pageSize;
        topPage.advertId = advertId;
        topPage.callback = callback;
        pages.add(topPage);
        tabTitles.add("社会");
        tabIds.add("shehui");
        NewsListFragment shehuiPage = new NewsListFragment();
        shehuiPage.moduleId = adSpotId;
        shehuiPage.category = "shehui";
        shehuiPage.pageSize = pageSize;
        shehuiPage.advertId = advertId;
        shehuiPage.callback = callback;
        pages.add(shehuiPage);
        tabTitles.add("国内");
        tabIds.add("guonei");
        NewsListFragment guoneiPage = new NewsListFragment();
        guoneiPage.moduleId = adSpotId;
        guoneiPage.category = "guonei";
        guoneiPage.pageSize = pageSize;
        guoneiPage.advertId = advertId;
        guoneiPage.callback = callback;
        pages.add(guoneiPage);
        tabTitles.add("国际");
        tabIds.add("guoji");
        NewsListFragment guojiPage = new NewsListFragment();
        guojiPage.moduleId = adSpotId;
        guojiPage.category = "guoji";
        guojiPage.pageSize = pageSize;
        guojiPage.advertId = advertId;
        guojiPage.callback = callback;
        pages.add(guojiPage);
        tabTitles.add("娱乐");
        tabIds.add("yule");
        NewsListFragment yulePage = new NewsListFragment();
        yulePage.moduleId = adSpotId;
        yulePage.category = "yule";
        yulePage.pageSize = pageSize;
        yulePage.advertId = advertId;
        yulePage.callback = callback;
        pages.add(yulePage);
        tabTitles.add("体育");
        tabIds.add("tiyu");
        NewsListFragment tiyuPage = new NewsListFragment();
        tiyuPage.moduleId = adSpotId;
        tiyuPage.category = "tiyu";
        tiyuPage.pageSize = pageSize;
        tiyuPage.advertId = advertId;
        tiyuPage.callback = callback;
        pages.add(tiyuPage);
        tabTitles.add("军事");
        tabIds.add("junshi");
        NewsListFragment junshiPage = new NewsListFragment();
        junshiPage.moduleId = adSpotId;
        junshiPage.category = "junshi";
        junshiPage.pageSize = pageSize;
        junshiPage.advertId = advertId;
        junshiPage.callback = callback;
        pages.add(junshiPage);
        tabTitles.add("科技");
        tabIds.add("keji");
        NewsListFragment kejiPage = new NewsListFragment();
        kejiPage.moduleId = adSpotId;
        kejiPage.category = "keji";
        kejiPage.pageSize = pageSize;
        kejiPage.advertId = advertId;
        kejiPage.callback = callback;
        pages.add(kejiPage);
        tabTitles.add("财经");
        tabIds.add("caijing");
        NewsListFragment caijingPage = new NewsListFragment();
        caijingPage.moduleId = adSpotId;
        caijingPage.category = "caijing";
        caijingPage.pageSize = pageSize;
        caijingPage.advertId = advertId;
        caijingPage.callback = callback;
        pages.add(caijingPage);
        tabTitles.add("时尚");
        tabIds.add("shishang");
        NewsListFragment shishangPage = new NewsListFragment();
        shishangPage.moduleId = adSpotId;
        shishangPage.category = "shishang";
        shishangPage.pageSize = pageSize;
        shishangPage.advertId = advertId;
        shishangPage.callback = callback;
        pages.add(shishangPage);
        // A tab tap updates the strip's selection first, then switches the page.
        tabAdapter = new TypeAdapter(getContext(), tabTitles, new ProgressListener() {
            @Override
            public void onProgress(int position) {
                tabAdapter.selected = position;
                tabAdapter.refreshHandler.sendEmptyMessage(1);
                selectTab(position);
            }
        });
        tabRecycler.setAdapter(tabAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        tabRecycler.setLayoutManager(linearLayoutManager);
        selectTab(0);
    }

    public TypeAdapter tabAdapter;

    /**
     * Hides every child fragment in one transaction, then adds the chosen page under its index as
     * tag or shows the copy already added. Example: the first selectTab(2) adds pages.get(2)
     * tagged "2", and later calls find it by "2" and show it. Commits run in order, so the hide
     * applies before the show, and index must be 0 to 9.
     */
    public void selectTab(int index) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            if (fragment != null) {
                transaction.hide(fragment);
            }
        }
        transaction.commit();
        if (!pages.get(index).isAdded()) {
            getChildFragmentManager()
                    .beginTransaction()
                    .add(R.id.fl_news, pages.get(index), index + "")
                    .commit();
        } else {
            Fragment fragment = getChildFragmentManager().findFragmentByTag(index + "");
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            ft.show(fragment);
            ft.commit();
        }
    }

}
