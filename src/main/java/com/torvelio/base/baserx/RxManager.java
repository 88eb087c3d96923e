package com.torvelio.base.baserx;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

import java.util.HashMap;
import java.util.Map;

/**
 * des:事件管理类
 */
public class RxManager {
    public RxBus mRxBus = RxBus.getInstance();
    public Map<String, Observable<?>> mObservables = new HashMap<>();
    public CompositeSubscription mCompositeSubscription = new CompositeSubscription();


    public void add(Subscription subscription) {
        mCompositeSubscription.add(subscription);
    }

    /**
     * Unsubscribes everything added here, then removes this manager's subjects from the shared bus
     * by tag. mObservables keeps its entries.
     */
    public void clear() {
        mCompositeSubscription.unsubscribe();
        for (Map.Entry<String, Observable<?>> entry : mObservables.entrySet()) {
            mRxBus.unregister(entry.getKey(), entry.getValue());
        }
    }

    public <T> void on(String eventName, Action1<T> action1) {
        Observable<T> mObservable = mRxBus.register(eventName);
        // One entry per event name. Calling on twice with the same name keeps only the latest
        // here, so clear removes only that one from the bus.
        mObservables.put(eventName, mObservable);
        /**订阅*/
        mCompositeSubscription.add(mObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(action1, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                }));
    }

    public void post(Object tag, Object content) {
        mRxBus.post(tag, content);
    }
}
