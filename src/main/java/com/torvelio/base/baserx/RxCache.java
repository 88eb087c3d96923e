package com.torvelio.base.baserx;

import android.content.Context;

import com.torvelio.base.utils.ACache;

import g.r.b.p;

import i.d_2;
import i.k;
import i.n.o;
import i.o.a.h_2;

import java.io.Serializable;

import rx.internal.operators.OnSubscribeFromArray;
import rx.internal.util.ScalarSynchronousObservable;
import rx.schedulers.Schedulers;

/**
 * des:不是所有页面都需要缓存，抓个大概，在不需要的页面不适合使用
 */
public class RxCache {
    /**
     * Emits the cached value, if any, before the network result. Every network value is written to
     * the cache with expireTime before it is passed on, even when onlyNetwork skips the cache
     * read.
     */
    public static <T> d_2<T> load(final Context context, final String cacheKey, final int expireTime,
                                  d_2<T> network, boolean onlyNetwork) {
        // 构建Observable对象
        d_2<T> disk = d_2.a(new d_2.d_3<T>() {
            @Override
            public void call(k<? super T> subscriber) {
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
        }).b(Schedulers.io()).a(p.b());

        d_2<T> net = network.b(new o<T, T>() {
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
            d_2 combined;
            if (length == 0) {
                combined = d_2.c_2.a;
            } else if (length == 1) {
                Object source = sources[0];
                combined = new ScalarSynchronousObservable<>(source);
            } else {
                combined = d_2.a(new OnSubscribeFromArray(sources));
            }
            return combined.a(h_2.d_2.a).a();
        }

    }
}
