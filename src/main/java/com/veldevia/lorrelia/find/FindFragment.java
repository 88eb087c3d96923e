/*
 * Discovery screen with a horizontal strip of top items above a tabbed pager that has one
 * FoundItemFragment per category, all inside a pull-to-refresh layout. initView asks the presenter
 * for the top list and the category list. FindTopListSuc fills the strip, and tapping an item
 * opens FindDetailsActivity with its id, title, url and praise count. CategoryListSuc builds the
 * tabs. Pull-down and load-more gestures go to the selected tab's showLoad with pageNum and
 * pageSize, and then a message to mHandler closes the indicator.
 */
package com.veldevia.lorrelia.find;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.JsonObject;
import com.torvelio.base.R;
import com.torvelio.base.bases.BaseFragment;
import com.torvelio.base.smartrefres.SmartRefreshLayout;
import com.torvelio.base.smartrefres.api.RefreshLayout;
import com.torvelio.base.smartrefres.listener.OnRefreshLoadmoreListener;
import com.veldevia.lorrelia.find.mvp.FindPresenter;
import com.veldevia.lorrelia.find.mvp.FindView;
import com.veldevia.lorrelia.mine.MyGetActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import app.pager.CommonRecyclerAdapter;
import app.pager.BaseViewHolder;
import app.pager.TabPagerAdapter;

import app.picker.RoundedCornersTransformation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FindFragment extends BaseFragment<FindPresenter> implements FindView, OnRefreshLoadmoreListener {



    @BindView(R.id.rv_image)
    public RecyclerView rv_image;
    /**
     * Backing list for the strip's adapter. imageInit clears and refills it on each reply.
     */
    public List<FindTopListBean> imageList = new ArrayList<>();
    public CommonRecyclerAdapter<FindTopListBean> imageAdapter;
    @BindView(R.id.viewPager)
    public ViewPager viewPager;
    @BindView(R.id.tabLayout)
    public SlidingTabLayout tabLayout;
    @BindView(R.id.mRefreshLayout)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.view_tollbar_lr_tou)
    public RelativeLayout view_tollbar_lr_tou;

    /**
     * CategoryListSuc fills both lists in step, one entry per category, so index i of each belongs
     * to the same tab.
     */
    public List<String> titles = new ArrayList<>();
    public List<Fragment> fragmentList = new ArrayList<>();

    /**
     * The page the selected tab loads next. It resets to 1 on refresh, goes up by one on load
     * more, and is copied from the tab's own FoundItemFragment when the selected tab changes.
     */
    public int pageNum = 1;
    public int pageSize = 20;
    /**
     * These flags decide which indicator mHandler closes, and both are cleared after every handled
     * message.
     */
    public boolean isRefresh = true;
    public boolean isLoad = false;
    public boolean isLoadsIn = true;//区分顶部还是底部

    @SuppressLint("HandlerLeak")
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                //成功刷新
                case 1:
                    if (isRefresh) {
                        mRefreshLayout.finishRefresh(0, true);
                    }
                    if (isLoad) {
                        mRefreshLayout.finishLoadmore(0, true);
                    }

                    break;
                //失败刷新
                case 2:
                    if (isRefresh) {
                        mRefreshLayout.finishRefresh(0, false);
                    }
                    if (isLoad) {
                        mRefreshLayout.finishLoadmore(0, false);
                    }
                    break;
            }
            // The reset runs for every message, including what values that match no case.
            isRefresh = false;
            isLoad = false;
        }
    };


    /**
     * Index of the selected tab. It starts at 0 to match setCurrentItem(0) in CategoryListSuc.
     */
    public int currentPage = 0;
    private void imageInit(List<FindTopListBean> data) {
        imageList.clear();
        imageList.addAll(data);

        imageRecyclerView(imageList);
    }

    private void imageRecyclerView(List<FindTopListBean> logo_data) {
        // Each reply builds a new adapter and layout manager rather than notifying the old
        // adapter.
        imageAdapter = new CommonRecyclerAdapter<FindTopListBean>(mActivity,logo_data, R.layout.item_find_top) {
            @Override
            public void convert(BaseViewHolder holder,  FindTopListBean item, int position, boolean isScrolling) {
                RequestOptions options = new RequestOptions().centerCrop()
                        .transform(new RoundedCornersTransformation(2));
                Glide.with(mActivity).load(item.getImage()).apply(options)
                        .into((ImageView) holder.findView(com.od.R.id.iv_image));

                // The listener is set again on every bind and captures that row's item, so a
                // recycled view opens the item it now shows.
                holder.findView(com.od.R.id.iv_image).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", "" + item.getId());
                        bundle.putString("title", item.getTitle());
                        bundle.putString("url", item.getUrl());
                        // The praise count travels under the key isPraise, and FindDetailsActivity
                        // reads it back as its starting like count.
                        bundle.putInt("isPraise", item.getPraiseCount());
                        startActivity(FindDetailsActivity.class, bundle);
                    }
                });
            }
        };

        LinearLayoutManager mLayoutManage = new LinearLayoutManager(mActivity);
        mLayoutManage.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_image.setLayoutManager(mLayoutManage);
        rv_image.setAdapter(imageAdapter);

    }

    /**
     * Only starts the category request. The pager is built later, in CategoryListSuc.
     */
    private void initViewPager() {
        HashMap<String, String> map = new HashMap<>();
        mPresenter.categoryList(map);

    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_find;
    }

    @Override
    public void initPresenter() {
        mPresenter = new FindPresenter(this);
    }

    @OnClick({R.id.iv_gift})
    public void Onclicks(View view) {
        switch (view.getId()) {
            case R.id.iv_gift:
                startActivity(MyGetActivity.class);
                break;
        }
    }


    @Override
    public void initView() {
        mRefreshLayout.setOnRefreshLoadmoreListener(this);

        view_tollbar_lr_tou.setVisibility(View.GONE);

        HashMap<String, String> map = new HashMap<>();
        mPresenter.findTopList(map);


        initViewPager();
    }


    @Override//下拉刷新
    public void onRefresh(RefreshLayout refreshLayout) {

        isRefresh = true;
        isLoadsIn = true;
        pageNum = 1;

        // Until the categories arrive there is no tab to reload, so the indicator closes at once
        // and no load is requested.
        if (fragmentList.size() == 0) {
            if (isRefresh || isLoad) {
                mHandler.sendEmptyMessage(1);
            }
            return;
        }
        ((FoundItemFragment) fragmentList.get(currentPage)).showLoad(isLoadsIn, pageNum, pageSize);

        // The indicator closes right after the tab is asked to load, not when the tab's data comes
        // back.
        if (isRefresh || isLoad) {
            mHandler.sendEmptyMessage(1);
        }

    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        isLoadsIn = false;
        isLoad = true;
        // The value goes up before the call, so pageNum 1 asks the tab for page 2.
        pageNum++;
        if (fragmentList.size() == 0) {
            if (isRefresh || isLoad) {
                // With no tabs yet, load more closes after 1000 ms directly rather than through
                // mHandler.
                mRefreshLayout.finishLoadmore(1000, true);
            }
            return;
        }
        ((FoundItemFragment) fragmentList.get(currentPage)).showLoad(isLoadsIn, pageNum, pageSize);
        mHandler.sendEmptyMessage(1);
    }

    @Override
    public void GetverificationCodeFail(String msg) {

    }

    @Override
    public void cancelCollectSuc(String data) {

    }

    @Override
    public void CategoryListSuc(List<FindCategoryListBean> data) {

        for (int i = 0; i < data.size(); i++) {
            titles.add(data.get(i).getName());
            this.fragmentList.add(new FoundItemFragment(data.get(i).getId()));
        }
        //viewpager加载adapter
        TabPagerAdapter pageAdapter = new TabPagerAdapter(getChildFragmentManager(), fragmentList, titles);
        viewPager.setAdapter(pageAdapter);
        tabLayout.setViewPager(viewPager);
        // Keeps every tab's fragment alive, so switching tabs keeps each list and its own page
        // number.
        viewPager.setOffscreenPageLimit(titles.size());
        viewPager.setCurrentItem(0, false);

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                // Takes the new tab's own page number. For example, if that tab is on page 3, the
                // next load more asks for page 4.
                pageNum = ((FoundItemFragment) fragmentList.get(position)).pageNum;

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void FindTopListSuc(List<FindTopListBean> data) {
        imageInit(data);
    }

    @Override
    public void FindListSuc(List<FindListBean> data) {

    }

    @Override
    public void doCollectSuc(String data) {

    }

    @Override
    public void doLikeSuc(String data) {

    }

    @Override
    public void findDetailSuc(FindDetailsBean data) {

    }

    @Override
    public void cancelLikeSuc(String data) {

    }

    @Override
    public void isLikeSuccess(JsonObject data) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showLoading(String title) {

    }


}
