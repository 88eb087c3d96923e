package app.subject;

/**
 * Declares no methods; it only carries the type parameters T and I.
 */
public interface Transformer<T, I> {}
