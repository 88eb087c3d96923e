/*
 * Binds level rows: the level, value and fee texts, plus a click listener on the rule icon that
 * carries the row's bean and this adapter.
 */
package app.mine;

import android.content.Context;
import android.view.View;

import app.pager.BaseViewHolder;
import app.pager.CommonRecyclerAdapter;
import com.od.R;
import com.veldevia.lorrelia.mine.LevelActivity;
import com.veldevia.lorrelia.mine.bean.LevelListBean;

import java.util.List;

import app.common.util.text.TextHelper;

public class LevelAdapter extends CommonRecyclerAdapter<LevelListBean> {
    public final LevelActivity activity;

    public LevelAdapter(LevelActivity levelActivity, Context mContext, List<LevelListBean> mDatas, int layoutId) {
        super(mContext, mDatas, layoutId);
        this.activity = levelActivity;
    }

    @Override
    public void convert(BaseViewHolder holder, LevelListBean bean, int position, boolean isScrolling) {
        bindLevel(holder, bean);
    }

    public void bindLevel(BaseViewHolder holder, LevelListBean bean) {
        // getLevel is turned into text by appending it to a TextHelper builder, so a non-text
        // level still fits setText.
        holder.setText(R.id.tv_level, TextHelper.newBuilder("").append(bean.getLevel()).toString());
        holder.setText(R.id.tv_num, bean.getValue());
        holder.setText(R.id.tv_yongjin, bean.getFee());
        View rule = holder.findView(R.id.iv_rule);
        // A new listener is set on every bind and replaces the earlier one, so a recycled row's
        // icon acts on the bean it now shows.
        rule.setOnClickListener(new RuleClickListener(this,bean));
    }
}
