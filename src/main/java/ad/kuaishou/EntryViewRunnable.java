/*
 * Meant to be posted as a Runnable. It reads activity, posId and listener from an
 * EntryLoadListener. It wraps the Kuaishou entry element in a view whose feed clicks open
 * TestContentAllianceActivity.
 */
package ad.kuaishou;

import android.content.Intent;
import android.view.View;

import com.kc.openset.TestContentAllianceActivity;
import com.kwad.sdk.api.KsEntryElement;

/**
 * Builds the entry view from the element and hands it to loadListener.listener.
 */
public class EntryViewRunnable implements Runnable {
    public final EntryLoadListener loadListener;
    public final KsEntryElement entryElement;

    public EntryViewRunnable(EntryLoadListener loadListener, KsEntryElement entryElement) {
        this.loadListener = loadListener;
        this.entryElement = entryElement;
    }

    @Override
    public void run() {
        // The click handler ignores adType, interactionType and the clicked view, so every feed
        // click opens the same activity with the same position id.
        View entryView = entryElement.getEntryView(loadListener.activity, new KsEntryElement.OnFeedClickListener() {
            @Override
            public void handleFeedClick(int adType, int interactionType, View view) {
                Intent intent = new Intent(loadListener.activity, TestContentAllianceActivity.class);
                intent.putExtra("posId", Long.valueOf(loadListener.posId));
                loadListener.activity.startActivity(intent);
            }
        });
        // The view is handed over through onViewClick as soon as it is built, not when it is
        // clicked. Clicks inside it go to the handler above.
        loadListener.listener.onViewClick(entryView);
    }
}
