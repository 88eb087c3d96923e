/*
 * Forwards each of the four page lifecycle callbacks of a KsContentPage to the static
 * TestContentAllianceActivity.handlePageEvent, passing the held activity, the content item and a
 * label: "Enter", "Leave", "Pause" or "Resume".
 */
package app.ads.content;

import com.kc.openset.TestContentAllianceActivity;
import com.kwad.sdk.api.KsContentPage;

public class ContentPageListener implements KsContentPage.PageListener {
    /**
     * The activity passed as the first argument to every handlePageEvent call, held for the
     * listener's lifetime.
     */
    public final TestContentAllianceActivity activity;

    public ContentPageListener(TestContentAllianceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageEnter(KsContentPage.ContentItem contentItem) {
        TestContentAllianceActivity.handlePageEvent(this.activity, contentItem, "Enter");
    }

    @Override
    public void onPageLeave(KsContentPage.ContentItem contentItem) {
        TestContentAllianceActivity.handlePageEvent(this.activity, contentItem, "Leave");
    }

    @Override
    public void onPagePause(KsContentPage.ContentItem contentItem) {
        TestContentAllianceActivity.handlePageEvent(this.activity, contentItem,"Pause");
    }

    @Override
    public void onPageResume(KsContentPage.ContentItem contentItem) {
        TestContentAllianceActivity.handlePageEvent(this.activity, contentItem,"Resume");
    }
}
