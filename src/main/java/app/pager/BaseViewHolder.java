/*
 * A RecyclerView holder that caches child views by id and offers chainable setters for text and
 * remote images.
 */
package app.pager;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;
import com.torvelio.base.glide.GlideImageLoader;
import com.od.R;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    public SparseArray<View> views;
    public BaseViewHolder(Context context, View itemView) {
        super(itemView);
        views = new SparseArray(8);
    }
    /**
     * Checks the cache first and calls findViewById only on a miss, then stores the result. An id
     * that is not found stores null, so it is searched again next time. The cast is unchecked, so
     * a wrong target type fails where the caller assigns the result.
     */
    public <T extends View> T findView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {//为了防止多次findViewById	耗时
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public BaseViewHolder setText(int id, String value) {
        TextView textView = findView(id);
        textView.setText(value);
        return this;
    }

    /**
     * Loads url through Glide with hardware bitmaps disallowed and falls back to R.mipmap.loadpic
     * if loading fails.
     */
    public  BaseViewHolder loadImage(int id, String url) {
        ImageView imageView = findView(id);
        GlideImageLoader
                .create(imageView)
                .load(url, new RequestOptions().disallowHardwareConfig().error(R.mipmap.loadpic));
        return this;
    }
}
