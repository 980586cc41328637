/*
 * A Kotlin Function2 whose invoke takes a P1 and P2 and returns R.
 */
package app.functional;

import kotlin.jvm.functions.Function2;

public interface BinaryFunction<P1,P2,R> extends Function2<P1,P2,R> {
    public R invoke(P1 arg1, P2 arg2);
}
