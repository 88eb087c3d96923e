/*
 * Reacts to ad events for WriteActivity. When the ad is skipped or reports an error, it shows a
 * "正在发布" loading prompt and calls the activity's startCountdown. The other events are only logged.
 * A skip uses getPromptDialogForStop, while an error uses getPromptDialog.
 */
package lorrelia.create;

import android.util.Log;

import ad.loader.AdEventListener3;

import com.veldevia.lorrelia.create.WriteActivity;

public class WriteAdListener implements AdEventListener3 {

    public final WriteActivity activity;

    public WriteAdListener(WriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdSkip(String message) {
        Log.e("onClose", "onClose");
        WriteActivity.getPromptDialogForStop(activity).showLoading("正在发布");
        // The countdown starts only after the prompt is shown.
        activity.startCountdown();
    }

    @Override
    public void onAdFail(String message) {
        // This path only logs, so startCountdown is not called when the ad fails.
        Log.e("onVideoEnd", "onVideoEnd");
    }


    @Override
    public void onClick() {
        Log.e("onClick", "onClick");
    }

    @Override
    public void onError(String code, String reason) {
        Log.e("onError", "onError");
        WriteActivity.getPromptDialog(activity).showLoading("正在发布");
        activity.startCountdown();
    }

    @Override
    public void onLoad() {
        Log.e("onLoad", "onLoad");
    }

    @Override
    public void onReward(String reward) {
        // The reward text is appended to the log message.
        Log.e("onReward", "onReward"  + reward);
    }

    @Override
    public void onShow() {
        Log.e("onShow", "onShow");
    }

    @Override
    public void onVideoStart() {
        Log.e("onVideoStart", "onVideoStart");
    }

}
