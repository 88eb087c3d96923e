/*
 * Shows a grid of twelve zodiac entries and, on a tap, plays a rewarded ad sequence, opening the
 * details screen only once that ad has granted its reward and then been closed. The banner,
 * interstitial and reward slot ids come from the launching intent; the banner and interstitial
 * load once in onCreate. The flag navigateOnClose carries state from onReward to onAdSkip. Both
 * shared ad managers are released in onDestroy.
 */
package com.kc.openset.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.kc.openset.R;
import com.kc.openset.listener.BannerListener;
import com.kc.openset.listener.InsertListener;

import ad.loader.AdEventListener3;
import ad.loader.AdLoader;
import ad.loader.AdSequenceManager;
import ad.loader.BannerAdManager;
import sdk.ads.core.adapter.ConstellatoryAdapter;
import sdk.ads.core.bean.ConstellationInfo;
import sdk.ads.core.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 星座运势
 * */
public class OSETConstellatoryActivity extends AppCompatActivity {

    public GridView gridView;
    public FrameLayout bannerContainer;
    public ImageView backButton;
    public Activity activity;
    public List<ConstellationInfo> constellations;
    public ConstellatoryAdapter adapter;
    /**
     * Shared by every reward request from this screen; it is reset at the start of each
     * openWithReward call and read only in onAdSkip.
     */
    public boolean navigateOnClose;
    /**
     * Slot ids are read from intent extras, and getStringExtra returns null for any extra the
     * launcher did not set.
     */
    public String bannerId;
    public String insertId;
    public String rewardId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.oset_activity_constellatory);
        activity = this;

        gridView = findViewById(R.id.gv_dial);
        bannerContainer = findViewById(R.id.fl_banenr);
        backButton = findViewById(R.id.oset_iv_back);
        bannerId = getIntent().getStringExtra("bannerId");
        insertId = getIntent().getStringExtra("insertId");
        rewardId = getIntent().getStringExtra("rewardId");
        // The grid position a click reports is used as an index into this list, so the adapter
        // must show the entries in exactly this order.
        constellations = new ArrayList<>();
        constellations.add(new ConstellationInfo("白羊座", R.drawable.oset_baiyang));
        constellations.add(new ConstellationInfo("金牛座", R.drawable.oset_jinniu));
        constellations.add(new ConstellationInfo("双子座", R.drawable.oset_shuangzi));
        constellations.add(new ConstellationInfo("巨蟹座", R.drawable.oset_juxie));
        constellations.add(new ConstellationInfo("狮子座", R.drawable.oset_shizi));
        constellations.add(new ConstellationInfo("处女座", R.drawable.oset_chunv));
        constellations.add(new ConstellationInfo("天秤座", R.drawable.oset_tiancheng));
        constellations.add(new ConstellationInfo("天蝎座", R.drawable.oset_tianxie));
        constellations.add(new ConstellationInfo("射手座", R.drawable.oset_sheshou));
        constellations.add(new ConstellationInfo("摩羯座", R.drawable.oset_mojie));
        constellations.add(new ConstellationInfo("水瓶座", R.drawable.oset_shuiping));
        constellations.add(new ConstellationInfo("双鱼座", R.drawable.oset_shuangyu));

        adapter = new ConstellatoryAdapter(this, constellations);
        gridView.setAdapter(adapter);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // Name and drawable of the tapped entry are captured now and passed on to the
                // details screen if navigation happens.
                openWithReward(constellations.get(position).name, constellations.get(position).imageRes);
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The banner goes into bannerContainer; the interstitial on the next line loads right
        // after, independent of the banner result.
        BannerAdManager.getInstance().loadAds(this, bannerId, bannerContainer, new BannerListener(this));

        AdLoader.getInstance().load(OSETConstellatoryActivity.this, insertId, new InsertListener(this));
    }

    /**
     * Shows a loading dialog and requests the reward sequence for rewardId. The dialog is
     * dismissed when the ad shows or when the request errors. The details screen opens from
     * onAdSkip only while navigateOnClose is true.
     */
    public final void openWithReward(String consName, int img) {
        // The dialog is a local captured by the listener below, so only that listener's callbacks
        // can close it.
        LoadingDialog dialog = new LoadingDialog(activity);
        dialog.show();
        // Cleared so a reward earned on an earlier tap cannot make this tap's close navigate.
        navigateOnClose = false;
        // Set on the shared singleton before the request; the assignment stays on that instance
        // for later callers too.
        AdSequenceManager.getInstance().expressMode = true;
        AdSequenceManager.getInstance().loadSequence(OSETConstellatoryActivity.this, rewardId, new AdEventListener3() {
            @Override
            public void onReward(String requestId) {
                // Only records the reward; navigation waits until the ad is closed.
                navigateOnClose = true;
            }

            @Override
            public void onError(String code, String message) {
                Toast.makeText(activity, "请稍后再试", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }

            @Override
            public void onVideoStart() {
            }

            @Override
            public void onShow() {
                dialog.dismiss();
            }

            @Override
            public void onClick() {
            }

            @Override
            public void onAdSkip(String requestId) {
                // If the ad closes before any reward, the flag is still false and the user stays
                // on the grid.
                if (navigateOnClose){
                    startDetailActivity(consName, img);
                }
            }

            @Override
            public void onAdFail(String requestId) {
            }

            @Override
            public void onLoad() {
            }
        });
    }

    /**
     * The extras "name" and "drawable" are the keys OSETConstellatoryDetailsActivity reads; a
     * missing "drawable" there falls back to the first sign's image.
     */
    public final void startDetailActivity(String consName, int img) {
        Intent intent = new Intent(activity, OSETConstellatoryDetailsActivity.class);
        intent.putExtra("name", consName);
        intent.putExtra("drawable", img);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the singletons this screen loaded into, since they outlive the activity.
        BannerAdManager.getInstance().release();
        AdSequenceManager.getInstance().release();
    }

}
