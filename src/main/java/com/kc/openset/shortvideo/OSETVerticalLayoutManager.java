/*
 * Lays out short-video pages in a vertical list, snaps each fling to one whole page, and reports
 * page changes to a listener. scrollVerticallyBy stores the latest scroll delta in scrollDy. The
 * child attach and detach callbacks read scrollDy to tell the scroll direction. A page that leaves
 * the window has its video stopped, and when scrolling comes to rest the snapped page is reported.
 */
package com.kc.openset.shortvideo;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.scroll.ScrollCallback;
import app.ads.video.VideoScrollListener;

import com.kc.openset.video.ShortVideoFragment;

public class OSETVerticalLayoutManager extends LinearLayoutManager implements RecyclerView.OnChildAttachStateChangeListener {
    /**
     * Every callback casts this to VideoScrollListener, so any other ScrollCallback passed in
     * causes a ClassCastException on the first scroll event.
     */
    public ScrollCallback pageListener;

    public PagerSnapHelper snapHelper = new PagerSnapHelper();

    public OSETVerticalLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public void setPageListener(ScrollCallback scrollCallBack) {
        pageListener = scrollCallBack;
    }

    @Override
    public boolean canScrollVertically() {
        return super.canScrollVertically();
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        view.addOnChildAttachStateChangeListener(this);
        // Attaching the PagerSnapHelper here makes each fling settle on a single item, and
        // findSnapView later relies on it.
        snapHelper.attachToRecyclerView(view);
        super.onAttachedToWindow(view);
    }

    @Override
    public void onChildViewAttachedToWindow(@NonNull View view) {
        // A page counts as changed only when one scroll step moved exactly one item height. For
        // example, with dy = 1920 and a 1920px child, the listener gets false for an upward drag;
        // a smaller partial step reports nothing.
        if (scrollDy > 0) {
            // 上拉
            if (pageListener != null && Math.abs(scrollDy) == view.getHeight()) {
                ((VideoScrollListener) pageListener).onItemChanged(false, view);
            }
        } else {
            // 下拉
            if (pageListener != null && Math.abs(scrollDy) == view.getHeight()) {
                ((VideoScrollListener) pageListener).onItemChanged(true, view);
            }
        }
    }

    @Override
    public void onChildViewDetachedFromWindow(@NonNull View view) {
        // When dy is zero, neither branch runs, so a detach that happens without scrolling leaves
        // the video alone.
        if (scrollDy > 0) {
            // 上拉
            if (pageListener != null) {
                ShortVideoFragment.stopVideoOf(((VideoScrollListener) pageListener).host, view);
            }
        } else if (scrollDy < 0) {
            // 下拉
            if (pageListener != null) {
                ShortVideoFragment.stopVideoOf(((VideoScrollListener) pageListener).host, view);
            }
        }
    }

    @Override
    public void onScrollStateChanged(int state) {

        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            // This is the child the snap helper considers centred after settling.
            View view = snapHelper.findSnapView(this);
            if (pageListener != null) {
                ((VideoScrollListener) pageListener).onItemChanged(false, view);
            }
        }

        super.onScrollStateChanged(state);
    }


    /**
     * Holds the last delta. It is never reset, so it keeps its value after scrolling stops.
     */
    public int scrollDy;

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {

        scrollDy = dy;

        return super.scrollVerticallyBy(dy, recycler, state);
    }
}
