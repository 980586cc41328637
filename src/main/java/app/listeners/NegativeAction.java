package app.listeners;

import app.permissions.PermissionCallback;

/**
 * The permission dialog's deny action: tells the callback the user declined.
 */
public final class NegativeAction implements Runnable {
    public final int kind;
    public final PermissionCallback callback;

    public NegativeAction(int kind, PermissionCallback callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void run() {
        callback.cancel();
    }
}
