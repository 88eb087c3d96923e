/*
 * Implemented by the caller and passed to the draw-feed agency loaders. The waterfall code itself
 * calls only onError, for example S70002 once every entry has been used up.
 */
package ad.loader;

import android.view.View;

import java.util.List;

/**
 * The caller's listener for draw (vertical video) ads: the loaded ad views, their show and click,
 * and onError when no ad could be had. The video's own states are optional.
 */
public interface ErrorListener {

    void onError(String code, String message);

    void onLoad(List<View> views);

    void onShow(View view);

    void onClick(View view);

    void onClose();

    void onRenderSuccess();

    void onRenderFail();

    void onLoadStart();

    default void onVideoStart() {
    }

    default void onVideoPause() {
    }

    default void onVideoResume() {
    }

    default void onVideoEnd() {
    }
}
