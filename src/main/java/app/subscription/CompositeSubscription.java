package app.subscription;

import g.r.b.p;

import i.l;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Subscription that represents a group of Subscriptions that are unsubscribed together.
 */
public final class CompositeSubscription implements l {

    /**
     * Created under the lock on the first add; null before that and again after unsubscribe.
     */
    public Set<l> subscriptions;
    /**
     * Volatile so the unlocked checks see the flag set inside the synchronized block.
     */
    public volatile boolean unsubscribed;

    /**
     * Adds a new {@link l} to this {@code CompositeSubscription} if the
     * {@code CompositeSubscription} is still active. If the
     * {@code CompositeSubscription} has been unsubscribed, {@code s} will be unsubscribed.
     *
     * @param s
     *            the {@link l} to add
     */
    public void add(final l s) {
        // If s is done then s will be unsubscribed, don't bother adding it.
        // Sure this isn't thread safe and it is a race to check isUnsubscribed
        // and interact with subscriptions.
        // This doesn't ensure we are free of race conditions but it does deal
        // with more basic use cases: s.unsubscribed(), then subscriptions.add(s)
        if (s.isUnsubscribed()) {
            return;
        }
        if (!unsubscribed) {
            synchronized (this) {
                // Checked again under the lock because another thread may have unsubscribed since
                // the first read.
                if (!unsubscribed) {
                    if (subscriptions == null) {
                        // A set stores the same instance once, so adding it twice still
                        // unsubscribes it only once.
                        subscriptions = new HashSet<l>(4);
                    }
                    subscriptions.add(s);
                    return;
                }
            }
        }
        // Reached only when this composite is already unsubscribed; s is unsubscribed at once and
        // never stored.
        s.unsubscribe();
    }

    /**
     * Removes a {@link l} from this {@code CompositeSubscription}, and unsubscribes the removed subscription.
     *
     * @param s
     *            the {@link l} to remove
     */
    public void remove(final l s) {
        if (unsubscribed) {
            return;
        }
        boolean unsubscribe = false;
        synchronized (this) {
            // Nothing is removed or unsubscribed if nothing was ever added.
            if (unsubscribed || subscriptions == null) {
                return;
            }
            unsubscribe = subscriptions.remove(s);
        }
        if (unsubscribe) {
            // if we removed successfully we then need to call unsubscribe
            // on it (outside of the lock)
            s.unsubscribe();
        }
    }

    /**
     * Indicates whether this {@code CompositeSubscription} has been unsubscribed.
     *
     * @return {@code true} if this {@code CompositeSubscription} has been unsubscribed, {@code false} otherwise
     */
    @Override
    public boolean isUnsubscribed() {
        return unsubscribed;
    }

    /**
     * Unsubscribes any subscriptions that are currently part of this {@code CompositeSubscription} and remove them
     * from the {@code CompositeSubscription}.
     */
    @Override
    public void unsubscribe() {
        if (!unsubscribed) {
            Collection<l> subs = null;
            synchronized (this) {
                if (unsubscribed) {
                    return;
                }
                // The flag and the detached set change together under the lock, so a concurrent
                // add sees the flag and unsubscribes its own argument.
                unsubscribed = true;
                subs = subscriptions;
                subscriptions = null;
            }
            /*
             * We will throw exceptions of each unsubscribe call throws
             * so we will do it one-by-one.
             */
            List<Throwable> es = null;
            if(subs != null) {

                // Children are unsubscribed outside the lock, each one even when an earlier one
                // throws. es stays null when none fail.
                for (l s : subs) {
                    try {
                        s.unsubscribe();
                    } catch (Throwable ex) {
                        if (es == null) {
                            es = new ArrayList<Throwable>();
                        }
                        es.add(ex);
                    }
                }
                p.a(es);
            }
        }
    }
}
