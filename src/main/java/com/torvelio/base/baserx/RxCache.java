package com.torvelio.base.baserx;

import android.content.Context;

import com.torvelio.base.utils.ACache;

import java.io.Serializable;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.internal.operators.OnSubscribeFromArray;
import rx.internal.util.ScalarSynchronousObservable;
import rx.schedulers.Schedulers;

/**
 * des:不是所有页面都需要缓存，抓个大概，在不需要的页面不适合使用
 */
public class RxCache {
    /**
     * Emits the cached value if there is one, else the network result. Every network value is
     * written to the cache with expireTime before it is passed on, even when onlyNetwork skips the
     * cache read.
     */
    public static <T> Observable<T> load(final Context context, final String cacheKey, final int expireTime,
                                  Observable<T> network, boolean onlyNetwork) {
        // 构建Observable对象
        Observable<T> disk = Observable.create(new Observable.OnSubscribe<T>() {
            @Override
            public void call(Subscriber<? super T> subscriber) {
                // 通过订阅器发射数据
                Object cache = ACache.get(context).getAsObject(cacheKey);
                if (cache != null) {
                    subscriber.onNext((T) cache);
                } else {
                    // With nothing cached, this completes without emitting, so only network values
                    // follow.
                    subscriber.onCompleted();
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

        Observable<T> net = network.map(new Func1<T, T>() {
            @Override
            public T call(T t) {
                // Network values must be Serializable, or this cast throws.
                ACache.get(context).put(cacheKey, (Serializable) t, expireTime);

                return t;
            }
        });

        if (onlyNetwork) {
            return net;
        } else {
            // 依次连接缓存与网络的Observable
            Object[] sources = {disk, net};
            // sources always holds two entries, so only the final branch runs.
            int length = sources.length;
            Observable combined;
            if (length == 0) {
                combined = Observable.empty();
            } else if (length == 1) {
                Object source = sources[0];
                combined = ScalarSynchronousObservable.create(source);
            } else {
                combined = Observable.create(new OnSubscribeFromArray(sources));
            }
            return Observable.concat(combined).first();
        }

    }
}
