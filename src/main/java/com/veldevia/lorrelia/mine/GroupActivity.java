/*
 * Shows the user's team in a vertical list backed by memberList. initView starts two requests
 * through InvitePresenter's model with the same empty parameter map, one for invite info and one
 * for the member list. Both subscriptions are registered in the presenter's mRxManage.
 * showInviteList swaps the list's content in place; invite info, errors and loading are ignored,
 * and GetverificationCodeFail shows its message as a short toast.
 */
package com.veldevia.lorrelia.mine;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.utils.ToastUitl;
import com.veldevia.lorrelia.R;
import com.veldevia.lorrelia.mine.bean.GroupBean;
import com.veldevia.lorrelia.mine.bean.GroupItemBean;

import app.mine.GroupMemberAdapter;
import app.mine.InviteInfoSubscriber;
import app.mine.InviteListSubscriber;
import app.mine.InvitePresenter;
import app.mine.InviteView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的团队: the invite data and the list of invited members.
 */
public class GroupActivity extends BaseActivity<InvitePresenter> implements InviteView {
    /**
     * The adapter holds this same list object, so it must be changed in place and never
     * reassigned.
     */
    public List<GroupItemBean> memberList = new ArrayList<>();
    public GroupMemberAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_group;
    }

    @Override
    public void initPresenter() {
        mPresenter = new InvitePresenter(this);
    }

    @Override
    public void initView() {
        setTitle("我的团队");
        RecyclerView recyclerView = $(R.id.recyclerView);
        adapter = new GroupMemberAdapter(this, this, memberList, R.layout.item_group_member);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        // Both requests get this one empty map.
        Map<String, String> params = new HashMap<>();
        InvitePresenter presenter = this.mPresenter;
        // Each request gets its own subscriber built from the presenter and its context.
        presenter.mRxManage.add(presenter.mModel.fetchInviteInfo(params, new InviteInfoSubscriber(presenter, presenter.mContext)));
        presenter.mRxManage.add(presenter.mModel.fetchInviteList(params, new InviteListSubscriber(presenter, presenter.mContext)));
    }

    @Override
    public void showInviteInfo(GroupBean groupBean) {

    }

    @Override
    public void showInviteList(List<GroupItemBean> list) {
        // clear plus addAll keeps the list object the adapter holds; an empty result empties the
        // screen.
        memberList.clear();
        memberList.addAll(list);
        // Redraws every row, because the whole content was replaced.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void GetverificationCodeFail(String message) {
        ToastUitl.showShort(this, message);
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }
}
