package app.mapfragment;

import app.util.LocationPermissions;

import d0.b_2;

import java.lang.ref.WeakReference;

import app.permissions.a_2;

/**
 * Holds the activity weakly so a dialog outliving it does not keep it in memory; both actions do
 * nothing once it is gone.
 */
public final class LocationPermissionCallback implements a_2 {
    public final WeakReference<BaseLocationActivity> activityRef;

    public LocationPermissionCallback(BaseLocationActivity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    @Override
    public final void a() {
        BaseLocationActivity activity = this.activityRef.get();
        if (activity != null) {
            // Request code 1, the one onRequestPermissionsResult handles.
            b_2.e(activity, LocationPermissions.PERMISSIONS, 1);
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
