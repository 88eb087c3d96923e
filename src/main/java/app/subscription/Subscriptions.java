package app.subscription;

import i.l;
import i.n.a_2;

/**
 * Helper methods and utilities for creating and working with {@link l} objects.
 */
public final class Subscriptions {

    /**
     * Always reports unsubscribed. This differs from empty(), whose result starts as not
     * unsubscribed.
     */
    public static final EmptySubscription EMPTY = new EmptySubscription(); 
    
    public static final class EmptySubscription implements l {

        @Override
        public boolean isUnsubscribed() {
            return true;
        }

        @Override
        public void unsubscribe() {

        }
        
    }
    
    /**
     * Returns a {@link l} that does nothing when its {@link l#unsubscribe()}
     * method is called.
     *
     * @return a {@code l} that does nothing when its {@code unsubscribe} method is called
     */
    public static l empty() {
        // Returns a new instance on each call. It holds a null action, so isUnsubscribed is false
        // until unsubscribe is called.
        return new SubscriptionReference();
    }

    /**
     * Returns a subscription that calls the given action when it
     * is unsubscribed.
     *
     * @param unsubscribe
     *            the {@link a_2} to call on unsubscribe
     * @return the new {@link l}
     */
    public static l create(final a_2 unsubscribe) {
        // The action runs at most once, on the first unsubscribe.
        return new SubscriptionReference(unsubscribe);
    }
}
