package com.torvelio.base.baserx;

import rx.Observable;
import rx.functions.Func1;

import java.util.concurrent.TimeUnit;

/**
 * des:指定时间，指定次数，重连
 */
public class RetryWithDelay implements Func1<Observable<? extends Throwable>, Observable<?>> {

    public final int maxRetries;
    public final int retryDelayMillis;
    public int retryCount;

    public RetryWithDelay(int maxRetries, int retryDelayMillis) {
        this.maxRetries = maxRetries;
        this.retryDelayMillis = retryDelayMillis;
    }

    @Override
    public Observable<?> call(final Observable<? extends Throwable> attempts) {
        return attempts
                .flatMap(new Func1<Throwable, Observable<?>>() {
                    @Override
                    public Observable<?> call(Throwable throwable) {
                        // retryCount is never reset, so one instance allows maxRetries retries in
                        // total across every use. With maxRetries 3, the fourth failure takes the
                        // error branch.
                        if (++retryCount <= maxRetries) {
                            return Observable.timer(retryDelayMillis,
                                    TimeUnit.MILLISECONDS);
                        }
                        return Observable.error(throwable);
                    }
                });
    }
}
