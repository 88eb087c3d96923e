package app.subscription;

import i.l;

import java.util.concurrent.atomic.AtomicReference;

/**
 * {@link l} whose underlying subscription can be replaced by calling {@link #setSubscription(l)}.
 * <p>
 * A replaced subscription is not unsubscribed; {@link #unsubscribe()} unsubscribes only the current one.
 */
public final class SerialSubscription implements l {
	/**
	 * The flag and the current subscription live in one reference, so they change together. The
	 * initial subscription is Subscriptions.empty().
	 */
	public final AtomicReference<State> state = new AtomicReference<State>(new State(false, Subscriptions.empty()));
	
	/**
     * Sets the underlying subscription.
     * <p>
     * If this {@code SerialSubscription} is already unsubscribed, the given {@code Subscription} will also be unsubscribed.
     *
     * @param subscription represents the subscription
     * @throws IllegalArgumentException if the subscription is null
     */
    public void setSubscription(l subscription) {
    	if (subscription == null) {
            throw new IllegalArgumentException("Subscription can not be null");
        }

        // Retried when another thread changed the state between get and compareAndSet.
        while (true) {
    		State oldState = state.get();
    		boolean unsubscribed = oldState.unsubscribed;
    		if (unsubscribed) {
                subscription.unsubscribe();
                return;
            }
    		// unsubscribed is false here, so the new state keeps the flag cleared.
    		if (state.compareAndSet(oldState, new State(unsubscribed, subscription))) {
                return;
            }
    	}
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
            // Only the thread whose compareAndSet sets the flag leaves the loop. The current
            // subscription is therefore unsubscribed once, outside the loop.
            if (state.compareAndSet(oldState, new State(true, oldState.subscription))) {
                break;
            }
        }
        oldState.subscription.unsubscribe();
    }
    
    /**
     * Immutable snapshot. Each change creates a new State, because compareAndSet compares
     * references.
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
