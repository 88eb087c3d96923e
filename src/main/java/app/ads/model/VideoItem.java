package app.ads.model;

import android.view.View;

/**
 * One page of the short-video list: a video from the server, or a draw ad that brings its own view.
 */
public class VideoItem {
    public View adView;
    public String videoUrl;
    public String title;
    public String desc;
    public String imageUrl;
    public int index;

    public VideoItem() {
    }

    public VideoItem(View adView) {
        this.adView = adView;
    }
}
