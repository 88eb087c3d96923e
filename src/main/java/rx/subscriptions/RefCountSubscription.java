package rx.subscriptions;

import i.l;

import java.util.concurrent.atomic.AtomicInteger;

public final class RefCountSubscription implements l {

    public RefCountSubscription() {
    }

    @Override
    public void unsubscribe() {
    }

    @Override
    public boolean isUnsubscribed() {
        return false;
    }

    public static final class InnerSubscription extends AtomicInteger implements l {

        public RefCountSubscription parent;

        public InnerSubscription(RefCountSubscription parent) {
        }

        @Override
        public boolean isUnsubscribed() {
            return get() != 0;
        }

        @Override
        public void unsubscribe() {
            if (compareAndSet(0, 1)) {
                // parent is never assigned, so the first unsubscribe always fails here
                throw null;
            }
        }
    }

}
