/*
 * A Kotlin zero-argument function whose invoke returns a value of type R.
 */
package app.functional;

import kotlin.jvm.functions.Function0;

public interface ResultSupplier<R> extends Function0<R> {
    public R invoke();
}
