/*
 * Declares the one remote call that returns the map's visible region, which can throw
 * RemoteException.
 */
package maps.remote;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.VisibleRegion;

public interface ProjectionDelegate
        extends IInterface {
    VisibleRegion getVisibleRegion()
            throws RemoteException;
}
