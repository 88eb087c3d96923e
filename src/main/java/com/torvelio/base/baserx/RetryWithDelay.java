package com.torvelio.base.baserx;

import i.d_2;
import i.n.o;

import java.util.concurrent.TimeUnit;

/**
 * des:指定时间，指定次数，重连
 */
public class RetryWithDelay implements o<d_2<? extends Throwable>, d_2<?>> {

    public final int maxRetries;
    public final int retryDelayMillis;
    public int retryCount;

    public RetryWithDelay(int maxRetries, int retryDelayMillis) {
        this.maxRetries = maxRetries;
        this.retryDelayMillis = retryDelayMillis;
    }

    @Override
    public d_2<?> call(final d_2<? extends Throwable> attempts) {
        return attempts
                .a(new o<Throwable, d_2<?>>() {
                    @Override
                    public d_2<?> call(Throwable throwable) {
                        // retryCount is never reset, so one instance allows maxRetries retries in
                        // total across every use. With maxRetries 3, the fourth failure takes the
                        // error branch.
                        if (++retryCount <= maxRetries) {
                            return d_2.a(retryDelayMillis,
                                    TimeUnit.MILLISECONDS);
                        }
                        return d_2.a(throwable);
                    }
                });
    }
}
