/*
 * Resolves child views by id inside a window or a root view and memoizes each result in a
 * SparseArray, null results included, so a failed lookup is never retried. setText and
 * setOnClickListener build on getView and return the holder for chaining.
 */
package app.home.content;

import android.util.SparseArray;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.IdRes;

/**
 * Caches views by id. A lookup searches the window first and rootView only when no window is set.
 */
public class WindowViewHolder {

    public Window window;
    /**
     * rootView is never assigned in this class. Its branch is reached only when a caller sets it
     * directly and window is null.
     */
    public View rootView;
    public SparseArray<View> views;

    public WindowViewHolder(Window window) {
        this.window = window;
        views = new SparseArray<>();
    }

    public <T extends View> T getView(int viewId) {
        //查找View
        View view = views.get(viewId);
        if (view == null) {
            if (window != null) {
                view = window.findViewById(viewId);
            } else if (rootView != null) {
                view = rootView.findViewById(viewId);
            } else {
                // With no container set, the exception is only printed and null is returned and
                // stored.
                try {
                    throw new Exception("未初始化 父容器.");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            //查找过就缓存起来
            views.put(viewId, view);
        }
        // The cast is unchecked, so a wrong T fails with ClassCastException at the caller's
        // assignment, not here.
        return (T) view;
    }

    public WindowViewHolder setText(@IdRes int viewId, CharSequence charSequence) {
        // Throws ClassCastException if the id is not a TextView, and NullPointerException if it
        // was not found.
        TextView tv = getView(viewId);
        tv.setText(charSequence);
        return this;
    }

    public WindowViewHolder setOnClickListener(@IdRes int viewId, View.OnClickListener l) {
        View view = getView(viewId);
        // An id the container lacks gives the cached null, so this line throws
        // NullPointerException.
        view.setOnClickListener(l);
        return this;
    }
}
