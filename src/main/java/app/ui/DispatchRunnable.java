package app.ui;

import app.util.f_2;
import app.util.g_2;

import kb.j_2;

/**
 * On run, passes the FrameHandler and kb.j_2.a to continuation.j.
 */
public final class DispatchRunnable implements Runnable {
    public final f_2 continuation;
    public final FrameHandler value;

    public DispatchRunnable(g_2 continuation, FrameHandler frameHandler) {
        this.continuation = continuation;
        this.value = frameHandler;
    }

    @Override // java.lang.Runnable
    public final void run() {
        f_2 continuation = this.continuation;
        j_2 unit = j_2.a;
        continuation.j(this.value, unit);
    }
}
