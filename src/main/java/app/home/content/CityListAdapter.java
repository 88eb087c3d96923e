/*
 * Binds each CityListBean to a row by showing its name and attaching a CityClickListener. That
 * listener stores the choice through the CitySelectActivity held here and then closes that
 * activity.
 */
package app.home.content;

import android.content.Context;

import com.veldevia.lorrelia.R;
import com.veldevia.lorrelia.homepage.CitySelectActivity;
import com.veldevia.lorrelia.homepage.bean.CityListBean;

import java.util.List;

import app.pager.BaseViewHolder;
import app.pager.CommonRecyclerAdapter;

public class CityListAdapter extends CommonRecyclerAdapter<CityListBean> {

    public final CitySelectActivity activity;

    public CityListAdapter(CitySelectActivity activity, Context context, List<CityListBean> list, int layoutId) {
        super(context, list, layoutId);
        this.activity = activity;
    }

    @Override public void convert(BaseViewHolder holder, CityListBean bean, int position, boolean isLastItem) {
        bindCityItem(holder, bean);
    }

    public void bindCityItem(BaseViewHolder holder, CityListBean bean) {
        holder.setText(R.id.tv_name, bean.getName() + "");
        // A new listener is attached on every bind, so a recycled row always reports the city it
        // currently shows.
        holder.findView(R.id.tv_name).setOnClickListener(new CityClickListener(this, bean));
    }
}
