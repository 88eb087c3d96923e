// Stand-in for SmartRefreshLayout 1.x's ClassicsFooter: the load-more state in words.
package com.torvelio.base.smartrefres.footer;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvelio.base.smartrefres.SmartRefreshLayout;
import com.torvelio.base.smartrefres.api.RefreshFooter;

/**
 * Footer with the load-more state in words.
 */
public class ClassicsFooter extends LinearLayout implements RefreshFooter {
    public TextView mTitleText;

    public ClassicsFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setMinimumHeight((int) (60 * context.getResources().getDisplayMetrics().density));
        mTitleText = new TextView(context);
        addView(mTitleText);
        onStateChanged(SmartRefreshLayout.STATE_NONE);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(int state) {
        switch (state) {
            case SmartRefreshLayout.STATE_RELEASE:
                mTitleText.setText("释放立即加载");
                break;
            case SmartRefreshLayout.STATE_WORKING:
                mTitleText.setText("正在加载...");
                break;
            case SmartRefreshLayout.STATE_SUCCESS:
                mTitleText.setText("加载完成");
                break;
            case SmartRefreshLayout.STATE_FAILED:
                mTitleText.setText("加载失败");
                break;
            case SmartRefreshLayout.STATE_NO_MORE:
                mTitleText.setText("没有更多数据了");
                break;
            default:
                mTitleText.setText("上拉加载更多");
        }
    }

    @Override
    public void setPrimaryColors(int... colors) {
        if (colors.length > 0) {
            setBackgroundColor(colors[0]);
        }
        if (colors.length > 1) {
            mTitleText.setTextColor(colors[1]);
        }
    }
}
