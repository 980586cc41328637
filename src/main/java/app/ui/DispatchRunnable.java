package app.ui;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

import kotlin.Unit;

/**
 * On run, passes the FrameHandler and Unit to continuation.resumeUndispatched.
 */
public final class DispatchRunnable implements Runnable {
    public final CancellableContinuation continuation;
    public final FrameHandler value;

    public DispatchRunnable(CancellableContinuationImpl continuation, FrameHandler frameHandler) {
        this.continuation = continuation;
        this.value = frameHandler;
    }

    @Override // java.lang.Runnable
    public final void run() {
        CancellableContinuation continuation = this.continuation;
        Unit unit = Unit.INSTANCE;
        continuation.resumeUndispatched(this.value, unit);
    }
}
