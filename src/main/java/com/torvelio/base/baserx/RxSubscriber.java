package com.torvelio.base.baserx;

import android.app.Activity;
import android.content.Context;

import com.torvelio.base.baserx.bean.MessageEvent;
import com.torvelio.base.views.LoadingDialog;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

/**
 * Shows the loading dialog while a request runs and hands on the data or the server's message.
 * An invalid login token (code 401) posts a MessageEvent, on which the main page logs out.
 */
public abstract class RxSubscriber<T> extends Subscriber<T> {
    public Context mContext;

    public RxSubscriber(Context context) {
        this.mContext = context;
    }

    public abstract void _onNext(T t);

    public abstract void _onError(String message);

    @Override
    public void onStart() {
        super.onStart();
        if (mContext instanceof Activity && !((Activity) mContext).isFinishing()) {
            LoadingDialog.showDialogForLoading((Activity) mContext);
        }
    }

    @Override
    public void onCompleted() {
        LoadingDialog.cancelDialogForLoading();
    }

    @Override
    public void onNext(T t) {
        LoadingDialog.cancelDialogForLoading();
        _onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        LoadingDialog.cancelDialogForLoading();
        e.printStackTrace();
        if (e instanceof ServerException) {
            if (((ServerException) e).code == RxHelper.CODE_TOKEN_INVALID) {
                EventBus.getDefault().post(new MessageEvent());
            }
            _onError(e.getMessage());
        } else {
            _onError("网络异常，请稍后重试");
        }
    }
}
