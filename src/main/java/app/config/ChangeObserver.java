package app.config;

import androidx.lifecycle.Observer;

import app.functional.UnaryFunction;

import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards every LiveData change to the callback unchanged; both kinds make the same call.
 */
public final class ChangeObserver implements Observer {
    public final UnaryFunction callback;
    public final int kind;

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
            UnaryFunction unaryFunction = this.callback;
            // A null callback fails here at the first change, not when the observer is built.
            Intrinsics.checkNotNullParameter(unaryFunction, "$tmp0");
            unaryFunction.invoke(obj);
            break;

            default:
            UnaryFunction unaryFunction2 = this.callback;
            Intrinsics.checkNotNullParameter(unaryFunction2, "$tmp0");
            unaryFunction2.invoke(obj);
        }
    }

    public ChangeObserver(UnaryFunction unaryFunction, int kind) {
        super();
        this.kind = kind;
        this.callback = unaryFunction;
    }
}
