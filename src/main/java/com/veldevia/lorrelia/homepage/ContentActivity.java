/*
 * Shows a paged community feed in a RecyclerView inside a pull-to-refresh layout. Pulling down
 * resets to page 1 and pulling up requests the next page; both go through loadData, and the result
 * arrives in showContent or showError. The flags isRefreshing and isLoadingMore record which
 * gesture is pending. showContent uses them to decide whether to clear the list, and
 * refreshHandler uses them to close the matching indicator, then resets both.
 */
package com.veldevia.lorrelia.homepage;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.smartrefres.SmartRefreshLayout;
import com.torvelio.base.smartrefres.api.RefreshLayout;
import com.torvelio.base.smartrefres.listener.OnRefreshLoadmoreListener;
import com.od.R;
import com.veldevia.lorrelia.homepage.bean.ContentListBean;

import app.pager.CommonRecyclerAdapter;
import app.home.content.ContentAdapter;
import app.home.content.ContentPresenter;
import app.home.content.ContentSubscriber;
import app.home.content.ContentView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContentActivity extends BaseActivity<ContentPresenter> implements ContentView, OnRefreshLoadmoreListener {

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recordList)
    public RecyclerView mRecyclerView;
    @BindView(R.id.showSearch)
    public LinearLayout showSearch;

    public List<ContentListBean> contentList = new ArrayList<>();
    public CommonRecyclerAdapter<ContentListBean> adapter;

    /**
     * The page index is 1-based, and the page size is fixed at 10 per request.
     */
    public int pageNum = 1;
    public int pageSize = 10;

    /**
     * Starts true so the first load from initView clears the list and closes a refresh indicator,
     * just as a pull-down would.
     */
    public boolean isRefreshing = true;
    public boolean isLoadingMore = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_content;
    }

    @Override
    public void initPresenter() {
        mPresenter = new ContentPresenter(this);
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showContent(List<ContentListBean> contentListInfo) {
        // A refresh replaces the list; a load-more appends to it.
        if(isRefreshing){
            contentList.clear();
        }

        contentList.addAll(contentListInfo);
        if(isRefreshing || isLoadingMore){
            // Success is message 1. The indicator is closed through the handler, which also clears
            // both flags.
            refreshHandler.sendEmptyMessage(1);
        }

        adapter.notifyDataSetChanged();

    }

    @Override
    public void initView() {
        showSearch.setVisibility(View.GONE);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRefreshLayout.setOnRefreshLoadmoreListener(this);

        setTitle("社区");
        tv_left.setText("");

        // The adapter is built on this list object, and later updates change it in place, so it
        // must not be reassigned after this point.
        contentList = new ArrayList<>();
        adapter=new ContentAdapter(this,this,contentList,R.layout.item_content);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(adapter);

        loadData();

    }

    public final void loadData(){
        Map<String, String> map = new HashMap<>();
        map.put("pageNum", pageNum + "");
        map.put("pageSize", pageSize + "");
        ContentPresenter presenter = this.mPresenter;
        presenter.mRxManage.add(presenter.mModel.getContentList(map, new ContentSubscriber(presenter, presenter.mContext)));
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        isLoadingMore = true;
        // Example: from page 1 this requests page 2, and showError steps it back to 1 if that
        // request fails.
        pageNum++;
        loadData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        isRefreshing = true;
        // A refresh always restarts from page 1 and, through isRefreshing, discards the old rows
        // in showContent.
        pageNum = 1;
        loadData();
    }

    @SuppressLint("HandlerLeak")
    public Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 1 closes the pending indicator as succeeded and message 2 as failed, both
            // with no delay.
            switch (msg.what){
                case 1:
                    if(isRefreshing){
                        mRefreshLayout.finishRefresh(0,true);
                    }
                    if(isLoadingMore){
                        mRefreshLayout.finishLoadmore(0,true);
                    }
                    break;
                case 2:
                    if(isRefreshing){
                        mRefreshLayout.finishRefresh(0,false);
                    }
                    if(isLoadingMore){
                        mRefreshLayout.finishLoadmore(0,false);
                    }
                    break;
            }
            // Both flags are reset after any message, so the next response counts as a plain
            // update unless a new gesture sets a flag.
            isRefreshing = false;
            isLoadingMore = false;
        }
    };

    @Override
    public void showError(String msg) {
        if(isRefreshing || isLoadingMore){
            if(isLoadingMore){
                // Undoes the increment from onLoadmore, so the next pull-up asks for the same page
                // again.
                pageNum--;
            }
            refreshHandler.sendEmptyMessage(2);
        }
    }
}
