/*
 * ListView adapter that renders ContentItem entries as news rows, or returns an item's prebuilt
 * view unchanged, which lets ad views appear among the rows. Each row loads one to three images
 * with Glide and passes clicks by position to the ProgressListener. refresh posts a message to
 * refreshHandler, so notifyDataSetChanged runs on the thread that created the adapter even when
 * refresh is called from a background callback.
 */
package ad.loader.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.kc.openset.R;

import ad.loader.model.ContentItem;

import app.ads.player.ProgressListener;

import java.util.List;

public class InformationAdapter extends BaseAdapter {

    public Context context;

    public ProgressListener itemListener;

    public List<ContentItem> items;

    public InformationAdapter(Context context,List<ContentItem> items,ProgressListener listener){
        this.context = context;
        this.items = items;
        this.itemListener = listener;
    }
    @Override
    public int getCount() {
        return items == null ? 0 : items.size() ;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Items that carry a view skip inflation; convertView is never reused, so every call for a
        // plain item inflates a fresh row.
        if(items.get(position).view != null){
            return items.get(position).view;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.oset_item_information, null);
        TextView content = view.findViewById(R.id.tv_content);
        ImageView one = view.findViewById(R.id.iv_one);
        ImageView two = view.findViewById(R.id.iv_two);
        ImageView three = view.findViewById(R.id.iv_three);
        TextView author = view.findViewById(R.id.tv_auther);
        TextView date = view.findViewById(R.id.tv_date);
        author.setText(items.get(position).author);
        date.setText(items.get(position).date);
        content.setText(items.get(position).title);

        Glide.with(context).load(items.get(position).image).into(one);

        // The second and third images start hidden and appear only when their URL is non-null and
        // non-empty, e.g. an item with image2 set but image3 empty shows two images.
        two.setVisibility(View.GONE);
        three.setVisibility(View.GONE);

        if(items.get(position).image2!=null && !items.get(position).image2.equals("")){
            two.setVisibility(View.VISIBLE);
            Glide.with(context).load(items.get(position).image2).into(two);
        }
        if(items.get(position).image3!=null && !items.get(position).image3.equals("")){
            three.setVisibility(View.VISIBLE);
            Glide.with(context).load(items.get(position).image3).into(three);
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured from this getView call, so the reported index is the one
                // the row had when its view was built.
                itemListener.onProgress(position);
            }
        });
        return view;
    }

    public Handler refreshHandler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            notifyDataSetChanged();
        }
    };

    public void  refresh(){
        refreshHandler.sendEmptyMessage(1);
    }
}
