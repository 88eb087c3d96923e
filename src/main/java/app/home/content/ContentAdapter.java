/*
 * Binds each content post into a recycler row. convert casts the item to ContentListBean, and
 * bindContent loads the poster's logo and the post image with Glide and fills the name, time and
 * title. It then attaches a CommunityClickListener, holding this adapter and the bean, to the
 * row's rl view. Only the post image is cropped and falls back to the launcher icon when its load
 * fails.
 */
package app.home.content;

import android.content.Context;
import android.widget.ImageView;

import app.pager.BaseViewHolder;
import app.pager.CommonRecyclerAdapter;

import com.od.R;
import com.veldevia.lorrelia.homepage.ContentActivity;
import com.veldevia.lorrelia.homepage.bean.ContentListBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class ContentAdapter extends CommonRecyclerAdapter {

    public final ContentActivity activity;

    public ContentAdapter(ContentActivity activity, Context mContext,
                          List mDatas, int mItemLayoutId) {
        super(mContext, mDatas, mItemLayoutId);
        this.activity = activity;
    }

    public void bindContent(BaseViewHolder holder, ContentListBean mBean) {
        // A new options object is built on every bind and applied only to iv_img, so the logo in
        // iv_icon gets neither centerCrop nor an error image.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .error(R.mipmap.ic_launcher);
        Glide.with(activity).load(mBean.getLogo()).into((ImageView) holder.findView(R.id.iv_icon));
        Glide.with(activity).load(mBean.getImage()).apply(options) .into((ImageView) holder.findView(R.id.iv_img));
        holder.setText(R.id.tv_name,mBean.getNickName());
        holder.setText(R.id.tv_time,mBean.getCreateTime());
        holder.setText(R.id.tv_title,mBean.getTitle());
        // The listener is replaced on every bind, so a recycled row always opens the bean it shows
        // now.
        holder.findView(R.id.rl).setOnClickListener(new CommunityClickListener(this,mBean));
    }

    @Override
    public void convert(BaseViewHolder holder, Object mItem, int position, boolean hasFooter) {
        ContentListBean mBean=(ContentListBean)mItem;
        bindContent(holder,mBean);
    }
}
