/*
 * Callback interface for a permission result: granted, or cancelled.
 */
package app.permissions;

public interface PermissionCallback {

    void onGranted();
    void cancel();
}
