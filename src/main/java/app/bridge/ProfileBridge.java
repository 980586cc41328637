package app.bridge;

import maps.GroundOverlayClickAdapter;
import maps.MapClient;

import android.os.RemoteException;

import mapobjects.BridgeException;
import mapobjects.ProfileEvent;

import maps.remote.GoogleMapDelegate;

public final class ProfileBridge extends ResultBridge implements MapClient.OnGroundOverlayClickListener {

    public final class ProfilePendingSet extends PendingSet {
        public ProfilePendingSet() {
            super();
        }
    }

    @Override
    public final void handleResult(Object obj) {
        ((ProfileEvent) obj).getClass();
        try {
            ((ProfileEvent) obj).method.handle();
        } catch (RemoteException e) {
            throw new BridgeException(e);
        }
    }

    @Override
    public final void registerCallbacks() {
        // Without a map client, no click listener is registered, and no error is raised.
        if (this.mapClient != null) {
            GoogleMapDelegate delegate = this.mapClient.delegate;
            try {
                delegate.setOnGroundOverlayClickListener(new GroundOverlayClickAdapter(this));
            } catch (RemoteException e) {
                throw new BridgeException(e);
            }
        }
    }

    public ProfileBridge(MapClient clientVar) {
        super(clientVar);
    }
}
