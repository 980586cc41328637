/*
 * Adapts an Observer to a one-argument function, so that each change notification passes the new
 * value straight to the callback.
 */
package app.config;

import androidx.lifecycle.Observer;

import app.functional.UnaryFunction;

import kotlin.jvm.internal.Intrinsics;

public final class ChangeObserver implements Observer {
    public final UnaryFunction callback;
    public final int kind;

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
            // checkNotNullParameter throws a NullPointerException if callback is null, before
            // anything is invoked.
            Intrinsics.checkNotNullParameter(callback, "$tmp0");
            callback.invoke(obj);
            break;

            default:
            Intrinsics.checkNotNullParameter(callback, "$tmp0");
            callback.invoke(obj);
        }
    }

    public ChangeObserver(UnaryFunction callback, int kind) {
        super();
        this.kind = kind;
        this.callback = callback;
    }
}
