package app.ui;

import kb.j_2;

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
        Unit unit = j_2.a;
        continuation.resumeUndispatched(this.value, unit);
    }
}
