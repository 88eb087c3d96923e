/*
 * A subclass supplies a layout id and calls initCenterLayout, which sets the content, wraps the
 * window in a WindowViewHolder for id lookups and centres it. v stays null until that call. The
 * dialog is its own click listener and forwards each click to mOnClickListener when one is set.
 */
package app.home.content;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

/**
 * Dialog on the layout that getContentViewId names, centred on the screen. Clicks on the views it
 * listens to go to the listener given with setOnClickListener.
 */
public abstract class BaseDialog extends Dialog implements View.OnClickListener {
    public Context mContext;
    public WindowViewHolder v;
    public View.OnClickListener mOnClickListener;

    public BaseDialog(Context context) {
        super(context);
        this.mContext = context;
        // requestWindowFeature must run before any content is set, which is why it sits in the
        // constructor ahead of initCenterLayout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public abstract int getContentViewId();

    public void initCenterLayout() {
        setContentView(getContentViewId());
        v = new WindowViewHolder(getWindow());
        getWindow().setGravity(Gravity.CENTER);
    }

    public void setOnClickListener(View.OnClickListener listener) {
        this.mOnClickListener = listener;
    }

    @Override
    public void onClick(View view) {
        if (mOnClickListener != null) {
            mOnClickListener.onClick(view);
        }
    }
}
