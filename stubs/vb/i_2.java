// Kotlin's kotlin.jvm.internal.Lambda under its shortened name.
package vb;

import kotlin.jvm.internal.Lambda;

public abstract class i_2<R> extends Lambda<R> {
    public i_2(int arity) {
        super(arity);
    }
}
