package app.bridge;

import maps.MapClient;
import maps.PolygonClickAdapter;

import android.os.RemoteException;

import mapobjects.BridgeException;
import mapobjects.PolygonEvent;

import maps.remote.GoogleMapDelegate;

public final class ServiceBridge extends ResultBridge implements MapClient.PolygonClickListener {

    public final class ServicePendingSet extends PendingSet {
        public ServicePendingSet() {
            super();
        }
    }

    @Override
    public final void handleResult(Object obj) {
        ((PolygonEvent) obj).getClass();
        try {
            ((PolygonEvent) obj).method.handle();
        } catch (RemoteException e) {
            throw new BridgeException(e);
        }
    }

    @Override
    public final void registerCallbacks() {
        // Without a map client, no polygon click listener is registered, and no error is raised.
        if (this.mapClient != null) {
            GoogleMapDelegate delegate = this.mapClient.delegate;
            try {
                delegate.setOnPolygonClickListener(new PolygonClickAdapter(this));
            } catch (RemoteException e) {
                throw new BridgeException(e);
            }
        }
    }

    public ServiceBridge(MapClient clientVar) {
        super(clientVar);
    }
}
