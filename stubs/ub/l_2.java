// Kotlin's Function1 under its shortened name: implementers write h, which invoke (and apply) hand on to.
package ub;

import app.functional.UnaryFunction;

public interface l_2<P1, R> extends UnaryFunction<P1, R> {
    R h(P1 arg1);

    @Override
    default R invoke(P1 arg1) {
        return h(arg1);
    }
}
