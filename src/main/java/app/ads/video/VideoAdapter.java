/*
 * Adapts a list of VideoItem to a short-video feed, where an item with a null adView is a video
 * and any other item is an ad. Every row inflates the same oset_item_shortvideo layout, and
 * binding shows either the content block or the ad container and hides the other. Video rows get
 * their URI, title, description and a Glide-loaded avatar; ad rows stop playback and move the
 * item's ad view into the holder.
 */
package app.ads.video;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.kc.openset.R;

import com.bumptech.glide.Glide;
import app.ads.model.VideoItem;

import java.util.List;

public class VideoAdapter extends RecyclerView.Adapter {
    public List<VideoItem> items;

    public VideoAdapter(List<VideoItem> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VideoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.oset_item_shortvideo, parent,false));
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        VideoViewHolder viewHolder = (VideoViewHolder) holder;
        // Each bind sets visibility both ways, since a recycled holder may last have shown the
        // other kind of row.
        if(items.get(position).adView == null) {
            viewHolder.contentLayout.setVisibility(View.VISIBLE);
            viewHolder.adContainer.setVisibility(View.GONE);
            // The URI is only set here; nothing in this adapter starts playback.
            viewHolder.videoView.setVideoURI(Uri.parse(items.get(position).videoUrl));
            viewHolder.titleView.setText(items.get(position).title);
            viewHolder.descView.setText(items.get(position).desc);
            Glide.with(viewHolder.itemView.getContext())
                    .load(items.get(position).imageUrl)
                    .into(viewHolder.avatarView);
        } else {
            viewHolder.contentLayout.setVisibility(View.GONE);
            viewHolder.adContainer.setVisibility(View.VISIBLE);
            // Stops a video this holder may still be playing from an earlier video row.
            viewHolder.videoView.stopPlayback();
            // A View can have only one parent, so the ad is detached from its previous container
            // first; addView would throw IllegalStateException otherwise.
            if(items.get(position).adView.getParent() != null) {
                ((ViewGroup)items.get(position).adView.getParent()).removeView(items.get(position).adView);
            }
            // A reused holder may still show the ad of the item it was bound to before.
            viewHolder.adContainer.removeAllViews();

            viewHolder.adContainer.addView(items.get(position).adView);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The default type is 0 for every position, so video and ad rows share and swap holders.
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0: items.size();
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {
        public VideoView videoView;
        public TextView titleView;
        public ImageView avatarView;
        public TextView descView;
        public RelativeLayout contentLayout;
        public FrameLayout adContainer;

        public VideoViewHolder(View itemView) {
            super(itemView);
            videoView = this.itemView.findViewById(R.id.vv_video);
            avatarView = this.itemView.findViewById(R.id.siv_auther);
            titleView = this.itemView.findViewById(R.id.tv_name);
            descView = this.itemView.findViewById(R.id.tv_desc);
            contentLayout = this.itemView.findViewById(R.id.rl_content);
            adContainer = this.itemView.findViewById(R.id.fl_ad);
        }
    }
}
