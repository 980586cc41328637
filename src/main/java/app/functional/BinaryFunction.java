package app.functional;

import kotlin.Function;

/**
 * Two-argument function from P1 and P2 to R, typed as a Kotlin function.
 */
public interface BinaryFunction<P1,P2,R> extends Function<R> {
    public R apply(P1 arg1, P2 arg2);
}
