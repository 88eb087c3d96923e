/*
 * Screen showing a paged image list inside a refresh layout, with page state kept in fields shared
 * by the refresh callbacks and a handler. Pull-down resets to page 1 and clears the no-more-data
 * state. Pull-up advances the page number unless hasMoreData is false. Both then build request
 * parameters in requestData. The handler finishes whichever refresh or load-more animation is
 * flagged, as a success for message 1 and a failure for message 2, and then clears both flags.
 */
package com.veldevia.lorrelia.homepage;

import android.os.Handler;
import android.os.Message;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.smartrefres.SmartRefreshLayout;
import com.torvelio.base.smartrefres.api.RefreshLayout;
import com.torvelio.base.smartrefres.listener.OnRefreshLoadmoreListener;
import com.od.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 图片详情
 *
 */
public class ImageShowActivity extends BaseActivity  implements OnRefreshLoadmoreListener {

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    private List<Object> mList = new ArrayList<>();
    /**
     * pageNum, pageSize, isRefresh, isLoadmore and hasMoreData are the paging state read by
     * requestData and the handler; isRefresh starts true, so the first finish message also ends a
     * refresh.
     */
    public int pageNum = 1;
    public int pageSize = 10;
    public boolean isRefresh = true;
    public boolean isLoadmore = false;
    public boolean hasMoreData = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_image_show;
    }

    @Override
    public void initPresenter() {

    }

    /**
     * Builds the query from the "SelectType" extra and the current paging fields; getExtras()
     * returns null when the activity was started without extras, so that extra has to be present.
     */
    public final void requestData() {
        Map<String, String> map = new HashMap<>();
        map.put("categoryId", "" + getIntent().getExtras().getString("SelectType"));
        map.put("pageNum", "" + pageNum);
        map.put("pageSize", "" + pageSize);
    }

    @Override
    public void initView() {
        setTitle("");
    }

    /**
     * 上拉加载
     */
    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Once hasMoreData is false, the footer switches to its no-more-data state and the page
        // number stays unchanged.
        if (!hasMoreData) {
            mRefreshLayout.finishLoadmoreWithNoMoreData();
            return;
        }
        isLoadmore = true;
        pageNum += 1;
        requestData();
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        isRefresh = true;
        hasMoreData = true;
        mRefreshLayout.resetNoMoreData();
        // Paging restarts at 1; for example, after three load-mores pageNum is 4, and a refresh
        // sets it back to 1.
        pageNum = 1;
        requestData();
    }

    /**
     * 结束刷新
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    if (isRefresh) {
                        mRefreshLayout.finishRefresh(0, true);
                    }
                    if (isLoadmore) {
                        mRefreshLayout.finishLoadmore(0, true);
                    }
                    break;
                case 2:
                    if (isRefresh) {
                        mRefreshLayout.finishRefresh(0, false);
                    }
                    // Load-more is finished with a failure result here, matching message 2's
                    // treatment of refresh.
                    if (isLoadmore) {mRefreshLayout.finishLoadmore(0, false);
                    }
                    break;
                default:
            }
            // Both flags are cleared for every message, including unmatched ones, so the next
            // callback starts with neither set.
            isRefresh = false;
            isLoadmore = false;
        }
    };
}
