package app.subject;

import g.r.b.p;

import i.d_2;
import i.n.b_2;

import java.util.ArrayList;
import java.util.List;

import rx.internal.operators.NotificationLite;
import rx.subjects.SubjectSubscriptionManager;

/**
 * Forwards onNext to the manager's current observers and sends each terminal event through the
 * manager.
 */
public final class SubjectImpl<T> extends SubjectBase<T, T> {

    public final NotificationLite<T> notifications = NotificationLite.a;
    public final SubjectSubscriptionManager<T> manager;

    public SubjectImpl(d_2.d_3<T> onSubscribe, SubjectSubscriptionManager<T> manager) {
        super(onSubscribe);
        this.manager = manager;
    }

    /**
     * Creates and returns a new {@code Subject}.
     *
     * @param <T>
     *          the type of items observed and emitted by the Subject
     * @return the new Subject instance
     */
    public static <T> SubjectImpl<T> create() {
        final SubjectSubscriptionManager<T> manager = new SubjectSubscriptionManager<T>();
        // The manager hands each observer to this callback, which passes it the value from
        // getLatest() together with manager.nl.
        manager.onTerminated = new b_2() {
            @Override
            public void call(Object o) {
                SubjectSubscriptionManager.c_2<T> leave = (SubjectSubscriptionManager.c_2<T>) o;
                //於complete或onError后，取最后的值
                Object last = manager.getLatest();
                leave.a(last, manager.nl);
            }
        };
        // The same manager serves as the onSubscribe handler and as the subscription manager.
        return new SubjectImpl<T>(manager, manager);
    }

    @Override
    public void onCompleted() {
        // Terminal events are ignored once the manager is no longer active.
        if (manager.active) {
            Object n = notifications.a();
            for (SubjectSubscriptionManager.c_2<T> bo : manager.terminate(n)) {
                bo.b(n, manager.nl);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        if (manager.active) {
            Object n = notifications.a(e);
            List<Throwable> errors = null;
            // An observer that throws is recorded, so the remaining observers still get onError;
            // all failures then go to p.a together.
            for (SubjectSubscriptionManager.c_2<T> bo : manager.terminate(n)) {
                try {
                    bo.b(n, manager.nl);
                } catch (Throwable e2) {
                    if (errors == null) {
                        errors = new ArrayList<Throwable>();
                    }
                    errors.add(e2);
                }
            }
            p.a(errors);
        }
    }

    @Override
    public void onNext(T v) {
        // There is no active check; delivery goes to whatever observers() returns.
        for (SubjectSubscriptionManager.c_2<T> bo : manager.observers()) {
            bo.a.onNext(v);
        }
    }

}
