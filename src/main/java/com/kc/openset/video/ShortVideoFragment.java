/*
 * Shows a vertically paged list of short videos, each fetched one at a time from the content
 * service and appended to items. Network results arrive in callbacks and pass through
 * refreshHandler, which adds the item and notifies the adapter, or through toastHandler, which
 * shows an error text. loadAd requests an ad sequence for a placement and adds the first loaded ad
 * view as a list item; if the ad fails, it falls back to a normal video request. playVideo and
 * stopVideo start and stop the VideoView inside a given item view.
 */
package com.kc.openset.video;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.kc.openset.R;
import com.kc.openset.shortvideo.OSETVerticalLayoutManager;

import app.util.AppUtils;
import app.ads.video.VideoAdapter;
import app.ads.video.VideoScrollListener;
import ad.loader.ErrorListener;
import ad.loader.SequenceCallback;
import ad.loader.SequenceLoader;
import sdk.core.ad.model.ApiResponse;
import app.ads.model.VideoItem;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class ShortVideoFragment extends Fragment {
    public RecyclerView recyclerView;
    public VideoAdapter adapter;
    public String moduleId;
    public List<VideoItem> items = new ArrayList();
    public int adIndex;

    /**
     * Shows msg.obj as a short toast; the no-argument Handler is bound to the looper of the thread
     * that created the fragment, so network callbacks post here rather than touching the UI.
     */
    public Handler toastHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Toast.makeText(ShortVideoFragment.this.getContext(), msg.obj.toString(), Toast.LENGTH_SHORT).show();
        }
    };
    /**
     * Expects msg.obj to be a VideoItem. With 3 items already present, the new item lands at index
     * 3, and the adapter is told that one item was inserted at 3.
     */
    public Handler refreshHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            items.add((VideoItem) msg.obj);
            adapter.notifyItemRangeInserted(ShortVideoFragment.this.items.size() - 1, 1);
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the layout root's own layout parameters are not applied.
        View v = inflater.inflate(R.layout.oset_fragment_shortvideo, null);
        recyclerView = v.findViewById(R.id.recyclerView);

        OSETVerticalLayoutManager layoutManager = new OSETVerticalLayoutManager(getContext(), RecyclerView.VERTICAL, false);

        recyclerView.setLayoutManager(layoutManager);
        adapter = new VideoAdapter(items);
        recyclerView.setAdapter(adapter);
        layoutManager.setPageListener(new VideoScrollListener(this));
        // Requests the first video, page 0, as soon as the view exists, so moduleId must be set
        // before the fragment creates its view.
        requestVideo(moduleId, 0);
        return v;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public final void playVideo(View itemView) {
        VideoView videoView = itemView.findViewById(R.id.vv_video);
        videoView.start();
        videoView.setOnInfoListener(new LoopingInfoListener());

    }

    public final void stopVideo(View itemView) {
        VideoView videoView = itemView.findViewById(R.id.vv_video);
        videoView.stopPlayback();
    }


    /**
     * Uses the recyclerView's current width and height as the ad size, so both are 0 if it has not
     * been laid out yet.
     */
    public final void loadAd(String advertId, int pageNum) {
        SequenceLoader loader = new SequenceLoader();
        FragmentActivity activity = getActivity();
        int width = recyclerView.getWidth();
        int height = recyclerView.getHeight();

        ErrorListener errorListener = new ErrorListener() {
            @Override
            public void onError(String code, String message) {

                // On any ad error, the slot is filled by a normal video request with the same id
                // and page number.
                requestVideo(advertId, pageNum);

            }

            @Override
            public void onLoad(List<View> views) {
                // Only the first view is used, matching adCount 1; it is delivered through
                // refreshHandler in the same way as a video.
                refreshHandler.obtainMessage(1, new VideoItem(views.get(0))).sendToTarget();
            }

            @Override
            public void onClose() {
            }

            @Override
            public void onShow(View view) {
            }

            @Override
            public void onRenderSuccess() {
            }

            @Override
            public void onClick(View view) {
            }

            @Override
            public void onRenderFail() {
            }

            @Override
            public void onLoadStart() {
            }
        };

        loader.listener = errorListener;
        loader.activity = activity;
        loader.placementId = advertId;
        loader.adCount = 1;
        loader.width = width;
        loader.height = height;
        loader.loadBase = 0;
        // resume from the ad index stored for this placement
        loader.loadBase = activity.getSharedPreferences("openadx_index" + activity.getPackageName(), 0).getInt(advertId, 0);
        // Loading starts at that stored base index.
        loader.loadIndex = loader.loadBase;
        Map<String, Object> params = new HashMap<>();
        params.put("appKey", AppUtils.appId);
        params.put("advertId", advertId);
        // The server reply goes to SequenceCallback together with the configured loader and the
        // same listener.
        AppUtils.postJson(activity, "http://backend.example/ad/sdk/sequence", params, new SequenceCallback(loader, activity, errorListener));
    }

    /**
     * Fetches one video for the given module, with the page number sent as videoId, and delivers
     * the result through the two handlers.
     */
    public final void requestVideo(String moduleId, int pageNum) {
        Map<String, Object> params = new HashMap<>();

        params.put("moduleId", moduleId);
        params.put("appKey", AppUtils.appId);
        params.put("videoId", pageNum);

        AppUtils.postJson(getContext(), "http://media.example/content/video", params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Any transport failure shows a fixed network-failure toast; nothing is retried.
                Message message = new Message();
                message.obj = "网络请求失败";
                toastHandler.sendMessage(message);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read once as a string, logged, and parsed with VideoResponseType so
                // the generic type is kept.
                String res = response.body().string();
                Log.e("res", res);
                Type type = new VideoResponseType().getType();
                Gson gson = new Gson();
                ApiResponse<VideoItem> videoResponse = gson.fromJson(res, type);
                // Code 0 means success and data holds a single VideoItem; any other code shows the
                // server's msg as a toast.
                if (videoResponse.code == 0) {//请求成功
                    refreshHandler.obtainMessage(1, videoResponse.data).sendToTarget();
                } else {
                    Message message = new Message();
                    message.obj = videoResponse.msg;
                    toastHandler.sendMessage(message);
                }
            }
        });

    }

    /**
     * Static forwarders that let other classes call these instance methods on an explicit
     * fragment.
     */
    public static void stopVideoOf(ShortVideoFragment video, View itemView) {
        video.stopVideo(itemView);
    }

    public static void requestVideoOf(ShortVideoFragment video, String advertId, int pageNum) {
        video.requestVideo(advertId, pageNum);
    }
}
