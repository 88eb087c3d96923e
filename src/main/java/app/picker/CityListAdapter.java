/*
 * Backs an Android list of CityListBean rows, each showing a city name with a letter header above
 * the first row of its pinyin group. getView asks getSectionForPosition for a row's section, then
 * getPositionForSection for the first row of that section, and shows the header only when the two
 * positions match. Both methods key on the first character of the pinyin, so rows with the same
 * first letter must sit next to each other for each group to get one header.
 */
package app.picker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.od.R;
import com.veldevia.lorrelia.homepage.bean.CityListBean;

import java.util.List;

/**
 *
 * 城市列表适配器，按拼音首字母分组
 *
 */
public class CityListAdapter extends BaseAdapter implements SectionIndexer {
    /**
     * Used only to get the LayoutInflater for new rows.
     */
    public Context context;
    /**
     * The list passed in is held by reference, so the adapter reads the caller's list directly.
     */
    public List<CityListBean> cities = null;

    public CityListAdapter(Context context, List<CityListBean> cities) {
        this.context = context;
        this.cities = cities;
    }

    @Override
    public int getCount() {
        return this.cities.size();
    }

    @Override
    public Object getItem(int position) {
        return this.cities.get(position);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getPositionForSection(int section) {
        // Linear scan that returns the first matching index, compared after upper-casing.
        for (int i = 0; i < getCount(); i++) {
            String sortStr = cities.get(i).getPinyin().toUpperCase();
            char firstChar = sortStr.charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        // Returned when no city's pinyin starts with that character.
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        // The section is the character code of the first pinyin character, so "B…" gives 66; an
        // empty pinyin makes charAt(0) throw.
        return cities.get(position).getPinyin().charAt(0);
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        final CityListBean cityListBean = cities.get(position);
        // A recycled view already holds its ViewHolder in its tag, so inflation and lookups run
        // only for new rows.
        if (null == view) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_city_letter, null);
            viewHolder.title = view.findViewById(R.id.title);
            viewHolder.letter = view.findViewById(R.id.folder_letter);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        int section = getSectionForPosition(position);
        // With rows 0–2 all starting with "B", only row 0 matches and shows the header.
        if (position == getPositionForSection(section)) {
            viewHolder.letter.setVisibility(View.VISIBLE);
            viewHolder.letter.setText(cityListBean.getPinyin());
        } else {
            // Must be set explicitly because a recycled row may still show a header from earlier
            // use.
            viewHolder.letter.setVisibility(View.GONE);
        }

        viewHolder.title.setText(cities.get(position).getName());
        return view;
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    public static final class ViewHolder {
        public TextView title;
        public TextView letter;
    }

}
