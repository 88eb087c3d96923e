/*
 * Binds each comment in a list into a recycler row. CommonRecyclerAdapter calls convert for each
 * item, which casts it to CommentListBean and hands it to bindComment. bindComment loads the
 * commenter's logo with Glide and fills the name, star rating, time and text views. The activity
 * is kept so that Glide can use its mContext.
 */
package app.home.content;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RatingBar;

import app.pager.BaseViewHolder;
import app.pager.CommonRecyclerAdapter;

import com.od.R;
import com.veldevia.lorrelia.homepage.ShopDetailsActivity;
import com.veldevia.lorrelia.homepage.bean.CommentListBean;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 评论列表
 */
public class CommentAdapter extends CommonRecyclerAdapter {

    public final ShopDetailsActivity activity;

    public CommentAdapter(ShopDetailsActivity activity, Context mContext,
                          List mDatas, int mItemLayoutId) {
        super(mContext, mDatas, mItemLayoutId);
        this.activity = activity;
    }

    public void bindComment(BaseViewHolder holder, CommentListBean mBean) {
        Glide.with(activity.mContext).load(mBean.getLogo()).into((ImageView)holder.findView(R.id.iv_icon));
        holder.setText(R.id.tv_name,mBean.getNickName());
        RatingBar ratingBar = holder.findView(R.id.comment_ratingBar);
        // Float.valueOf turns the score into the float that RatingBar takes, and the bar draws it
        // against its own star count.
        ratingBar.setRating(Float.valueOf(mBean.getScore()));
        holder.setText(R.id.tv_time,mBean.getCreateTime());
        holder.setText(R.id.article_content,mBean.getContent());
    }

    @Override
    public void convert(BaseViewHolder holder, Object mItem, int position, boolean hasFooter) {
        // Every item in the data list must be a CommentListBean, or this cast throws
        // ClassCastException.
        CommentListBean mBean=(CommentListBean)mItem;
        bindComment(holder,mBean);
    }
}
