/*
 * Reads a sign name and drawable from the intent, posts the name and AppUtils.appId as JSON with a
 * FortuneCallback, and renders the reply through two Handlers. errorHandler toasts the text of
 * msg.obj; updateHandler copies fields of the constellation field into the text views and then
 * sizes four progress bars. This class never assigns constellation, so it has to be set before any
 * message reaches updateHandler. Bar widths come from the measured width of the background bar, so
 * sizing is deferred with post when layout has not happened yet.
 */
package com.kc.openset.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.kc.openset.R;

import app.util.AppUtils;
import sdk.ads.core.callback.BackClickListener;
import sdk.ads.core.callback.FortuneCallback;
import sdk.ads.core.callback.ProgressRunnable;
import sdk.ads.core.bean.ConstellationInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * 星座运势
 * */
public class OSETConstellatoryDetailsActivity extends AppCompatActivity {

    public Activity activity;
    public String constellationName;
    public TextView allNumView;
    public TextView workNumView;
    public TextView moneyNumView;
    public TextView loveNumView;
    public TextView colorView;
    public TextView summaryView;
    public TextView numberView;
    public ImageView constellationImage;
    public TextView nameView;
    public int imageRes;
    public View progressAll;
    public View progressWork;
    public View progressMoney;
    public View progressLove;
    public View progressAllBg;
    /**
     * Read by updateHandler and updateProgressWidths; a null value there throws on the first field
     * access.
     */
    public ConstellationInfo constellation;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.oset_activity_constellatory_details);
        activity = this;
        constellationName = getIntent().getStringExtra("name");
        // Without a "drawable" extra the first sign's image is used, whatever the name says.
        imageRes = getIntent().getIntExtra("drawable", R.drawable.oset_baiyang);

        constellationImage = findViewById(R.id.iv_constellatory);
        nameView = findViewById(R.id.tv_name);
        progressAllBg = findViewById(R.id.v_progress_all_bg);
        progressAll = findViewById(R.id.v_progress_all);
        progressWork = findViewById(R.id.v_progress_work);
        progressMoney = findViewById(R.id.v_progress_money);
        progressLove = findViewById(R.id.v_progress_love);
        allNumView = findViewById(R.id.tv_num_all);
        workNumView = findViewById(R.id.tv_num_work);
        moneyNumView = findViewById(R.id.tv_num_money);
        loveNumView = findViewById(R.id.tv_num_love);
        colorView = findViewById(R.id.tv_color);
        summaryView = findViewById(R.id.tv_summary);
        numberView = findViewById(R.id.tv_number);
        findViewById(R.id.oset_iv_back).setOnClickListener(new BackClickListener(this));
        // The JSON body carries two keys, consName and appKey.
        Map<String, Object> map = new HashMap<>();
        map.put("consName", constellationName);
        map.put("appKey", AppUtils.appId);
        AppUtils.postJson(this, "http://content-api.fortune.example/constellation/fortune", map, new FortuneCallback(this));
    }

    /**
     * The no-argument Handler binds to the looper of the thread constructing the activity, the
     * main thread, so the toast runs on the UI thread; msg.obj must be non-null.
     */
    public Handler errorHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Toast.makeText(activity, msg.obj.toString(), Toast.LENGTH_SHORT).show();
        }
    };

    public Handler updateHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            constellationImage.setImageResource(imageRes);
            nameView.setText(constellationName);
            allNumView.setText(constellation.allNum);
            workNumView.setText(constellation.workNum);
            moneyNumView.setText(constellation.moneyNum);
            loveNumView.setText(constellation.loveNum);
            colorView.setText(constellation.color);
            summaryView.setText(constellation.summary);
            // Concatenating with "" turns the number into a String, because setText with a bare
            // int would treat it as a string resource id.
            numberView.setText(constellation.luckyNumber+"");
            // A width of 0 means the background bar has not been measured; posting queues the work
            // to run after the view's pending layout.
            if (progressAllBg.getWidth() == 0) {
                progressAllBg.post(new ProgressRunnable(OSETConstellatoryDetailsActivity.this));
            } else {
                updateProgressWidths();
            }
        }
    };

    /**
     * Each bar gets total / 100 of the background width per percent point; e.g. a 600 px
     * background and allNum "85" give 600 / 100.0 * 85 = 510 px, while an unparseable value gives
     * the full 600 px.
     */
    public final void updateProgressWidths() {
        int total = progressAllBg.getWidth();
        progressAll.getLayoutParams().width = (int) (total / 100.0 * parsePercent(constellation.allNum));
        progressLove.getLayoutParams().width = (int) (total / 100.0 * parsePercent(constellation.loveNum));
        progressMoney.getLayoutParams().width = (int) (total / 100.0 * parsePercent(constellation.moneyNum));
        progressWork.getLayoutParams().width = (int) (total / 100.0 * parsePercent(constellation.workNum));
        // Changing the LayoutParams width in place does not trigger a relayout on its own, so each
        // bar requests one.
        progressAll.requestLayout();
        progressLove.requestLayout();
        progressMoney.requestLayout();
        progressWork.requestLayout();
    }

    /**
     * Static entry point that simply calls the instance method on the given activity.
     */
    public static void refreshProgress(OSETConstellatoryDetailsActivity activity) {
        activity.updateProgressWidths();
    }

    public final double parsePercent(String str) {
        try {
            return Double.parseDouble(str);
        } catch (Exception e) {
            // Any parse failure, including a null string or text such as "85%", makes that bar
            // full width.
            return 100;
        }
    }

}
