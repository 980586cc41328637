package app.ui;

import kotlin.Unit;

import kotlinx.coroutines.CancellableContinuation;

/**
 * On run, resumes continuation with Unit on the FrameHandler without dispatching again.
 */
public final class DispatchRunnable implements Runnable {
    public final CancellableContinuation continuation;
    public final FrameHandler value;

    public DispatchRunnable(CancellableContinuation continuation, FrameHandler frameHandler) {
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
