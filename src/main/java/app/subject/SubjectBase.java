package app.subject;

import i.d_2;

/**
 * Extends d_2 over R and implements i.e_2 over T; the constructor only forwards onSubscribe.
 */
public abstract class SubjectBase<T, R> extends d_2<R> implements i.e_2<T> {

    public SubjectBase(d_2.d_3<R> onSubscribe) {
        super(onSubscribe);
    }

}
