package com.torvelio.base.baserx;

import g.r.b.p;

import i.d_2;

import rx.schedulers.Schedulers;

public class RxSchedulers {
    /**
     * Subscribes on Schedulers.io() and delivers results on p.b().
     */
    public static <T> d_2.g_2<T, T> io_main() {
        return new d_2.g_2<T, T>() {
            @Override
            public d_2<T> call(d_2<T> observable) {
                return observable.b(Schedulers.io()).a(p.b());
            }
        };
    }
}
