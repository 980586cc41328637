/*
 * Client side of the map projection. getVisibleRegion sends an empty request under code 3 and
 * reads a VisibleRegion out of the reply.
 */
package maps.remote;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.VisibleRegion;

import maps.binder.ParcelHelper;
import maps.binder.RemoteProxy;

public final class ProjectionProxy extends RemoteProxy implements ProjectionDelegate {
    public ProjectionProxy(IBinder binder) {
        super(binder, "com.google.android.gms.maps.internal.IProjectionDelegate");
    }

    @Override
    public final VisibleRegion getVisibleRegion() throws RemoteException {
        Parcel parcel = transact(obtainParcel(), 3);
        VisibleRegion region = (VisibleRegion) ParcelHelper.readParcelable(parcel, VisibleRegion.CREATOR);
        // The reply is recycled only after the region has been read into its own object, so the
        // returned value stays usable.
        parcel.recycle();
        return region;
    }
}
