package app.ui;

import kotlin.Unit;

import kotlinx.coroutines.CancellableContinuation;

/**
 * On run, resumes continuation with Unit on the FrameHandler without dispatching again.
 */
public final class DispatchRunnable implements Runnable {
    public final CancellableContinuation continuation;
    public final FrameHandler dispatcher;

    public DispatchRunnable(CancellableContinuation continuation, FrameHandler frameHandler) {
        this.continuation = continuation;
        this.dispatcher = frameHandler;
    }

    @Override // java.lang.Runnable
    public final void run() {
        continuation.resumeUndispatched(dispatcher, Unit.INSTANCE);
    }
}
