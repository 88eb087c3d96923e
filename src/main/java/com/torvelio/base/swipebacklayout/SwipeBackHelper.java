// Stand-in for SwipeBackHelper (Jude95): swipe from the left edge to close a page.
package com.torvelio.base.swipebacklayout;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * Swipe back: a drag that starts at the left edge of a page moves the page with the finger and
 * closes the activity when let go past a third of the width. The page below is not moved (the
 * relate settings are kept only).
 */
public class SwipeBackHelper {
    /**
     * One page per activity, keyed by the activity object. An entry lives from onCreate until
     * onDestroy, so onDestroy must be called for the static map to let go of the activity.
     */
    public static Map<Activity, SwipeBackPage> pages = new HashMap<>();

    /**
     * Must run before onPostCreate. Calling it again for the same activity replaces the earlier
     * page.
     */
    public static void onCreate(Activity activity) {
        pages.put(activity, new SwipeBackPage(activity));
    }

    /**
     * Wrapping waits until here so the content set in onCreate is already inside the decor view.
     * Without a prior onCreate, nothing happens.
     */
    public static void onPostCreate(Activity activity) {
        SwipeBackPage page = pages.get(activity);
        if (page != null) {
            page.attach();
        }
    }

    public static void onDestroy(Activity activity) {
        pages.remove(activity);
    }

    /**
     * Null for an activity that was never registered through onCreate or has already been
     * destroyed. Callers configure the returned page through its chained setters.
     */
    public static SwipeBackPage getCurrentPage(Activity activity) {
        return pages.get(activity);
    }

    public static class SwipeBackPage extends FrameLayout {
        public Activity mActivity;
        public boolean mEnable = true;
        /**
         * Fraction of this layer's width, measured from the left edge, in which a down touch may
         * start a swipe. On a 1080 px layer, 0.1 gives 108 px.
         */
        public float mEdgePercent = 0.1f;
        /**
         * Divides the touch slop, so a lower value needs a longer move before dragging starts.
         * onInterceptTouchEvent treats values below 0.1 as 0.1.
         */
        public float mSensitivity = 0.5f;
        public boolean mRelateEnable;
        public int mRelateOffset;
        /**
         * X of the down touch, used as the origin for both the slop test and the page's
         * translation.
         */
        public float mDownX;
        /**
         * True only when the down touch began inside the edge zone while swiping was enabled.
         * Moves can become a drag only while it is set.
         */
        public boolean mTracking;
        /**
         * Once true, the rest of the gesture is taken from the children and handled by
         * onTouchEvent until up or cancel.
         */
        public boolean mDragging;

        public SwipeBackPage(Activity activity) {
            super(activity);
            mActivity = activity;
        }

        public SwipeBackPage setSwipeBackEnable(boolean enable) {
            mEnable = enable;
            return this;
        }

        public SwipeBackPage setSwipeEdgePercent(float edgePercent) {
            mEdgePercent = edgePercent;
            return this;
        }

        public SwipeBackPage setSwipeSensitivity(float sensitivity) {
            mSensitivity = sensitivity;
            return this;
        }

        public SwipeBackPage setSwipeRelateEnable(boolean enable) {
            mRelateEnable = enable;
            return this;
        }

        public SwipeBackPage setSwipeRelateOffset(int offset) {
            mRelateOffset = offset;
            return this;
        }

        /**
         * Puts this layer between the window's decor view and the page.
         */
        public void attach() {
            ViewGroup decor = (ViewGroup) mActivity.getWindow().getDecorView();
            // Returns if the layer is already attached or there is nothing to wrap yet, so
            // repeated calls never nest layers or take a child that is not there.
            if (getParent() != null || decor.getChildCount() == 0) {
                return;
            }
            // The decor's first child is taken as the page. It moves under this layer, and the
            // layer is then added to the decor in its place.
            View page = decor.getChildAt(0);
            // A view must leave its old parent before addView, which throws for a view that
            // already has one.
            decor.removeView(page);
            addView(page);
            decor.addView(this);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent e) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mDownX = e.getX();
                    // Example: on a 1080 px layer with mEdgePercent 0.1, a down at x=90 starts
                    // tracking and a down at x=200 does not.
                    mTracking = mEnable && mDownX <= getWidth() * mEdgePercent;
                    // Each gesture starts undragged, so a finished drag never carries into the
                    // next one.
                    mDragging = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Example: with a scaled touch slop of 24 px and mSensitivity 0.5, the finger
                    // must move more than 48 px to the right. The 0.1 floor caps the slop at ten
                    // times its base value.
                    float slop = ViewConfiguration.get(getContext()).getScaledTouchSlop() / Math.max(mSensitivity, 0.1f);
                    // Only movement to the right counts; moving left or vertically leaves the
                    // touches with the children.
                    mDragging = mTracking && e.getX() - mDownX > slop;
                    break;
                default:
                    break;
            }
            // Returning true sends the later events of this gesture to onTouchEvent instead of the
            // children.
            return mDragging;
        }

        @Override
        public boolean onTouchEvent(MotionEvent e) {
            // Events outside a drag fall to FrameLayout's default handling.
            if (!mDragging || getChildCount() == 0) {
                return super.onTouchEvent(e);
            }
            View page = getChildAt(0);
            // Clamped at zero, so dragging back past the start point leaves the page at rest
            // instead of moving it left.
            float dx = Math.max(0, e.getX() - mDownX);
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    page.setTranslationX(dx);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Cleared first so any stray events after the gesture go back to default
                    // handling.
                    mDragging = false;
                    // A cancel always springs the page back. An up closes the page only when it is
                    // past a third of the width, for example more than 360 px on a 1080 px layer.
                    if (e.getActionMasked() == MotionEvent.ACTION_UP && dx > getWidth() / 3f) {
                        page.animate().translationX(getWidth()).setDuration(150).start();
                        // The slide-out starts before finish, and overridePendingTransition(0, 0)
                        // turns off the system close animation so it does not play over the slide.
                        mActivity.finish();
                        mActivity.overridePendingTransition(0, 0);
                    } else {
                        page.animate().translationX(0).setDuration(150).start();
                    }
                    break;
                default:
                    break;
            }
            // During a drag, every event this method receives is consumed.
            return true;
        }
    }
}
