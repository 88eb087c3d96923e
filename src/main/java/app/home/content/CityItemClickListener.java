package app.home.content;

import android.view.View;
import android.widget.AdapterView;

import com.veldevia.lorrelia.homepage.CitySelectActivity;

import common.util.sp.CommonUtils;

public class CityItemClickListener implements AdapterView.OnItemClickListener {

    public final CitySelectActivity activity;

    public CityItemClickListener(CitySelectActivity activity) {
        this.activity = activity;
    }

    /**
     * position indexes activity.listAdapter.cities directly, so it must follow the adapter's data
     * order. The listener saves the name and id, then finishes.
     */
    @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CommonUtils.putString(activity, "CITYNAME", activity.listAdapter.cities.get(position).getName()+"");
        CommonUtils.putString(activity, "CITYID", activity.listAdapter.cities.get(position).getId()+"");
        activity.finish();
    }
}
