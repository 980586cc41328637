package app.ui;

import kb.j_2;

import ub.l_2;

import vb.i_2;

public final class CancelRemoveCallback extends i_2 implements l_2 {
    public final FrameHandler owner;
    public final Runnable runnable;

    public CancelRemoveCallback(FrameHandler container, DispatchRunnable runnable) {
        super(1);
        this.owner = container;
        this.runnable = runnable;
    }

    /**
     * The throwable is not read. Any pending post of runnable on owner.handler is removed.
     */
    @Override // ub.l_2
    public final Object h(Object obj) {
        Throwable th = (Throwable) obj;
        owner.handler.removeCallbacks(runnable);
        return j_2.a;
    }
}
