/*
 * Tracks ground overlays for a map. The ResultBridge constructor posts registerCallbacks to the
 * main thread, and that call wraps this object as the delegate's ground overlay click listener.
 * PendingSet.clear and remove call removeObjectFromMap for each tracked overlay, which calls
 * handle() on its method field.
 */
package app.bridge;

import maps.api.OnGroundOverlayClickListener;
import maps.api.GoogleMap;

import android.os.RemoteException;

import com.google.android.gms.maps.model.RuntimeRemoteException;
import maps.model.GroundOverlay;

import maps.remote.GoogleMapDelegate;

public final class ProfileBridge extends ResultBridge implements GoogleMap.GroundOverlayClickListener {

    public final class ProfilePendingSet extends PendingSet {
        public ProfilePendingSet() {
            super();
        }
    }

    @Override
    public final void removeObjectFromMap(Object obj) {
        ((GroundOverlay) obj).getClass();
        // A RemoteException from handle() is rethrown as the unchecked RuntimeRemoteException, so
        // callers need no catch.
        try {
            ((GroundOverlay) obj).method.handle();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void registerCallbacks() {
        if (this.mapClient != null) {
            GoogleMapDelegate delegate = this.mapClient.delegate;
            try {
                delegate.setOnGroundOverlayClickListener(new OnGroundOverlayClickListener(this));
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        }
    }

    public ProfileBridge(GoogleMap clientVar) {
        super(clientVar);
    }
}
