/*
 * Keeps at most one loading dialog in a static field, and showing a new one first cancels the
 * previous one. The dialog is built in code from a spinner above a message.
 */
package com.torvelio.base.views;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * One loading dialog at a time: a spinner with a message over the given activity.
 */
public class LoadingDialog {
    public static Dialog mLoadingDialog;

    public static Dialog showDialogForLoading(Activity context) {
        // Uses the default message with cancelable set to true, so the back key can close the
        // dialog.
        return showDialogForLoading(context, "加载中...", true);
    }

    public static Dialog showDialogForLoading(Activity context, String msg, boolean cancelable) {
        cancelDialogForLoading();
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        // 20 dp in pixels, truncated: density 3 gives 60.
        int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding, padding, padding);
        content.addView(new ProgressBar(context));
        TextView message = new TextView(context);
        message.setText(msg);
        content.addView(message);
        mLoadingDialog = new Dialog(context);
        // The owner is recorded so that cancelDialogForLoading can check whether its activity
        // still exists.
        mLoadingDialog.setOwnerActivity(context);
        mLoadingDialog.setCancelable(cancelable);
        // Touches outside the dialog never close it, even when it is cancelable.
        mLoadingDialog.setCanceledOnTouchOutside(false);
        mLoadingDialog.setContentView(content);
        mLoadingDialog.show();
        return mLoadingDialog;
    }

    public static void cancelDialogForLoading() {
        if (mLoadingDialog != null) {
            // A dialog whose page is gone has left its window already.
            Activity owner = mLoadingDialog.getOwnerActivity();
            if (mLoadingDialog.isShowing() && owner != null && !owner.isDestroyed()) {
                mLoadingDialog.cancel();
            }
            // Cleared in every case, so the static field never keeps a dialog whose page is gone.
            mLoadingDialog = null;
        }
    }
}
