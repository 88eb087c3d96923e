/*
 * Fills each row of a recycler list with a SelectBean's image, name, English name and address. It
 * wires the row's ll_select_wellness view to a SelectItemClickListener. The listener gets a Bundle
 * built here with the bean's id, name and address, plus the bean itself. It uses the owning
 * SelectActivity to pick the next screen.
 */
package lorrelia.create;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import app.pager.BaseViewHolder;
import app.pager.CommonRecyclerAdapter;

import com.torvelio.base.utils.StringUtils;
import com.veldevia.lorrelia.R;
import com.veldevia.lorrelia.create.SelectActivity;
import com.veldevia.lorrelia.create.bean.SelectBean;

import java.util.List;

// ********************************** 适配器开始 *************************************** //
public class SelectAdapter extends CommonRecyclerAdapter {
    /**
     * The activity whose selectType decides where a row tap leads.
     */
    public final SelectActivity activity;

    // ********************************** 适配器构造 *************************************** //
    public SelectAdapter(SelectActivity activity, Context context, List datas, int layoutResId) {
        super(context, datas, layoutResId);
        this.activity = activity;
    }

    // ********************************** 适配器展示 *************************************** //
    /*适配器展示*/
    public void bindView(BaseViewHolder helper, SelectBean item) {
        helper.loadImage(R.id.iv_select_poi_bg, item.getImage());
        helper.setText(R.id.tv_select_poi_name, item.getName());
        helper.setText(R.id.tv_select_poi_detail, item.getEnName());
        // TextUtils.isEmpty also catches null, so such an address is shown as "".
        if (TextUtils.isEmpty(item.getAddress())) {
            helper.setText(R.id.tv_member_address, "");
        } else {
            helper.setText(R.id.tv_member_address, item.getAddress());
        }
        Bundle bundle = new Bundle();
        // Concatenating with "" turns a null into the text "null", so a null name is stored as
        // "null".
        bundle.putString("id", "" + item.getId());
        bundle.putString("Name", "" + item.getName());
        // The address is made a string first, so a null becomes "null", and then it passes through
        // StringUtils.isNull.
        bundle.putString("address", "" + StringUtils.isNull("" + item.getAddress()));
        // A new Bundle and listener are made on every bind, so each row carries its own data.
        helper.findView(R.id.ll_select_wellness).setOnClickListener(new SelectItemClickListener(this, bundle, item));
    }

    @Override
    public void convert(BaseViewHolder helper, Object item, int position, boolean isScrolling) {
        // The cast requires every item in datas to be a SelectBean.
        bindView(helper, (SelectBean) item);
    }
}
