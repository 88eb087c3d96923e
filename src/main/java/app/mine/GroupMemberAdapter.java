/*
 * Recycler adapter for group member rows. convert casts each list item to GroupItemBean, and
 * bindItem fills the row's text fields, its avatar image and two status indicators. Each indicator
 * is a pair of layouts, and exactly one of each pair is made visible.
 */
package app.mine;

import android.content.Context;
import android.view.View;

import app.pager.BaseViewHolder;
import app.pager.CommonRecyclerAdapter;

import com.veldevia.lorrelia.R;
import com.veldevia.lorrelia.mine.GroupActivity;
import com.veldevia.lorrelia.mine.bean.GroupItemBean;

import java.util.List;

public class GroupMemberAdapter extends CommonRecyclerAdapter {
    public GroupMemberAdapter(GroupActivity activity, Context mContext, List mDatas, int itemLayoutId) {
        super(mContext, mDatas, itemLayoutId);
    }

    /**
     * Each label is a Chinese caption joined to a bean value. Every visibility is set in both
     * branches because a reused holder may still show the previous item's state.
     */
    public void bindItem(BaseViewHolder holder, GroupItemBean item) {
        holder.setText(R.id.tv_group_version,item.getMobile());
        holder.setText(R.id.tv_group_reg_time, "注册时间:"+ item.getRegisterTime());
        holder.setText(R.id.tv_group_active_val,"活 跃 值  :"+ item.getActiveDegree());
        holder.setText(R.id.tv_team_member,"团队人数: "+ item.getTeamCount());
        // If the value has a fraction, the int cast truncates it toward zero, so 12.9 is shown as
        // 12.
        holder.setText(R.id.tv_team_active_val, "团队活跃值: "+ (int) item.getTeamActiveDegree());
        holder.loadImage(R.id.iv_group_item, item.getLogo());
        if (item.isAuth()){
            holder.findView(R.id.ll_authentication).setVisibility(View.VISIBLE);
            holder.findView(R.id.ll_un_authen).setVisibility(View.GONE);
        }else {
            holder.findView(R.id.ll_authentication).setVisibility(View.GONE);
            holder.findView(R.id.ll_un_authen).setVisibility(View.VISIBLE);
        }
        if (item.isMerchant()){
            holder.findView(R.id.ll_merchant_ed).setVisibility(View.VISIBLE);
            holder.findView(R.id.ll_unmesc_ed).setVisibility(View.GONE);
        }else {
            holder.findView(R.id.ll_merchant_ed).setVisibility(View.GONE);
            holder.findView(R.id.ll_unmesc_ed).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Every list item must be a GroupItemBean; any other type throws ClassCastException at this
     * cast.
     */
    @Override
    public void convert(BaseViewHolder holder, Object item, int position, boolean isScrolling) {
        bindItem(holder,(GroupItemBean) item);
    }
}
