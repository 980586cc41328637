package app.bridge;

import maps.MapClient;
import maps.PolylineClickAdapter;

import android.os.RemoteException;

import mapobjects.BridgeException;
import mapobjects.PolylineEvent;

import maps.remote.GoogleMapDelegate;

public final class ClientBridge extends ResultBridge implements MapClient.PolylineClickListener {

    public final class ClientPendingSet extends PendingSet {
        public ClientPendingSet() {
            super();
        }
    }

    @Override
    public final void handleResult(Object obj) {
        ((PolylineEvent) obj).getClass();
        try {
            ((PolylineEvent) obj).method.handle();
        } catch (RemoteException e) {
            throw new BridgeException(e);
        }
    }

    @Override
    public final void registerCallbacks() {
        // Without a map client, no polyline click listener is registered, and no error is raised.
        if (this.mapClient != null) {
            GoogleMapDelegate delegate = this.mapClient.delegate;
            try {
                delegate.setOnPolylineClickListener(new PolylineClickAdapter(this));
            } catch (RemoteException e) {
                throw new BridgeException(e);
            }
        }
    }

    public ClientBridge(MapClient clientVar) {
        super(clientVar);
    }
}
