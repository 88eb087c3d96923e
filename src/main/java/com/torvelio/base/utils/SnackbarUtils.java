/*
 * Builds a full-width popup holding padded, centered text, shows it as a drop-down and dismisses
 * it after two seconds. The popup can be narrowed and shifted to sit under a target view. Calls go
 * Short, then optionally backColor and bellow, then show; bellow affects placement only when
 * called before show.
 */
package com.torvelio.base.utils;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Short message bar shown in a popup just below an anchor view, closing itself after two seconds.
 */
public class SnackbarUtils {
    public View mView;
    public TextView mText;
    public PopupWindow mPopup;
    public View mAnchor;
    public int mOffsetX;

    public SnackbarUtils(View view, String message) {
        mView = view;
        mText = new TextView(view.getContext());
        mText.setText(message);
        mText.setGravity(Gravity.CENTER);
        int padding = DisplayUtil.dip2px(view.getContext(), 10);
        mText.setPadding(padding, padding, padding, padding);
        // The width starts as MATCH_PARENT; bellow may replace it with a width in pixels.
        mPopup = new PopupWindow(mText, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public static SnackbarUtils Short(View view, String message) {
        return new SnackbarUtils(view, message);
    }

    public SnackbarUtils backColor(int color) {
        mText.setBackgroundColor(color);
        return this;
    }

    /**
     * Places the bar below targetView, inset by marginLeft and marginRight; contentViewTop (the
     * content's top in the window) is not needed for a popup anchored to the view.
     */
    public SnackbarUtils bellow(View targetView, int contentViewTop, int marginLeft, int marginRight) {
        mAnchor = targetView;
        mOffsetX = marginLeft;
        // Narrowed only when the margins leave a positive width: a 1000 px view with margins of 20
        // and 20 gives 960 px. A view not yet laid out has width 0, so the popup stays full width.
        if (targetView.getWidth() > marginLeft + marginRight) {
            mPopup.setWidth(targetView.getWidth() - marginLeft - marginRight);
        }
        return this;
    }

    public void show() {
        View anchor = mAnchor != null ? mAnchor : mView;
        // The popup's top sits at the anchor's bottom, shifted right by the left margin.
        mPopup.showAsDropDown(anchor, mOffsetX, 0);
        // Posted on the text view, so the dismiss runs on the UI thread two seconds after show.
        mText.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPopup.dismiss();
            }
        }, 2000);
    }
}
