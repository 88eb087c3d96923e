/*
 * Recycler adapter for the notice list. Each NoticeCenterBean row shows its title and release
 * time. Its root layout gets a NoticeClickListener that opens the notice link through the owning
 * ShowMessageActivity.
 */
package app.mine;

import android.content.Context;
import android.view.View;

import app.pager.BaseViewHolder;
import app.pager.CommonRecyclerAdapter;

import com.veldevia.lorrelia.R;
import com.veldevia.lorrelia.mine.ShowMessageActivity;
import com.veldevia.lorrelia.mine.bean.NoticeCenterBean;

import java.util.List;

import app.common.util.text.TextHelper;

public class NoticeAdapter extends CommonRecyclerAdapter {
    /**
     * Held so that NoticeClickListener can start the detail screen from this activity.
     */
    public final ShowMessageActivity activity;

    public NoticeAdapter(ShowMessageActivity showMessageActivity, Context mContext, List mDatas, int itemLayoutId) {
        super(mContext, mDatas, itemLayoutId);
        this.activity = showMessageActivity;
    }

    public void bindNotice(BaseViewHolder holder, NoticeCenterBean item) {
        holder.setText(R.id.tv_notice_title,TextHelper.newBuilder("").append(item.getTitle()).toString());
        // The "" + concatenation turns any release-time type into text, and a null value into the
        // text null.
        holder.setText(R.id.tv_notice_time,""+ item.getReleaseTime());
        View lRoot = holder.findView(R.id.ll_notice_root);
        // A new listener on each bind ties the click to the item now shown, because a reused row
        // must not open an earlier notice.
        lRoot.setOnClickListener(new NoticeClickListener(this,item));
    }

    @Override
    public void convert(BaseViewHolder holder, Object item, int position, boolean isScrolling) {
        bindNotice(holder,(NoticeCenterBean) item);
    }

}
