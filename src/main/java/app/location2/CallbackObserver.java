package app.location2;

import androidx.lifecycle.Observer;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts one function to two callback interfaces. Both onSuccess and onChanged pass the value through
 * unchanged.
 */
public final class CallbackObserver implements OnSuccessListener, Observer {
    public final Function1 function;

    public CallbackObserver(final Function1 function) {
        this.function = function;
    }

    @Override
    public final void onSuccess(final Object o) {
        // A null function is caught here, on the first callback, not in the constructor.
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(o);
    }

    @Override
    public final void onChanged(final Object o) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(o);
    }
}
