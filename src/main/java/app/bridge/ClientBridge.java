/*
 * Tracks polylines for a map. The ResultBridge constructor posts registerCallbacks to the main
 * thread, and that call installs this object, wrapped in an OnPolylineClickListener, as the map
 * delegate's polyline click listener. PendingSet.clear and remove call removeObjectFromMap for
 * each tracked polyline, which calls handle() on the polyline's method field.
 */
package app.bridge;

import maps.api.GoogleMap;
import maps.api.OnPolylineClickListener;

import android.os.RemoteException;

import com.google.android.gms.maps.model.RuntimeRemoteException;
import maps.model.Polyline;

import maps.remote.GoogleMapDelegate;

public final class ClientBridge extends ResultBridge implements GoogleMap.PolylineClickListener {

    public final class ClientPendingSet extends PendingSet {
        public ClientPendingSet() {
            super();
        }
    }

    @Override
    public final void removeObjectFromMap(Object obj) {
        ((Polyline) obj).getClass();
        try {
            ((Polyline) obj).method.handle();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void registerCallbacks() {
        // When mapClient is null, registration is skipped and no click listener is installed.
        if (this.mapClient != null) {
            GoogleMapDelegate delegate = this.mapClient.delegate;
            try {
                delegate.setOnPolylineClickListener(new OnPolylineClickListener(this));
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        }
    }

    public ClientBridge(GoogleMap clientVar) {
        super(clientVar);
    }
}
