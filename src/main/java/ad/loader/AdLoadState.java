/*
 * Shared state for loading splash ads one source after another: the source list, the resume
 * offset, the request data, and the handler that runs each attempt.
 */
package ad.loader;

import android.os.Handler;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.kc.openset.OSETListener;

import app.ads.listener.FailListener;

import org.json.JSONArray;

/**
 * 开屏广告按序加载时共享的状态
 */
public class AdLoadState {

    public static AdLoadState instance;

    // 服务端返回的广告源序列
    public JSONArray adSequence;
    public int sequenceOffset = 0;
    public int attemptBase = 0;

    public FragmentActivity activity;
    public String responseBody;
    public ViewGroup container;
    public String advertId;
    public OSETListener listener;

    public String requestId;

    public Handler dispatchHandler;

    /**
     * 当前广告源失败后调度下一个
     */
    public FailListener loadCallback = new FailListener() {
        // Queues message 1 on dispatchHandler so that the next source is tried from
        // sequenceOffset; dispatchHandler must already be set when a loader calls this.
        @Override
        public void onFail() {
            dispatchHandler.sendEmptyMessage(1);
        }
    };
}
