/*
 * Shows the user's paged collection list with pull-to-refresh and load-more. requestList sends
 * page and pageSize to the presenter's model through a MyGetSubscriber, and showMyGetList or
 * showError then handles the result. The refreshing and loadingMore flags decide whether results
 * replace or extend items and which spinner to stop. The handler stops that spinner and clears
 * both flags. refreshing starts true, so the first request from initView is treated as a refresh.
 */
package com.veldevia.lorrelia.mine;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.smartrefres.SmartRefreshLayout;
import com.torvelio.base.smartrefres.api.RefreshLayout;
import com.torvelio.base.smartrefres.listener.OnRefreshLoadmoreListener;
import com.od.R;
import com.veldevia.lorrelia.mine.bean.MyGetBean;

import app.pager.CommonRecyclerAdapter;
import app.mine.MyGetAdapter;
import app.mine.MyGetSubscriber;
import app.mine.MyGetPresenter;
import app.mine.MyGetView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Describe: 我的收藏.
 */

public class MyGetActivity extends BaseActivity<MyGetPresenter> implements MyGetView, OnRefreshLoadmoreListener {
    @BindView(R.id.mRefreshLayout)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;

    /**
     * Passed to the adapter in initView; refreshes clear and refill it in place rather than
     * replacing it.
     */
    public List<MyGetBean> items = new ArrayList<>();
    public CommonRecyclerAdapter<MyGetBean> adapter;
    /**
     * A 1-based page number sent as pageNum; a refresh resets it to 1.
     */
    public int page=1;
    public int pageSize=10;
    public boolean refreshing =true;
    public boolean loadingMore =false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_coupons_list;
    }

    @Override
    public void initPresenter() {
        mPresenter=new MyGetPresenter(this);
    }

    @Override
    public void initView() {
        mRecyclerView.setNestedScrollingEnabled(false);
        mRefreshLayout.setOnRefreshLoadmoreListener(this);

        setTitle("我的收藏");
        items = new ArrayList<>();
        adapter = new MyGetAdapter(this, this, items, R.layout.item_my_collect);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(adapter);
        requestList();
    }

    @Override
    public void showLoading(String title) {
    }

    @Override
    public void stopLoading() {
    }

    @Override
    public void showMyGetList(List<MyGetBean> list) {
        // A refresh replaces the list and a load-more appends to it, e.g. page 2's rows are added
        // after page 1's.
        if (refreshing) {
            items.clear();
        }
        items.addAll(list);
        // Message 1 stops whichever spinner is active; with neither flag set there is nothing to
        // stop.
        if (refreshing || loadingMore) {
            handler.sendEmptyMessage(1);
        }
        adapter.notifyDataSetChanged();
    }

    public final void requestList() {
        Map<String, String> map = new HashMap<>();
        map.put("pageNum", page + "");
        map.put("pageSize", pageSize + "");
        MyGetPresenter presenter = this.mPresenter;
        // Calls the model directly and registers the call with mRxManage; the subscriber gets the
        // presenter and its context.
        presenter.mRxManage.add(presenter.mModel.getCollectList(map, new MyGetSubscriber(presenter, presenter.mContext)));
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refreshing = true;
        page = 1;
        requestList();
    }


    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        loadingMore = true;
        // The page number goes up before the request, so the request asks for the next page;
        // showError takes it back down when that request fails.
        page++;
        requestList();
    }

    /**
     * A failed load-more rolls the page back, e.g. if page 3 fails the page returns to 2, so the
     * next load-more asks for page 3 again.
     */
    @Override
    public void showError(String msg) {
        if (refreshing || loadingMore) {
            if (loadingMore) {
                page--;
            }
            handler.sendEmptyMessage(2);
        }
    }

    /**
     * Created on the main thread, so its messages run there. After either outcome both flags are
     * cleared, so a later showMyGetList with no active gesture appends and stops nothing.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler =new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1://成功
                    if (refreshing) {
                        mRefreshLayout.finishRefresh(0, true);
                    }
                    if (loadingMore) {
                        mRefreshLayout.finishLoadmore(0, true);
                    }
                    break;
                case 2://失败
                    if (refreshing) {
                        mRefreshLayout.finishRefresh(0, false);
                    }
                    if (loadingMore) {
                        mRefreshLayout.finishLoadmore(0, false);
                    }
                    break;
            }
            refreshing = false;
            loadingMore = false;
        }
    };
}
