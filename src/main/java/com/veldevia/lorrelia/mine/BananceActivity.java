/*
 * Shows the balance and a paged transaction list for one category, chosen by the "SelectType"
 * intent extra. onResume and onRefresh reset paging to page 1, and onLoadmore advances the page.
 * Each request goes through the presenter. showFinanceList and showError send a message to
 * finishHandler, which stops the refresh or load-more animation for whichever operation is active
 * and then clears both flags. The balance is loaded separately in onResume and shown by
 * showDetails.
 */
package com.veldevia.lorrelia.mine;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.smartrefres.SmartRefreshLayout;
import com.torvelio.base.smartrefres.api.RefreshLayout;
import com.torvelio.base.smartrefres.listener.OnRefreshLoadmoreListener;
import com.veldevia.lorrelia.R;
import com.veldevia.lorrelia.mine.bean.FinanceDetailsBean;
import com.veldevia.lorrelia.mine.bean.FinanceGetDetailBean;

import app.mine.BalanceSubscriber;
import app.mine.FinanceDetailAdapter;
import app.mine.FinanceDetailsPresenter;
import app.mine.FinanceDetailsView;
import app.mine.MyGetListSubscriber;
import app.pager.CommonRecyclerAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BananceActivity extends BaseActivity<FinanceDetailsPresenter> implements FinanceDetailsView, OnRefreshLoadmoreListener {


    /**
     * Shared with the adapter and changed in place. initView replaces it before creating the
     * adapter, so the adapter holds the new list.
     */
    public List<FinanceGetDetailBean> financeList = new ArrayList<>();
    public CommonRecyclerAdapter<FinanceGetDetailBean> adapter;
    /**
     * Page numbers start at 1. onLoadmore increments the page before requesting it, and showError
     * rolls it back.
     */
    public int currentPage = 1;
    /**
     * showFinanceList tests against a literal 10 rather than this field, so change both together.
     */
    public int pageSize = 10;
    public boolean isRefreshing = true;
    public boolean isLoadingMore = false;
    /**
     * Set to false once a page arrives with fewer than 10 rows; onRefresh and onResume set it back
     * to true.
     */
    public boolean hasMoreData = true;

    @BindView(R.id.mRefreshLayout)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_balance;
    }

    @Override
    public void initPresenter() {
        mPresenter = new FinanceDetailsPresenter(this);
    }

    @Override
    public void initView() {
        mRecyclerView.setNestedScrollingEnabled(false);
        mRefreshLayout.setOnRefreshLoadmoreListener(this);
        financeList = new ArrayList<>();
        adapter = new FinanceDetailAdapter(this, this, financeList, R.layout.item_finance);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mRecyclerView.setAdapter(adapter);
        // "1" also adds a transfer button on the right of the title bar.
        String SelectType = getIntent().getExtras().getString("SelectType");//(类别  1:通证  2:足迹  其他:贡献值)
        if ("2".equals(SelectType)) {
            setTitles.setText("足迹");
            setTitle("足迹");
        } else if ("1".equals(SelectType)) {
            setTitles.setText("通证");
            setTitle("通证");
            tv_right.setText("转出");
            tv_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(TransferActivity.class);

                }
            });
        } else {
            setTitles.setText("贡献值");
            setTitle("贡献值");
        }
    }

    @BindView(R.id.money)
    public TextView myBanances;

    @BindView(R.id.set_title)
    public TextView setTitles;


    @SuppressLint("HandlerLeak")
    public Handler finishHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:

                    if (isRefreshing) mRefreshLayout.finishRefresh(0, true);
                    if (isLoadingMore) mRefreshLayout.finishLoadmore(0, true);
                    break;
                case 2:

                    if (isRefreshing) mRefreshLayout.finishRefresh(0, false);
                    if (isLoadingMore) mRefreshLayout.finishLoadmore(0, false);
                    break;
            }

            isRefreshing = false;
            isLoadingMore = false;

        }
    };

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showError(String msg) {
        if (isRefreshing || isLoadingMore) {
            // Undoes the increment from onLoadmore so a retry asks for the same page. For example,
            // a failed load of page 3 leaves currentPage at 2.
            if (isLoadingMore) currentPage--;
            finishHandler.sendEmptyMessage(2);

        }
    }

    @Override
    public void showFinanceList(List<FinanceGetDetailBean> rows) {
        // A refresh replaces the list, while a load-more appends to it.
        if (isRefreshing) financeList.clear();
        financeList.addAll(rows);
        // Example: 7 rows ends paging. Exactly 10 rows keeps paging open, so a final empty page
        // can be requested before this check closes it.
        if (rows.size() < 10) hasMoreData = false;
        if (isRefreshing || isLoadingMore) {
            finishHandler.sendEmptyMessage(1);

        }
        adapter.notifyDataSetChanged();
    }

    public final void loadFinanceList() {
        Map<String, String> requestBody = new HashMap<>();
        // Uses the same extra as the title choice; the "" + turns a missing value into "null".
        requestBody.put("categoryId", "" + getIntent().getExtras().getString("SelectType"));//(类别  1:通证  2:足迹  其他:贡献值)
        requestBody.put("pageNum", "" + currentPage);
        requestBody.put("pageSize", "" + pageSize);
        FinanceDetailsPresenter presenter = this.mPresenter;
        presenter.mRxManage.add(presenter.mModel.getFinanceDetails(requestBody,
                new MyGetListSubscriber(presenter, presenter.mContext)));
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        if (!hasMoreData) {
            // No request is sent; the layout just shows its no-more-data state.
            mRefreshLayout.finishLoadmoreWithNoMoreData();
        } else {
            isLoadingMore = true;
            currentPage++;
            loadFinanceList();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        isRefreshing = true;
        hasMoreData = true;
        mRefreshLayout.resetNoMoreData();
        currentPage = 1;
        loadFinanceList();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Repeats the refresh setup so that each return to this screen, for example from
        // TransferActivity, reloads page 1 and the balance.
        isRefreshing = true;
        hasMoreData = true;
        mRefreshLayout.resetNoMoreData();
        currentPage = 1;
        loadFinanceList();

        Map<String, String> requestBody = new HashMap<>();

        FinanceDetailsPresenter presenter = this.mPresenter;
        // The category goes to getBalance as its own argument, while the request body stays empty.
        String selectType = "" + getIntent().getExtras().getString("SelectType");
        presenter.mRxManage.add(presenter.mModel.getBalance(selectType, requestBody,
                new BalanceSubscriber(presenter, presenter.mContext)));

    }

    @Override
    public void showDetails(FinanceDetailsBean finanDetailsBean) {
        // A zero balance, whatever its scale (for example 0.00), is shown as "0".
        if (finanDetailsBean.getBalance().compareTo(new BigDecimal(0)) == 0) {
            myBanances.setText(0 + "");
        } else {
            // stripTrailingZeros turns 12.500 into 12.5. toPlainString keeps 1000, which stripping
            // turns into 1E+3, printed as "1000".
            myBanances.setText(finanDetailsBean.getBalance().stripTrailingZeros().toPlainString());
        }

    }

}
