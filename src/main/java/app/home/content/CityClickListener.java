/*
 * On a tap, saves the row's city name and id as strings under "CITYNAME" and "CITYID" via
 * CommonUtils. It then finishes the adapter's activity.
 */
package app.home.content;

import android.view.View;

import com.veldevia.lorrelia.homepage.bean.CityListBean;

import common.util.sp.CommonUtils;

public class CityClickListener implements View.OnClickListener {

    public final CityListAdapter adapter;
    public final CityListBean bean;

    public CityClickListener(CityListAdapter cityListAdapter, CityListBean cityListBean) {
        this.adapter = cityListAdapter;
        this.bean = cityListBean;
    }

    @Override public void onClick(View v) {
        // The + "" turns a null name or id into the text "null" rather than storing null.
        CommonUtils.putString(adapter.activity, "CITYNAME", bean.getName() + "");
        CommonUtils.putString(adapter.activity, "CITYID", bean.getId() + "");
        adapter.activity.finish();
    }
}
