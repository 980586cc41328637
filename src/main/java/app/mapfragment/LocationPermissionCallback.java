/*
 * Links the rationale dialog's buttons back to a BaseLocationActivity: accepting requests the
 * location permissions under the code the activity handles, and cancelling shows the denied
 * snackbar.
 */
package app.mapfragment;

import app.util.LocationPermissions;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import app.permissions.PermissionCallback;

public final class LocationPermissionCallback implements PermissionCallback {
    /**
     * A weak reference, so a pending dialog callback does not keep a destroyed activity alive.
     * Both methods do nothing once the reference is cleared.
     */
    public final WeakReference<BaseLocationActivity> activityRef;

    public LocationPermissionCallback(BaseLocationActivity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    @Override
    public final void onGranted() {
        BaseLocationActivity activity = this.activityRef.get();
        if (activity != null) {
            ActivityCompat.requestPermissions(activity, LocationPermissions.PERMISSIONS, 1);
        }
    }

    @Override
    public final void cancel() {
        BaseLocationActivity activity = this.activityRef.get();
        if (activity != null) {
            activity.showPermissionDenied();
        }
    }
}
