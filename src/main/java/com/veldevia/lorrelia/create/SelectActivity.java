/*
 * Shows a paged, searchable product list with pull-to-refresh and load-more. loadData sends
 * keywords, pageNum and pageSize, plus categoryId when SelectType is "4", through the presenter's
 * model; showProducts and showError handle the results. The flags isRefresh and isLoadingMore
 * record which action is running. Those two methods post a message to handler, which ends the
 * refresh or load-more animation and then clears both flags. hasMoreData turns false once a page
 * returns fewer than pageSize items.
 */
package com.veldevia.lorrelia.create;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.smartrefres.SmartRefreshLayout;
import com.torvelio.base.smartrefres.api.RefreshLayout;
import com.torvelio.base.smartrefres.listener.OnRefreshLoadmoreListener;
import com.od.R;
import com.veldevia.lorrelia.create.bean.SelectBean;

import app.common.util.text.TextHelper;
import app.pager.CommonRecyclerAdapter;
import lorrelia.create.ProductPresenter;
import lorrelia.create.ProductSubscriber;
import lorrelia.create.ProductView;
import lorrelia.create.SelectAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Describe: 产品列表页
 */

public class SelectActivity extends BaseActivity<ProductPresenter> implements ProductView, OnRefreshLoadmoreListener {
    // 列表的适配器
    public CommonRecyclerAdapter<SelectBean> selectAdapter;
    // 构建产品列表数据
    public List<SelectBean> items = new ArrayList<>();
    // 刷新控件
    @BindView(R.id.mRefreshLayout)
    public SmartRefreshLayout mRefreshLayout;

    // 循环列表
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;

    @BindView(R.id.id_EditText)
    public EditText id_EditText;

    @BindView(R.id.search_In)
    public TextView search_In;

    // 请求数据的页数
    public int pageNum = 1;
    // 每页的条数
    public int pageSize = 10;
    // 是否为刷新
    public boolean isRefresh = true;
    // 是否为加载更多
    public boolean isLoadingMore = false;
    /**
     * Replaced by the "SelectType" extra in initView; only the value "4" changes the request.
     */
    public String selectType = "1";
    // 是否有更多数据
    public boolean hasMoreData = true;


    @Override
    public void initPresenter() {
        mPresenter = new ProductPresenter(this);
    }

    // 显示错误信息
    @Override
    public void showError(String msg) {
        // 刷新失败的处理
        if (isRefresh || isLoadingMore) {
            if (isLoadingMore) {
                // The failed page is asked for again on the next load-more.
                pageNum--;
            }
            // The first load from initView runs with isRefresh still true from its field default,
            // so its failure also ends here.
            handler.sendEmptyMessage(MSG_REFREST_RESULT_FAILD);
        }
    }

    // 显示得到的数据
    @Override
    public void showProducts(List<SelectBean> products) {
        // 清除列表原有的数据
        if (isRefresh) {
            // Refresh and search replace the list, while load-more appends to it; items is the
            // adapter's own list, so it is changed in place and never reassigned here.
            items.clear();
        }
        // 向列表中加入新的数据
        items.addAll(products);
        // 没有更多数据
        if (products.size() < pageSize) {
            // For example, with pageSize 10, a page of 7 sets this and the next onLoadmore only
            // shows the no-more-data state. A page of exactly 10 leaves it true, so one more page,
            // possibly empty, is requested.
            hasMoreData = false;
        }
        // 刷新成功的处理
        if (isRefresh || isLoadingMore) {
            handler.sendEmptyMessage(MSG_REFREST_RESULT_SUCCESS);
        }

        //刷新列表
        selectAdapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {

        return R.layout.activity_select;
    }

    private static final int MSG_REFREST_RESULT_SUCCESS = 1;
    private static final int MSG_REFREST_RESULT_FAILD = 2;
    // 使用handler处理消息机制
    // 使用SuppressLint 注解，忽略Handler内存泄露的警告
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_REFREST_RESULT_SUCCESS:
                    // 刷新成功
                    if (isRefresh) {
                        // 刷新成功
                        mRefreshLayout.finishRefresh(0, true);
                    }
                    if (isLoadingMore) {
                        // 加载更多成功
                        mRefreshLayout.finishLoadmore(0, true);
                    }

                    break;
                case MSG_REFREST_RESULT_FAILD:
                    if (isRefresh) {
                        // 刷新失败
                        mRefreshLayout.finishRefresh(0, false);
                    }
                    if (isLoadingMore) {
                        // 加载更多 失败
                        mRefreshLayout.finishLoadmore(0, false);
                    }
                    break;
            }
            // Both flags are cleared after every message, so a result that arrives with neither
            // flag set posts no message at all.
            isRefresh = false;
            isLoadingMore = false;
        }
    };

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void initView() {
        //不嵌套滑动
        mRecyclerView.setNestedScrollingEnabled(false);
        mRefreshLayout.setOnRefreshLoadmoreListener(this);
        // The starting intent must carry extras with "SelectType", since loadData calls equals on
        // this value.
        selectType = getIntent().getExtras().getString("SelectType");
        setTitle("");
        // The adapter below is built on this new list; showProducts edits it in place so the
        // adapter sees each change.
        items = new ArrayList<>();
        //适配器
        selectAdapter = new SelectAdapter(this, this, items, R.layout.item_select);
        //LinearLayoutManager::第二个参数为方向,后一个表示是否反序.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(selectAdapter);
        // First page load; isRefresh is still true, so these results clear the list and end the
        // refresh state.
        loadData();
        search_In.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Search restarts from page 1 just like a pull-to-refresh; loadData then reads the
                // current text from id_EditText.
                isRefresh=true;
                pageNum=1;
                hasMoreData = true;
                mRefreshLayout.resetNoMoreData();
                loadData();
            }
        });
    }

    public final void loadData() {
        Map<String, String> params = new HashMap<>();
        params.put("keywords", TextHelper.newBuilder("").append(id_EditText.getText().toString()).toString());
        params.put("pageNum", "" + pageNum);
        params.put("pageSize", "" + pageSize);
        // cateId is read only for type "4"; a missing extra becomes the text "null".
        if (selectType.equals("4")) {
            params.put("categoryId", "" + getIntent().getExtras().get("cateId"));
        }
        // 请求产品列表
        mPresenter.mRxManage.add(mPresenter.mModel.loadProducts(params, new ProductSubscriber(mPresenter, mPresenter.mContext)));
    }

    //上拉加载
    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // After a short page no request is made, and the footer shows the no-more-data state.
        if (!hasMoreData) {
            mRefreshLayout.finishLoadmoreWithNoMoreData();
            return;
        }
        isLoadingMore = true;
        // pageNum goes up before the request; showError lowers it again when the request fails.
        pageNum++;
        loadData();
    }

    //下拉刷新
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        isRefresh = true;
        //第一页
        pageNum = 1;
        hasMoreData = true;
        // resetNoMoreData undoes finishLoadmoreWithNoMoreData so load-more works again after the
        // refresh.
        mRefreshLayout.resetNoMoreData();
        loadData();
    }
}
