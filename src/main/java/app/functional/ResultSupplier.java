package app.functional;

import kotlin.Function;

/**
 * Zero-argument supplier of R, typed as a Kotlin function.
 */
public interface ResultSupplier<R> extends Function<R> {
    public R get2();
}
