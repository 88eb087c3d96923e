/*
 * Binds each entry of a list of image paths to a grid cell: the placeholder "无" shows the add
 * button, and any other entry shows the photo with its remove button. Taps go to WriteAddListener
 * and WriteRemoveListener. Both act on the owning WriteActivity through the activity field.
 */
package lorrelia.create;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.torvelio.base.glide.GlideImageLoader;
import com.torvelio.base.widgets.CommonAdapter;
import com.torvelio.base.widgets.ViewHolder;
import com.veldevia.lorrelia.R;
import com.veldevia.lorrelia.create.WriteActivity;

import java.util.List;

public class WriteAdapter extends CommonAdapter {

    /**
     * The activity whose picker method and imagePaths list the click listeners use.
     */
    public final WriteActivity activity;

    public WriteAdapter(WriteActivity activity, Context context, List data, int layoutId) {
        super(context, data, layoutId);
        this.activity = activity;
    }

    @Override
    public void convert(final ViewHolder holder, Object object) {
        String url = (String) object;
        // "无" marks the add slot. A null entry would throw here because equals is called on url.
        if (url.equals("无")) {
            holder.getView(R.id.iv_write_select).setVisibility(View.VISIBLE);
            holder.getView(R.id.rl_write_photo).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.iv_write_select).setVisibility(View.GONE);
            holder.getView(R.id.rl_write_photo).setVisibility(View.VISIBLE);
        }
        // The load runs for the placeholder string too, into the photo view that is then hidden.
        GlideImageLoader.create((ImageView) holder.getView(R.id.iv_write_photo)).load(url, new RequestOptions().disallowHardwareConfig());

        holder.setOnClickListener(R.id.iv_write_select, new WriteAddListener(this));
        // A new listener is made on every bind and keeps the holder, so the position is read at
        // tap time.
        holder.setOnClickListener(R.id.iv_write_remove, new WriteRemoveListener(this, holder));
    }

}
