/*
 * Holds the state for one walk over a JSON array of ad entries and acts on it when a message
 * reaches handler. Message what 1 resumes the walk from index and starts the first entry it can;
 * what 2 forwards code and message as an error. activity, ads, mode, extraRounds and the page
 * options are read directly when a message is handled, so they need to be set before it is sent.
 * mode picks how an entry starts: 0 loads an entry element, 1 opens a content activity through an
 * Intent, and 2 loads a content page for feedListener.
 */
package ad.loader;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kc.openset.TestContentAllianceActivity;

import app.ads.fragment.FragmentListener;
import ad.kuaishou.KuaishouAdLoader;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Walks the ad list filled by AdRequestCallback and starts the first usable entry. Results go to
 * listener, or to feedListener when mode is 2.
 */
public class ContentAdLoader {

    /**
     * Receives errors in modes 0 and 1, and is handed to the loader, or stored in
     * AppUtils.adListener, when an entry starts.
     */
    public AdListener listener;

    /**
     * Used in place of listener whenever mode is 2; it starts null, so mode 2 needs it set.
     */
    public FragmentListener feedListener = null;

    public static ContentAdLoader instance = null;

    /**
     * verify, maxTime and desc are only passed to the content activity in mode 1, as the isVerify,
     * maxTime and desc extras.
     */
    public boolean verify;
    public int maxTime;
    public String desc;
    /**
     * Default 10, passed as the rewardCount extra in mode 1.
     */
    public int rewardCount = 10;

    public int mode;

    public Activity activity;

    /**
     * Entries are read as objects with advertisingAgency and key fields. With an empty array and
     * extraRounds 0, the loop never runs and S70002 is reported.
     */
    public JSONArray ads;
    /**
     * The next position to try. It is kept across messages and can exceed ads.length(), because
     * the modulo is applied only when reading.
     */
    public int index;

    public int extraRounds; //总共需要循环的次数

    public ContentAdLoader() {
    }

    /**
     * Set before a what 2 message and reported with an S prefix.
     */
    public int code;
    public String message;


    /**
     * A Handler built with no Looper binds to the creating thread, so network callbacks are
     * handled on that thread, not on OkHttp's.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // A missing or closing activity stops handling before any ad starts, and reports
            // S70070.
            if (activity == null) {
                if (mode != 2) {
                    ContentAdLoader.this.listener.onError("S70070", "activity已经被关闭");
                } else {
                    feedListener.onError("S70070", "activity已经被关闭");
                }
                return;
            } else {
                if (activity.isDestroyed() || activity.isFinishing()) {
                    if (mode != 2) {
                        ContentAdLoader.this.listener.onError("S70070", "activity已经被关闭");
                    } else {
                        feedListener.onError("S70070", "activity已经被关闭");
                    }
                    return;
                }
            }
            // Messages other than 1 and 2 pass through the switch with no effect once the activity
            // check has passed.
            switch (msg.what) {
                case 1:
                    //从上次的位置继续
                    int position = index;
                    //根据循环次数自动停止while无限循环
                    while (position < (extraRounds + ads.length())) {
                        // The modulo wraps the index past the end of the array. With index 0,
                        // extraRounds 3 and 4 ads, position runs 0 to 6, trying indices 0,1,2,3,0,1,2.
                        JSONObject adObject = ads.optJSONObject(position % ads.length());
                        position++;
                        // index is saved before the entry is tried, so a later what 1 resumes
                        // after this entry.
                        index = position;
                        String network = adObject.optString("advertisingAgency");
                        String key = adObject.optString("key");
                        // Only kuaishou entries with a non-empty key and a stored appkey are used.
                        // Others move on to the next entry.
                        String appkey = app.util.AppUtils.getAdxIntegrationPref(activity, network + "_appkey");
                        switch (network) {
                            case "kuaishou":
                                if (TextUtils.isEmpty(key) || appkey.equals("")) {
                                    continue;
                                }
                                // With a mode other than 0, 1 or 2, none of the branches run, yet
                                // the return below still ends the walk.
                                if (mode == 0) {
                                    KuaishouAdLoader.getInstance().loadEntryElement(activity, key, ContentAdLoader.this.listener);
                                } else if (mode == 1) {
                                    // The listener cannot travel in the Intent extras, so it is
                                    // left in the static AppUtils.adListener.
                                    app.util.AppUtils.adListener = ContentAdLoader.this.listener;
                                    Intent intent = new Intent(activity, TestContentAllianceActivity.class);
                                    intent.putExtra("maxTime", maxTime);
                                    intent.putExtra("isVerify", verify);
                                    // In mode 1 the key must be numeric, or Long.valueOf throws.
                                    intent.putExtra("posId", Long.valueOf(key));
                                    intent.putExtra("desc", desc);
                                    intent.putExtra("rewardCount", rewardCount);
                                    activity.startActivity(intent);
                                } else if (mode == 2) {
                                    KuaishouAdLoader.getInstance().loadContentPage(key, feedListener);
                                }
                                // The walk stops after the first entry that was started.
                                return;

                            // break leaves only the inner switch, so the while loop moves on to
                            // the next entry.
                            default:
                                break;
                        }
                    }

                    // mode 2 breaks here, so the listener error below is skipped.
                    if (mode == 2) {
                        feedListener.onError("S70002", "未能匹配到合适的入口组件");
                        break;
                    }
                    // Reached only when no entry in the window could be started.
                    listener.onError("S70002", "未能匹配到合适的入口组件");
                    break;
                case 2:
                    if (mode != 2) {
                        // The numeric code gets an S prefix, so 70001 becomes "S70001".
                        listener.onError("S" + code, message);
                    }else {
                        feedListener.onError("S" + code, message);
                    }

                    break;
            }
        }
    };


}
