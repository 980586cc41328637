package app.activity;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards each observed value unchanged to the payload, a callback. Kind 0 and every other kind
 * end in the same callback call.
 */
public final class ValueObserverThree implements Observer {

    public final Object payload;

    public final int kind;

    public ValueObserverThree(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void onChanged(Object p0) {
        switch (kind) {
            case 0:
                kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) payload;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(p0);
                break;
            default:
                kotlin.jvm.functions.Function1 otherCallback = (kotlin.jvm.functions.Function1) payload;
                Intrinsics.checkNotNullParameter(otherCallback, "$tmp0");
                otherCallback.invoke(p0);
        }
    }
}
