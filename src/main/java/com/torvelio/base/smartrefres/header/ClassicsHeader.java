// Stand-in for SmartRefreshLayout 1.x's ClassicsHeader: the state in words and the last refresh time.
package com.torvelio.base.smartrefres.header;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvelio.base.smartrefres.SmartRefreshLayout;
import com.torvelio.base.smartrefres.api.RefreshHeader;

import java.text.DateFormat;
import java.util.Date;

/**
 * Header with the refresh state in words and the time of the last refresh.
 */
public class ClassicsHeader extends LinearLayout implements RefreshHeader {
    public TextView mTitleText;
    public TextView mLastUpdateText;
    public DateFormat mFormat;
    public Date mLastTime;

    public ClassicsHeader(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setMinimumHeight((int) (60 * context.getResources().getDisplayMetrics().density));
        mTitleText = new TextView(context);
        mLastUpdateText = new TextView(context);
        mLastUpdateText.setVisibility(GONE);
        addView(mTitleText);
        addView(mLastUpdateText);
        onStateChanged(SmartRefreshLayout.STATE_NONE);
    }

    public ClassicsHeader setTimeFormat(DateFormat format) {
        mFormat = format;
        return this;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(int state) {
        switch (state) {
            case SmartRefreshLayout.STATE_RELEASE:
                mTitleText.setText("释放立即刷新");
                break;
            case SmartRefreshLayout.STATE_WORKING:
                mTitleText.setText("正在刷新...");
                break;
            case SmartRefreshLayout.STATE_SUCCESS:
                mTitleText.setText("刷新完成");
                mLastTime = new Date();
                break;
            case SmartRefreshLayout.STATE_FAILED:
                mTitleText.setText("刷新失败");
                break;
            default:
                mTitleText.setText("下拉可以刷新");
        }
        if (mFormat != null && mLastTime != null) {
            mLastUpdateText.setText(mFormat.format(mLastTime));
            mLastUpdateText.setVisibility(VISIBLE);
        }
    }

    @Override
    public void setPrimaryColors(int... colors) {
        if (colors.length > 0) {
            setBackgroundColor(colors[0]);
        }
        if (colors.length > 1) {
            mTitleText.setTextColor(colors[1]);
            mLastUpdateText.setTextColor(colors[1]);
        }
    }
}
