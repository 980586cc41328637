/*
 * Adapts a LiveData observer to a callback: each value the LiveData delivers is passed unchanged
 * to the callback. Kind 0 and every other kind run the same call, and a null callback throws
 * before any call.
 */
package app.activity;

import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ValueObserverFour implements Observer {

    public final Function1 callback;

    public final int kind;

    public ValueObserverFour(Function1 callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object p0) {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(p0);
                break;
            default:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(p0);
        }
    }
}
