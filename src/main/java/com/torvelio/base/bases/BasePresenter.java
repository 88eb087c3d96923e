package com.torvelio.base.bases;

import android.content.Context;

import com.torvelio.base.baserx.RxManager;

/**
 * Presenter base: holds the view, the model and the subscriptions of one page.
 */
public class BasePresenter<V, M> {
    public Context mContext;
    public V mView;
    public M mModel;
    public RxManager mRxManage = new RxManager();

    public void setVM(V view, M model) {
        this.mView = view;
        this.mModel = model;
    }

    public void onDestroy() {
        mRxManage.clear();
    }
}
