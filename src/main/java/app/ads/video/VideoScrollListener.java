/*
 * Plays the item the feed settles on if it is a video and, at the last item, has the
 * ShortVideoFragment host load an ad or more videos.
 */
package app.ads.video;

import android.os.Build;
import android.view.View;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.model.VideoItem;
import app.ads.scroll.ScrollCallback;
import app.common.util.text.TextHelper;
import com.kc.openset.video.ShortVideoFragment;

public class VideoScrollListener implements ScrollCallback {
    public final ShortVideoFragment host;

    public VideoScrollListener(ShortVideoFragment host) {
        this.host = host;
    }


    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void onItemChanged(boolean isSwitchNext, View currentView) {
        if(host.items.size() == 0) {
            return;
        }

        //播放视频
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) host.recyclerView.getChildAt(0).getLayoutParams();
        // The adapter position comes from the RecyclerView's first child, not from currentView.
        int position = layoutParams.getViewAdapterPosition();
        VideoItem item = host.items.get(position);
        if(item.adView == null) {
            host.playVideo(currentView);
        }

        //加载更多视频
        if(position == host.items.size() - 1) { //最后一个item
            // An ad is due when the last item is a video and size % adIndex == adIndex - 1: with
            // adIndex 5 and 9 items, 9 % 5 = 4, so loadAd gets the last video's index.
            if(host.items.size() % host.adIndex == host.adIndex - 1 && ((VideoItem) TextHelper.getFromEnd(host.items, -1)).adView == null) { //视频是填补广告位置
                host.loadAd(host.moduleId, ((VideoItem) TextHelper.getFromEnd(host.items, -1)).index);
            } else {
                // Otherwise more videos are requested from the last video's index, taking the item
                // before the last when the last one is an ad.
                host.requestVideo(host.moduleId, ((VideoItem) TextHelper.getFromEnd(host.items, -1)).adView==null? ((VideoItem) TextHelper.getFromEnd(host.items, -1)).index: ((VideoItem) TextHelper.getFromEnd(host.items, -2)).index);
            }
        }
    }
}
