/*
 * Feeds an adapter view from a list of signs. The count and the items come straight from the list.
 * Each cell is inflated from one item layout or reused from a recycled view, then filled with that
 * position's picture and name.
 */
package sdk.ads.core.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.kc.openset.R;

import sdk.ads.core.bean.ConstellationInfo;

import java.util.List;

/**
 * The grid of signs, in list order: each cell shows the sign's picture and name.
 */
public class ConstellatoryAdapter extends BaseAdapter {
    public Context context;
    /**
     * Held as passed, not copied; every call reads it afresh.
     */
    public List<ConstellationInfo> items;

    public ConstellatoryAdapter(Context context, List<ConstellationInfo> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Both the picture and the name are always set again, so a recycled cell never keeps
        // another sign's content.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.oset_item_constellatory, parent, false);
        ((ImageView) view.findViewById(R.id.iv_constellatory)).setImageResource(items.get(position).imageRes);
        ((TextView) view.findViewById(R.id.tv_name)).setText(items.get(position).name);
        return view;
    }
}
