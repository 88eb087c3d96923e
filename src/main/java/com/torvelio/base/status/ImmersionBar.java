// Stand-in for ImmersionBar 2.x: transparent status bar with dark or light icons.
package com.torvelio.base.status;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

/**
 * Immersive status bar: the page draws under a transparent status bar, with dark or light icons.
 * Where dark icons are not available the bar is darkened by the given alpha instead.
 */
public class ImmersionBar {
    /**
     * Set to null by destroy; after that, init returns without touching any window.
     */
    public Activity mActivity;
    public boolean mDarkFont;
    /**
     * A fraction used only where dark icons are unavailable, as the alpha of a black bar: 0.2
     * gives (int)(0.2 * 255) = 51.
     */
    public float mStatusAlpha;

    public ImmersionBar(Activity activity) {
        this.mActivity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    /**
     * getActivity can be null for a detached fragment; init then returns without doing anything.
     */
    public static ImmersionBar with(Fragment fragment) {
        return new ImmersionBar(fragment.getActivity());
    }

    /**
     * Only records the choice; nothing changes on screen until init runs.
     */
    public ImmersionBar statusBarDarkFont(boolean isDarkFont, float statusAlpha) {
        mDarkFont = isDarkFont;
        mStatusAlpha = statusAlpha;
        return this;
    }

    public void init() {
        if (mActivity == null) {
            return;
        }
        Window window = mActivity.getWindow();
        // The translucent flag is cleared and bar-background drawing is turned on so the window
        // paints the status bar with the color set below.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // These flags let the content lay out under the status bar while the insets stay stable.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        int color = Color.TRANSPARENT;
        // Dark icons through the system flag need API 23. Below that, the bar keeps light icons
        // and is darkened so they stay readable.
        if (mDarkFont && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else if (mDarkFont) {
            color = Color.argb((int) (mStatusAlpha * 255), 0, 0, 0);
        }
        // Replaces all system UI visibility flags rather than adding to them, so flags set earlier
        // on the decor view are dropped.
        window.getDecorView().setSystemUiVisibility(flags);
        window.setStatusBarColor(color);
    }

    public void destroy() {
        // Only drops the activity reference; later calls to init do nothing.
        mActivity = null;
    }
}
