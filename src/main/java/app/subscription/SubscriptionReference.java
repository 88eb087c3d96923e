package app.subscription;

import i.l;
import i.n.a_2;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Represents a reference based subscription.
 */
public final class SubscriptionReference implements l {
    /**
     * Sentinel: once actionRef holds it, isUnsubscribed is true. Its call does nothing.
     */
    public static final a_2 EMPTY = new a_2() {
        @Override public void call() { }
    };

    public final AtomicReference<a_2> actionRef;

    /**
     * Construct without initializing state
     */
    public SubscriptionReference() {
        // Starts with null, so the reference is not unsubscribed and unsubscribe runs no action.
        actionRef = new AtomicReference<a_2>();
    }

    /**
     * Construct by setting the initial state to {@code action}.
     *
     * @param action Initial state of the Subscription
     */
    public SubscriptionReference(a_2 action) {
        actionRef = new AtomicReference<a_2>(action);
    }

    /**
     * Indicates whether this {@code Subscription} has been unsubscribed.
     *
     * @return {@code true} if the {@code Subscription} has been unsubscribed, {@code false} otherwise.
     */
    @Override
    public boolean isUnsubscribed() {
        return actionRef.get() == EMPTY;
    }

    /**
     * Unsubscribes {@code Subscription} and stops receiving new notifications.
     */
    @Override
    public final void unsubscribe() {
        // Clear the action ref with the known empty value
        a_2 action = actionRef.get();
        // The plain read skips the atomic write when already unsubscribed.
        if (action != EMPTY) {
            // getAndSet gives the old action to one caller only, so the action runs at most once.
            action = actionRef.getAndSet(EMPTY);
            if (action != null && action != EMPTY) {
                action.call();
            }
        }
    }
}
