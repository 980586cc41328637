// Stand-in for the Maps SDK's CameraUpdateFactory: hands on to the camera factory of the renderer in
// use, which sets delegate when it starts.
package maps.api;

import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.RuntimeRemoteException;

public final class CameraUpdateFactory {
    public static maps.remote.CameraUpdateFactoryDelegate delegate;

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        Preconditions.checkNotNull(delegate, "CameraUpdateFactory is not initialized");
        try {
            return new CameraUpdate(delegate.newLatLngZoom(latLng, zoom));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}
