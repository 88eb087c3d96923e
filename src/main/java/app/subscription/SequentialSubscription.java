package app.subscription;

import i.l;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Same state handling as SerialSubscription, except that setSubscription unsubscribes the
 * subscription it replaces.
 */
public final class SequentialSubscription implements l {
	/**
	 * The initial subscription is Subscriptions.empty(), so the first replacement unsubscribes
	 * that placeholder.
	 */
	public final AtomicReference<State> state = new AtomicReference<State>(new State(false, Subscriptions.empty()));
	
	/**
     * Sets the underlying subscription and unsubscribes the previous one.
     * <p>
     * If this {@code SequentialSubscription} is already unsubscribed, the given {@code Subscription} will also be unsubscribed.
     *
     * @param subscription represents the subscription
     * @throws IllegalArgumentException if the subscription is null
     */
    public void setSubscription(l subscription) {
        if (subscription == null) {
            throw new IllegalArgumentException("Subscription can not be null");
        }

        State oldState;
        while (true) {
            oldState = state.get();
            boolean unsubscribed = oldState.unsubscribed;
            if (unsubscribed) {
                subscription.unsubscribe();
                return;
            }
            // A failed compareAndSet retries without touching any subscription.
            if (state.compareAndSet(oldState, new State(unsubscribed, subscription))) {
                break;
            }
        }

        // The previous subscription is unsubscribed only after its replacement is installed,
        // outside the loop.
        oldState.subscription.unsubscribe();
    }
    
    /**
     * @return {@code true} if this subscription has been unsubscribed
     */
    @Override public boolean isUnsubscribed() {
    	return state.get().unsubscribed;
    }
    
    /**
     * Tears down this subscription, unsubscribing the underlying subscription (if
     * any) atomically and marking this object as {@link #isUnsubscribed()}.
     */
    @Override public void unsubscribe() {
        State oldState;
        while (true) {
            oldState = state.get();
            if (oldState.unsubscribed) {
                return;
            }
            // Once the flag is set, later setSubscription calls unsubscribe their argument
            // immediately.
            if (state.compareAndSet(oldState, new State(true, oldState.subscription))) {
                break;
            }
        }
        oldState.subscription.unsubscribe();
    }
    
    /**
     * Immutable. Each change creates a new State so compareAndSet detects concurrent changes.
     */
    public static final class State {
        public final boolean unsubscribed;
        public final l subscription;

        public State(boolean unsubscribed, l subscription) {
            this.unsubscribed = unsubscribed;
            this.subscription = subscription;
        }
    }
}
