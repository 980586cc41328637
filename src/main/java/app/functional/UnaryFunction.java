package app.functional;

import kotlin.Function;

/**
 * One-argument function from P1 to R, typed as a Kotlin function.
 */
public interface UnaryFunction<P1,R> extends Function<R> {
    public R apply(P1 arg1);
}
