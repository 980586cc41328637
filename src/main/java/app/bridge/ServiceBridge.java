/*
 * Tracks polygons for a map. The ResultBridge constructor posts registerCallbacks to the main
 * thread, and that call installs this object, wrapped in an OnPolygonClickListener, as the
 * delegate's polygon click listener. PendingSet.clear and remove call removeObjectFromMap on each
 * tracked polygon.
 */
package app.bridge;

import maps.api.GoogleMap;
import maps.api.OnPolygonClickListener;

import android.os.RemoteException;

import com.google.android.gms.maps.model.RuntimeRemoteException;
import maps.model.Polygon;

import maps.remote.GoogleMapDelegate;

public final class ServiceBridge extends ResultBridge implements GoogleMap.PolygonClickListener {

    public final class ServicePendingSet extends PendingSet {
        public ServicePendingSet() {
            super();
        }
    }

    /**
     * A non-Polygon object fails the cast with ClassCastException.
     */
    @Override
    public final void removeObjectFromMap(Object obj) {
        ((Polygon) obj).getClass();
        try {
            ((Polygon) obj).method.handle();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void registerCallbacks() {
        // Nothing is registered when mapClient is null.
        if (this.mapClient != null) {
            GoogleMapDelegate delegate = this.mapClient.delegate;
            try {
                delegate.setOnPolygonClickListener(new OnPolygonClickListener(this));
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        }
    }

    public ServiceBridge(GoogleMap clientVar) {
        super(clientVar);
    }
}
