/*
 * Forwards each of the five KsContentPage video callbacks to the static
 * TestContentAllianceActivity.handleVideoEvent with the held activity and a label naming the
 * event; the content item itself is not passed on.
 */
package app.ads.content;

import android.util.Log;

import com.kc.openset.TestContentAllianceActivity;
import com.kwad.sdk.api.KsContentPage;

public class ContentVideoListener implements KsContentPage.VideoListener {
    /**
     * The activity passed to every handleVideoEvent call.
     */
    public final TestContentAllianceActivity activity;

    public ContentVideoListener(TestContentAllianceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onVideoPlayCompleted(KsContentPage.ContentItem contentItem) {
        TestContentAllianceActivity.handleVideoEvent(this.activity, "PlayCompleted");
    }

    @Override
    public void onVideoPlayError(KsContentPage.ContentItem item, int what, int extra) {
        // Only the error callback logs anything; it prints the item's position, while the what and
        // extra codes are not used.
        Log.e("aaaContentPage", "position: " + item.position + "视频PlayError");
        TestContentAllianceActivity.handleVideoEvent(this.activity, "PlayError");
    }

    @Override
    public void onVideoPlayPaused(KsContentPage.ContentItem contentItem) {
        TestContentAllianceActivity.handleVideoEvent(this.activity, "PlayPaused");
    }

    @Override
    public void onVideoPlayResume(KsContentPage.ContentItem contentItem) {
        TestContentAllianceActivity.handleVideoEvent(this.activity, "PlayResume");
    }

    @Override
    public void onVideoPlayStart(KsContentPage.ContentItem contentItem) {
        TestContentAllianceActivity.handleVideoEvent(this.activity, "PlayStart");
    }
}
