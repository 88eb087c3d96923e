/*
 * Fills the level screen. The level text comes straight from the launching intent. Two requests go
 * out through FinancePresenter's model and are registered in its mRxManage. showList swaps the
 * level table in place, showDetails prints the balance as the contribution, and errors appear as a
 * short toast.
 */
package com.veldevia.lorrelia.mine;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.utils.ToastUitl;
import com.veldevia.lorrelia.R;
import com.veldevia.lorrelia.mine.bean.FinanceDetailsBean;
import com.veldevia.lorrelia.mine.bean.LevelListBean;

import app.mine.FinanceDetailsSubscriber;
import app.mine.FinanceListSubscriber;
import app.mine.FinancePresenter;
import app.mine.FinanceView;
import app.mine.LevelAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The user's level (extra levelString) and contribution, over the table of levels with the
 * contribution each needs and its fee.
 */
public class LevelActivity extends BaseActivity<FinancePresenter> implements FinanceView {
    /**
     * The adapter holds this same list object, so showList changes it in place.
     */
    public List<LevelListBean> levelList = new ArrayList<>();
    public LevelAdapter adapter;
    public TextView contributionText;

    @Override
    public int getLayoutId() {
        return R.layout.activity_level;
    }

    @Override
    public void initPresenter() {
        mPresenter = new FinancePresenter(this);
    }

    @Override
    public void initView() {
        setTitle("我的等级");
        ((TextView) $(R.id.set_title)).setText(getIntent().getExtras().getString("levelString"));
        // Kept in a field because showDetails writes to it when the balance arrives.
        contributionText = $(R.id.money);
        RecyclerView recyclerView = $(R.id.recyclerView);
        adapter = new LevelAdapter(this, this, levelList, R.layout.item_level);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        FinancePresenter presenter = this.mPresenter;
        // Sent with an empty parameter map.
        presenter.mRxManage.add(presenter.mModel.getContributionTips(new HashMap<String, String>(), new FinanceListSubscriber(presenter, presenter.mContext)));
        // Balance category "3" is the contribution (as on BananceActivity).
        presenter.mRxManage.add(presenter.mModel.getBalance("3", new HashMap<String, String>(), new FinanceDetailsSubscriber(presenter, presenter.mContext)));
    }

    @Override
    public void showList(List<LevelListBean> list) {
        // clear plus addAll keeps the adapter's list object; an empty result empties the table.
        levelList.clear();
        levelList.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showDetails(FinanceDetailsBean bean) {
        // stripTrailingZeros then toPlainString prints a balance of 12.5000 as 12.5, and 100.00 as
        // 100 rather than in exponent form.
        contributionText.setText("贡献值: " + bean.getBalance().stripTrailingZeros().toPlainString());
    }

    @Override
    public void showError(String message) {
        // Any error message is shown as a short toast and the screen keeps what it had.
        ToastUitl.showShort(this, message);
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }
}
