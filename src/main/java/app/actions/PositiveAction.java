package app.actions;

import app.permissions.PermissionCallback;

/**
 * The permission dialog's allow action: tells the callback the user agreed.
 */
public final class PositiveAction implements Runnable {
    public final int kind;
    public final PermissionCallback callback;

    public PositiveAction(int kind, PermissionCallback callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void run() {
        callback.onGranted();
    }
}
