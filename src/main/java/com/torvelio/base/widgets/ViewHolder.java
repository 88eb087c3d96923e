/*
 * Inflates a row once and stores itself in the row view's tag, so a recycled view hands back the
 * same holder with its position updated. Child views are found by id on first use and cached in a
 * SparseArray, so later lookups skip findViewById.
 */
package com.torvelio.base.widgets;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Holder of a row of CommonAdapter: caches the views by id and knows the row's position.
 */
public class ViewHolder {
    public SparseArray<View> mViews = new SparseArray<>();
    public View mConvertView;
    public int mPosition;

    public ViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
        // With attachToRoot false, the adapter returns the view for the list to attach, while
        // parent still supplies the layout params.
        mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        mConvertView.setTag(this);
        mPosition = position;
    }

    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        if (convertView == null) {
            return new ViewHolder(context, parent, layoutId, position);
        }
        // Assumes the recycled view was made by this class; a view with any other tag fails the
        // cast.
        ViewHolder holder = (ViewHolder) convertView.getTag();
        holder.mPosition = position;
        return holder;
    }

    public View getConvertView() {
        return mConvertView;
    }

    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // Unchecked cast: the caller's target type decides the class, and a mismatch fails where
        // the result is used.
        return (T) view;
    }

    public ViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }

    public int getPosition() {
        return mPosition;
    }
}
