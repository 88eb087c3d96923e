package com.torvelio.base.baserx;

import com.torvelio.base.baserx.bean.BaseBean;

import rx.Observable;
import rx.functions.Func1;

/**
 * Unwraps the backend envelope: code 200 passes data on, any other code fails with the server's
 * message. Runs the request on io and delivers on the main thread.
 */
public class RxHelper {
    public static final int CODE_SUCCESS = 200;
    public static final int CODE_TOKEN_INVALID = 401;

    public static <T> Observable.Transformer<BaseBean<T>, T> handleResult() {
        return new Observable.Transformer<BaseBean<T>, T>() {
            @Override
            public Observable<T> call(Observable<BaseBean<T>> observable) {
                return observable.flatMap(new Func1<BaseBean<T>, Observable<T>>() {
                    @Override
                    public Observable<T> call(BaseBean<T> result) {
                        if (result.code == CODE_SUCCESS) {
                            return Observable.just(result.data);
                        }
                        return Observable.error(new ServerException(result.msg, result.code));
                    }
                }).compose(RxSchedulers.<T>io_main());
            }
        };
    }
}
