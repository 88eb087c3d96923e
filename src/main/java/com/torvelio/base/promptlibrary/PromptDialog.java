// Stand-in for PromptDialog (me.leefeng.promptlibrary): a loading prompt over the page.
package com.torvelio.base.promptlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Loading prompt drawn over the activity's content: a spinner and a message on a dimmed layer that
 * takes all touches while it shows.
 */
public class PromptDialog {
    public Activity mActivity;
    public FrameLayout mLayer;
    public TextView mText;
    public boolean isShowing;

    public PromptDialog(Activity activity) {
        this.mActivity = activity;
    }

    public void showLoading(String msg) {
        showLoading(msg, true);
    }

    /**
     * withAnim fades the layer in.
     */
    public void showLoading(String msg, boolean withAnim) {
        if (mLayer == null) {
            mLayer = new FrameLayout(mActivity);
            mLayer.setBackgroundColor(Color.argb(0x66, 0, 0, 0));
            mLayer.setClickable(true);
            LinearLayout box = new LinearLayout(mActivity);
            box.setOrientation(LinearLayout.VERTICAL);
            box.setGravity(Gravity.CENTER);
            box.setBackgroundColor(Color.argb(0xCC, 0, 0, 0));
            int padding = (int) (16 * mActivity.getResources().getDisplayMetrics().density);
            box.setPadding(padding, padding, padding, padding);
            box.addView(new ProgressBar(mActivity));
            mText = new TextView(mActivity);
            mText.setTextColor(Color.WHITE);
            box.addView(mText);
            mLayer.addView(box, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        mText.setText(msg);
        if (!isShowing) {
            ViewGroup content = mActivity.findViewById(android.R.id.content);
            content.addView(mLayer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            isShowing = true;
            if (withAnim) {
                mLayer.setAlpha(0f);
                mLayer.animate().alpha(1f).setDuration(200).start();
            }
        }
    }

    public void dismiss() {
        if (isShowing) {
            ((ViewGroup) mLayer.getParent()).removeView(mLayer);
            isShowing = false;
        }
    }

    /**
     * True when nothing is showing, so the activity may handle back itself.
     */
    public boolean onBackPressed() {
        return !isShowing;
    }
}
