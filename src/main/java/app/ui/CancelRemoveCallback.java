/*
 * One-argument function that ignores its argument, calls removeCallbacks on owner.handler to take
 * out the DispatchRunnable given at construction, and always returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CancelRemoveCallback extends Lambda implements Function1 {
    public final FrameHandler owner;
    public final Runnable runnable;

    public CancelRemoveCallback(FrameHandler owner, DispatchRunnable runnable) {
        super(1);
        this.owner = owner;
        this.runnable = runnable;
    }

    @Override
    public final Object invoke(Object obj) {
        owner.handler.removeCallbacks(runnable);
        return Unit.INSTANCE;
    }
}
