/*
 * Shows one category's found-item list in a vertical RecyclerView and loads pages of it through
 * FindPresenter. The category id travels in the fragment arguments under "type". initView reads it
 * back, builds the adapter over the shared list, then requests page pageNum. The presenter calls
 * back FindListSuc, which replaces or extends the list depending on isLoadIn and then refreshes
 * foundAdapter. showLoad lets a host change the paging and the replace-or-append mode before
 * asking again. Tapping a row opens FindDetailsActivity with that item's id, title, url and praise
 * count.
 */
package com.veldevia.lorrelia.find;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.iflytek.voiceads.R;
import com.torvelio.base.bases.BaseFragment;
import com.veldevia.lorrelia.find.mvp.FindPresenter;
import com.veldevia.lorrelia.find.mvp.FindView;

import app.pager.BaseViewHolder;
import app.pager.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("ValidFragment")
public class FoundItemFragment extends BaseFragment<FindPresenter> implements FindView {


    /**
     * Paging state that listInit sends as decimal strings; showLoad overwrites both before each
     * later request.
     */
    public int pageNum = 1;
    public int pageSize = 20;
    public CommonRecyclerAdapter<FindListBean> foundAdapter;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    /**
     * The adapter shares this list by reference, so FindListSuc changes it in place and then only
     * has to notify the adapter.
     */
    public List<FindListBean> list = new ArrayList<>();
    public boolean isRefresh = true;
    public boolean isLoad = false;
    public int categoryId = 0;
    /**
     * FindListSuc reads this flag: when true, it clears the list before adding a result. It starts
     * true, so the first page replaces whatever is in the list.
     */
    public boolean isLoadIn = true;
    public boolean canLoad = true;

    /** For the fragment manager when it recreates the page; the category id comes back from the arguments. */
    public FoundItemFragment()
    {
    }

    public FoundItemFragment(int categoryId)
    {
        // The field is set here and also saved to the arguments, because initView reloads
        // categoryId from the "type" argument.
        this.categoryId=categoryId;
        Bundle bundle = new Bundle();
        bundle.putInt("type", categoryId);
        setArguments(bundle);
    }
    private void foundRecyclerView(List<FindListBean> items) {
        // The anonymous adapter binds one FindListBean to each row of item_found in convert.
        foundAdapter = new CommonRecyclerAdapter<FindListBean>(mActivity, items, R.layout.item_found) {
            @Override
            public void convert(BaseViewHolder holder, final FindListBean item, int itemPosition, boolean isScrolling) {
                Glide.with(mActivity).load(item.getLogo())
                        .into((ImageView)holder.findView(R.id.iv_logo));
                Glide.with(mActivity).load(item.getImage())
                        .into((ImageView)holder.findView(com.od.R.id.iv_image));
                holder.setText(R.id.tv_nickName,item.getNickName());
                holder.setText(com.od.R.id.tv_title,item.getTitle());
                // Counts above 10000 are shown in units of ten thousand with a "w" suffix and up
                // to two decimals. For example, 123456 / 100 is 1234 in integer division, and 1234
                // / 100.0 gives 12.34, shown as "12.34w". Exactly 10000 stays "10000".
                int viewCount=Integer.parseInt(""+item.getViewCount());
                StringBuilder viewCountStr=new StringBuilder();
                if(viewCount>10000)
                {
                    viewCountStr.append( (Math.round(viewCount/100))/100.0 );
                    viewCountStr.append("w");
                }
                else
                {
                    viewCountStr.append( viewCount );
                    viewCountStr.append( "" );
                }
                holder.setText(R.id.tv_follow_num,""+viewCountStr.toString());
                // The praise count uses the same ten-thousand formatting as the view count.
                int praiseCount=Integer.parseInt(""+item.getPraiseCount());
                String praiseCountStr= "";
                if(praiseCount>10000)
                {
                    praiseCountStr=Math.round(praiseCount/100)/100.0+"w";
                }
                else
                {
                    praiseCountStr=""+praiseCount;
                }
                holder.setText(R.id.tv_hot_num,""+praiseCountStr);
                // The listener captures the final item, so each row opens the details screen for
                // the item it was bound to.
                holder.findView(R.id.rl_click).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", ""+item.getId());
                        bundle.putString("title", item.getTitle());
                        bundle.putString("url", item.getUrl());
                        bundle.putInt("isPraise", item.getPraiseCount());
                        FoundItemFragment.this.startActivity(FindDetailsActivity.class, bundle);
                    }
                });
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(foundAdapter);
    }

    private void listInit()
    {
        // All values are strings because FindModel.getRequestBody turns this map into a JSON
        // object of string values.
        Map<String, String> options = new HashMap();
        options.put("categoryId", ""+categoryId);
        options.put("endTime", "");
        options.put("pageNum", "" + pageNum);
        options.put("pageSize", "" + pageSize);
        options.put("startTime", "");
        mPresenter.findList(options);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_item;
    }

    @Override
    public void initPresenter() {
        mPresenter = new FindPresenter(this);
    }


    /**
     * Stops the list from taking part in nested scrolling with a scrolling parent, tells
     * RecyclerView that adapter changes do not change its own size, and keeps it from taking
     * focus.
     */
    public static void solveNestQuestion(RecyclerView targetRecyclerView) {
        targetRecyclerView.setNestedScrollingEnabled(false);
        targetRecyclerView.setHasFixedSize(true);
        targetRecyclerView.setFocusable(false);
    }
    @Override
    public void initView() {

        // The category is read from the arguments rather than kept from the field, so the value
        // saved by the int constructor wins.
        categoryId = getArguments().getInt("type");
        recyclerView.setNestedScrollingEnabled(false);
        solveNestQuestion(recyclerView);
        // The adapter must exist before listInit, because FindListSuc calls notifyDataSetChanged
        // on foundAdapter.
        foundRecyclerView(list);
        listInit();

    }
    /**
     * isRefresh decides whether the next result replaces or extends the list.
     */
    public void showLoad(boolean isRefresh,int pageNum,int pageSize){
        // This value is stored into isLoadIn, which FindListSuc reads when the answer arrives. For
        // example, showLoad(false, 2, 20) asks for page 2 with size 20 and appends the result to
        // the list.
        this.isLoadIn = isRefresh;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        listInit();
    }
    @Override
    public void GetverificationCodeFail(String msg) {
        // Receives the error message of any failed presenter request and shows it as a short
        // toast.
        Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void CategoryListSuc(List<FindCategoryListBean> result) {

    }

    @Override
    public void FindListSuc(List<FindListBean> result) {
        // Replace or append is chosen by the flag's value when the result arrives, not when the
        // request was sent.
        if (isLoadIn) {
            list.clear();
        }
        list.addAll(result);
        foundAdapter.notifyDataSetChanged();
    }

    /**
     * The loading hooks do nothing here, so the presenter's show and stop calls have no visible
     * effect on this page.
     */
    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void findDetailSuc(FindDetailsBean result) {

    }

    @Override
    public void doCollectSuc(String result) {

    }

    @Override
    public void cancelCollectSuc(String result) {

    }

    @Override
    public void doLikeSuc(String result) {

    }

    @Override
    public void cancelLikeSuc(String result) {

    }

    @Override
    public void isLikeSuccess(JsonObject result) {

    }

    @Override
    public void FindTopListSuc(List<FindTopListBean> result) {

    }


}
