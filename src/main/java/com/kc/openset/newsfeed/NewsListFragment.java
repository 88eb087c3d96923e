/*
 * Shows one news category as a list that grows batch by batch, with ads inserted among the items.
 * initView wires the refresh layout and the list, then calls requestItems(true); each load-more
 * calls requestItems(false). requestItems posts the category and batch cursor, parses the reply
 * and, on the main thread, appends the items and signals loadMoreHandler. That handler loads ads
 * sized from the new item count through ViewInserter. Failures of any kind become a Toast through
 * errorHandler. contentHandler runs loadContent on message 1, and on message 2 it ends loading and
 * redraws the list.
 */
package com.kc.openset.newsfeed;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.kc.openset.R;
import com.kc.openset.news.BaseFragment;

import app.util.AppUtils;
import ad.loader.ContentAdLoader;
import ad.loader.AdListener;
import ad.loader.AdRequestCallback;
import ad.loader.AdSequenceLoader;
import ad.loader.view.InformationAdapter;
import ad.loader.view.ViewInserter;
import ad.loader.model.ContentItem;
import lib.ad.loader.content.ContentResult;
import app.ads.player.ProgressListener;
import app.ads.player.PlayerController;

import com.torvelio.base.smartrefres.api.RefreshLayout;
import com.torvelio.base.smartrefres.listener.OnLoadmoreListener;
import com.torvelio.base.smartrefres.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;

public class NewsListFragment extends BaseFragment {

    public String category;
    public String moduleId;
    /**
     * Reset to 0 before each ad load.
     */
    public int pageIndex;
    public String advertId;
    /**
     * Set by NewsTabFragment and used as a divisor in loadMoreHandler, so it must not be zero.
     */
    public int pageSize;
    /**
     * loadedCount is the list size before the latest append; totalCount is the size of that append
     * alone, not of the whole list.
     */
    public int loadedCount;
    public int totalCount;
    public PlayerController callback;
    public List<ContentItem> items = new ArrayList<>();
    public InformationAdapter adapter;
    /**
     * Cursor sent with each request and replaced by the batch in each successful reply, so the
     * next load-more continues from there; a first load does not reset it.
     */
    public int batch = 0;
    public List<View> viewList;
    public RefreshLayout refreshLayout;
    public ListView listView;

    @Override
    public int getLayoutId() {
        return R.layout.oset_fragment_item_information_type;
    }

    /**
     * Moves errors from the network thread to the thread that created the fragment, where the
     * Toast and the spinner calls run; msg.obj holds the text to show.
     */
    public Handler errorHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Toast.makeText(context, msg.obj.toString(), Toast.LENGTH_SHORT).show();
            refreshLayout.finishLoadmore();
            refreshLayout.finishRefresh();
        }
    };

    @Override
    public void initView(View view) {
        listView = view.findViewById(R.id.lv);
        refreshLayout = (RefreshLayout) view.findViewById(R.id.srl);
        // Pull to refresh does nothing here; only load-more triggers a request.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(@NonNull RefreshLayout refreshLayout) {
                requestItems(false);
            }
        });
        // When the adapter reports a position, the shared callback is bound to that item and
        // started.
        adapter = new InformationAdapter(getContext(), items, new ProgressListener() {
            @Override
            public void onProgress(int position) {
                callback.bindItem(items.get(position));
                callback.start();
            }
        });
        listView.setAdapter(adapter);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                callback.start();
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        requestItems(true);
    }

    /**
     * When isFirst is true the list is cleared before the new items are appended; otherwise they
     * are added to the end.
     */
    public final void requestItems(final boolean isFirst) {
        Map<String, Object> params = new HashMap<>();
        params.put("category", category);
        params.put("batch", batch);
        params.put("appKey", AppUtils.appId);
        params.put("ModuleId", moduleId);
        AppUtils.postJson(context, "http://content.provider.example/content/toutiao", params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                android.os.Message msg = new android.os.Message();
                msg.obj = "网络请求失败";
                errorHandler.sendMessage(msg);
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // Runs on OkHttp's background thread, which is why every outcome below goes
                // through a Handler.
                String res = response.body().string();
                Log.e("res", res);
                ContentResult result;
                try {
                    result = AppUtils.parseNewsList(res);
                } catch (JSONException e) {
                    e.printStackTrace();
                    android.os.Message msg = new android.os.Message();
                    msg.obj = "解析数据失败";
                    errorHandler.sendMessage(msg);
                    return;
                }
                // A parsed result with no items counts as a server error, and its errorMessage is
                // shown.
                if (result.items == null) {
                    android.os.Message msg = new android.os.Message();
                    msg.obj = result.errorMessage;
                    errorHandler.sendMessage(msg);
                } else {
                    // The list is the adapter's, so it changes on the main thread, where the list view reads it.
                    loadMoreHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (isFirst) {
                                items.clear();
                                adapter.refresh();
                            }
                            // Example: 20 items shown and 10 received gives loadedCount 20,
                            // totalCount 10 and a list of 30.
                            loadedCount = items.size();
                            totalCount = result.items.size();
                            items.addAll(result.items);
                            adapter.refresh();
                            loadMoreHandler.sendEmptyMessage(1);
                            batch = result.batch;
                        }
                    });
                }
            }
        });
    }

    public Handler loadMoreHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            boolean single = false;
            // Integer division: 10 new items with pageSize 4 asks for 2 ads. With 3 items the
            // count would be 0, so 1 ad is asked for and single is set.
            int count = totalCount / pageSize;
            if (count == 0) {
                count = 1;
                single = true;
            }
            pageIndex = 0;
            // Loads count ads at the default width with height 0 for moduleId; ViewInserter
            // receives them for this fragment.
            new AdSequenceLoader().load(getActivity(), AppUtils.defaultWidth, 0, moduleId, count, new ViewInserter(NewsListFragment.this, single));
        }
    };

    public Handler contentHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    loadContent();
                    break;
                case 2:
                    refreshLayout.finishLoadmore();
                    refreshLayout.finishRefresh();
                    adapter.refresh();
                    break;
            }
        }
    };

    /**
     * Every call overwrites index, listener, activity and extraRounds on the single shared
     * ContentAdLoader, so the latest caller's listener gets its events. Sends an open-tracking
     * GET, then posts for the ad sequence, and AdRequestCallback hands the reply to the loader.
     */
    public final void loadContent() {
        // lazily create the shared loader instance
        if (ContentAdLoader.instance == null) {
            ContentAdLoader.instance = new ContentAdLoader();
        }
        ContentAdLoader loader = ContentAdLoader.instance;
        FragmentActivity activity = getActivity();
        String advertId = this.advertId;
        AdListener listener = new AdListener() {
            @Override
            public void onError(String code, String message) {
                Log.e("showVideoContentError", "code:" + code + "---message:" + message);
                contentHandler.sendEmptyMessage(2);
            }

            @Override
            public void onViewClick(View view) {
                super.onViewClick(view);
                // A clicked content view is appended to the list as a ContentItem, and message 2
                // redraws the list on the handler's thread.
                items.add(new ContentItem(view));
                contentHandler.sendEmptyMessage(2);
            }

        };
        loader.index = 0;
        loader.listener = listener;
        loader.activity = activity;
        loader.extraRounds = 0;
        Map trackParams = new HashMap<>();
        trackParams.put("adSpotId", advertId);
        trackParams.put("deviceId", AppUtils.getDeviceId(activity));
        AppUtils.sendGetRequest("http://track.provider.example/track/content/ks/open", trackParams);
        Map<String, Object> params = new HashMap<>();
        params.put("appKey", AppUtils.appId);
        params.put("advertId", advertId);
        AppUtils.postJson(activity, "http://api.provider.example/ad/sdk/sequence", params, new AdRequestCallback(loader));
    }

}
