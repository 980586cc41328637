/*
 * A Kotlin one-argument function whose invoke maps a P1 to an R.
 */
package app.functional;

import kotlin.jvm.functions.Function1;

public interface UnaryFunction<P1,R> extends Function1<P1,R> {
    public R invoke(P1 arg1);
}
