package ad.kuaishou;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsEntryElement;
import com.kwad.sdk.api.KsLoadManager;

import ad.loader.AdListener;

/**
 * 快手一方入口视频监听
 */
public class EntryLoadListener implements KsLoadManager.EntryElementListener {
    public final Activity activity;
    public final AdListener listener;
    public final String posId;

    public EntryLoadListener(Activity activity, AdListener listener, String posId) {
        this.activity = activity;
        this.listener = listener;
        this.posId = posId;
    }

    @Override
    public void onError(final int code, final String msg) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The code is passed as its plain decimal string, without the "K" prefix that the
                // other listeners add.
                listener.onError(code + "", msg);
            }
        });
    }

    /**
     * 入口元素加载回调
     */
    @Override
    public void onEntryLoad(@Nullable Object element) {
        // The SDK passes the element as an Object. Anything other than a KsEntryElement throws
        // ClassCastException; a null element is reported as an error, as no view can be built.
        KsEntryElement entryElement = (KsEntryElement) element;
        if (entryElement == null) {
            onError(0, "入口组件为空");
            return;
        }
        activity.runOnUiThread(new EntryViewRunnable(this, entryElement));
    }
}
