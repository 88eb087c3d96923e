package com.torvelio.base.baserx;

import g.r.b.p;

import i.d_2;
import i.l;
import app.subscription.b_2;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * des:事件管理类
 */
public class RxManager {
    public RxBus mRxBus = RxBus.getInstance();
    public Map<String, d_2<?>> mObservables = new HashMap<>();
    public b_2 mCompositeSubscription = new b_2();


    public void add(l m) {
        mCompositeSubscription.a(m);
    }

    /**
     * Unsubscribes everything added here, then removes this manager's subjects from the shared bus
     * by tag. mObservables keeps its entries.
     */
    public void clear() {
        mCompositeSubscription.unsubscribe();
        Set<Map.Entry<String, d_2<?>>> sets = mObservables.entrySet();
        for (Map.Entry<String, d_2<?>> entry : sets) {
            mRxBus.unregister(entry.getKey(), entry.getValue());
        }
    }

    public <T> void on(String eventName, i.n.b_2<T> action1) {
        d_2<T> mObservable = mRxBus.register(eventName);
        // One entry per event name. Calling on twice with the same name keeps only the latest
        // here, so clear removes only that one from the bus.
        mObservables.put(eventName, mObservable);
        /**订阅*/
        mCompositeSubscription.a(mObservable
                .a(p.b())
                .a(action1, new i.n.b_2<Throwable>() {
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
