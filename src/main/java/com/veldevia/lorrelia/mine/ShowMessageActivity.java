/*
 * Paged notice list with pull-to-refresh and load-more. initView builds the adapter over
 * noticeList and requests page 1. onRefresh resets pageNum to 1 and onLoadmore increments it, and
 * both then call loadData. Results come back through the NoticeView callbacks showNoticeList and
 * showError, which post a message to handler. handler finishes the matching refresh or load-more
 * animation and clears both flags.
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
import com.veldevia.lorrelia.R;
import com.veldevia.lorrelia.mine.bean.NoticeCenterBean;

import app.pager.CommonRecyclerAdapter;
import app.mine.NoticeAdapter;
import app.mine.NoticeListSubscriber;
import app.mine.NoticePresenter;
import app.mine.NoticeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShowMessageActivity extends BaseActivity<NoticePresenter> implements NoticeView, OnRefreshLoadmoreListener {
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    public List<NoticeCenterBean> noticeList = new ArrayList<>();
    public CommonRecyclerAdapter<NoticeCenterBean> adapter;
    public int pageNum = 1;
    /**
     * refreshing starts true, so the first page requested from initView replaces the list and is
     * finished as a refresh; both flags are cleared only in handler.
     */
    public boolean refreshing = true,loadingMore = false;
    @Override
    public int getLayoutId() {
        return R.layout.activity_show_message;
    }
    @Override
    public void showNoticeList(List<NoticeCenterBean> datas) {
        // A refresh replaces the list and a load-more appends to it; after page 2 arrives, for
        // example, noticeList holds page 1 followed by page 2.
        if(refreshing){
            noticeList.clear();
        }
        noticeList.addAll(datas);
        // With neither flag set no message is posted, so the refresh layout is left untouched.
        if(refreshing || loadingMore){
            handler.sendEmptyMessage(1);
        }
        adapter.notifyDataSetChanged();
    }
    @Override
    public void showLoading(String title) {
    }
    @Override
    public void stopLoading() {
    }
    @Override
    public void showError(String msg) {
        if(refreshing || loadingMore){
            handler.sendEmptyMessage(2);
        }
    }
    // 1: request succeeded, 2: request failed
    @SuppressLint("HandlerLeak")
    public Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Both finish calls pass 0 and a success flag, which is true for message 1 and
                // false for message 2.
                case 1:
                    if (refreshing) {
                        mRefreshLayout.finishRefresh(0,true);
                    }
                    if (loadingMore) {
                        mRefreshLayout.finishLoadmore(0,true);
                    }
                    break;
                case 2:
                    if (refreshing) {
                        mRefreshLayout.finishRefresh(0,false);
                    }
                    if (loadingMore) {
                        mRefreshLayout.finishLoadmore(0,false);
                    }
                    break;
            }
            // Both flags are reset after either message, so the next pull or scroll sets its own
            // flag again.
            refreshing = false;
            loadingMore = false;
        }
    };
    public final void loadData(){
        HashMap<String,String> params = new HashMap<>();
        params.put("pageNum", "" + pageNum);
        NoticePresenter presenter = this.mPresenter;
        presenter.mRxManage.add(presenter.mModel.fetchNoticeList(params, new NoticeListSubscriber(presenter, presenter.mContext)));
    }
    @Override
    public void initPresenter() {
        mPresenter=new NoticePresenter(this);
    }
    @Override
    public void initView() {
        mRecyclerView.setNestedScrollingEnabled(false);
        mRefreshLayout.setOnRefreshLoadmoreListener(this);
        setTitle("消息中心");
        // noticeList is replaced before the adapter is built, so the adapter and showNoticeList
        // work on this same new list.
        noticeList = new ArrayList<>();
        adapter=new NoticeAdapter(this, this, noticeList, R.layout.item_notice_listview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mRecyclerView.setAdapter(adapter);

        loadData();
    }
    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        loadingMore = true;
        // pageNum advances before the request and showError does not change it, so the next
        // load-more asks for the following page.
        pageNum++;
        loadData();
    }
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refreshing = true;
        pageNum = 1;
        loadData();
    }
}
