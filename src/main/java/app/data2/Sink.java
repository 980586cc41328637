/*
 * Sink extends Source of V and UnaryFunction from T to V, and adds flush.
 */
package app.data2;

import app.functional.UnaryFunction;

public interface Sink<T, V> extends Source<V>, UnaryFunction<T, V> {
    void flush();
}
