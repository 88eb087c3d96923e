/*
 * Fills the collected-item rows with avatar and cover images, name, title, and praise and view
 * counts. Tapping a row's content area opens that item's details through MyGetClickListener.
 */
package app.mine;

import android.content.Context;
import android.view.View;

import app.pager.BaseViewHolder;
import app.pager.CommonRecyclerAdapter;
import com.od.R;
import com.veldevia.lorrelia.mine.MyGetActivity;
import com.veldevia.lorrelia.mine.bean.MyGetBean;

import java.util.List;

public class MyGetAdapter extends CommonRecyclerAdapter<MyGetBean> {
    public final MyGetActivity activity;

    public MyGetAdapter(MyGetActivity activity, Context mContext, List<MyGetBean> mDatas, int layoutId) {
        super(mContext, mDatas, layoutId);
        this.activity = activity;
    }

    @Override
    public void convert(BaseViewHolder holder, MyGetBean bean, int position, boolean isScrolling) {
        bindItem(holder,bean);
    }

    public void bindItem(BaseViewHolder holder, MyGetBean bean) {
        // Both images are loaded by URL through the holder's loadImage.
        holder.loadImage(R.id.iv_head,bean.getLogo());
        holder.loadImage(R.id.iv_image,bean.getImage());
        holder.setText(R.id.tv_name,bean.getNickName());
        holder.setText(R.id.tv_title,bean.getTitle());
        // The counts are numbers, so they are concatenated with "" to turn them into text for
        // setText.
        holder.setText(R.id.tv_thumb,""+bean.getPraiseCount());
        holder.setText(R.id.tv_see,""+bean.getViewCount());
       View content= holder.findView(R.id.cl_content);
       // Each bind attaches a fresh listener holding the current bean, so a recycled row never
       // opens the item it showed before.
       content.setOnClickListener(new MyGetClickListener(this,bean));
    }
}
