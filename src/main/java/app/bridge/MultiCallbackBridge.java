/*
 * Dispatches marker and info-window events from a map to per-marker listeners. Each marker is
 * looked up in allObjects, the map shared with ResultBridge's PendingSet, to find its
 * MultiCallbackEntry. The matching listener field on that entry decides whether the event is
 * forwarded. The ResultBridge constructor posts registerCallbacks to the main thread, and that
 * call installs this object as five delegate listeners; removeObjectFromMap serves
 * PendingSet.clear and remove for markers.
 */
package app.bridge;

import maps.api.OnInfoWindowClickListener;
import maps.api.OnInfoWindowLongClickListener;
import maps.api.OnIndoorStateChangeListener;
import maps.api.GoogleMap;
import maps.api.OnMarkerClickListener;
import maps.api.OnMarkerDragListener;

import android.os.RemoteException;
import android.view.View;

import com.google.android.gms.maps.model.RuntimeRemoteException;
import maps.model.Marker;

import maps.remote.GoogleMapDelegate;

public final class MultiCallbackBridge extends ResultBridge implements GoogleMap.InfoWindowClickListener, GoogleMap.MarkerClickListener, GoogleMap.InfoWindowAdapter, GoogleMap.InfoWindowLongClickListener {

    /**
     * Holds optional listeners for one marker; any field left null makes the matching event a
     * no-op for that marker.
     */
    public final class MultiCallbackEntry extends PendingSet {
        public GoogleMap.MarkerClickListener markerClickListener;
        public GoogleMap.InfoWindowLongClickListener infoWindowLongClickListener;
        public GoogleMap.InfoWindowClickListener infoWindowClickListener;

        public MultiCallbackEntry() {
            super();
        }
    }

    @Override
    public final View createFooterView(Marker marker) {
        // Both paths return null, so no footer view is supplied for any marker.
        MultiCallbackEntry multiCallbackEntry = (MultiCallbackEntry) this.allObjects.get(marker);
        if (multiCallbackEntry == null) {
            return null;
        }
        multiCallbackEntry.getClass();
        return null;
    }

    @Override
    public final View createHeaderView(Marker marker) {
        // As with the footer, null is returned on both paths.
        MultiCallbackEntry multiCallbackEntry = (MultiCallbackEntry) this.allObjects.get(marker);
        if (multiCallbackEntry == null) {
            return null;
        }
        multiCallbackEntry.getClass();
        return null;
    }

    @Override
    public final boolean onMarkerClick(Marker marker) {
        // Untracked events, or entries without a marker click listener, are never handled.
        MultiCallbackEntry multiCallbackEntry = (MultiCallbackEntry) this.allObjects.get(marker);
        // The listener's boolean is returned unchanged, for example true when it consumed the
        // click.
        if (multiCallbackEntry != null && multiCallbackEntry.markerClickListener != null) {
            return multiCallbackEntry.markerClickListener.onMarkerClick(marker);
        }
        return false;
    }

    @Override
    public final void onInfoWindowLongClick(Marker marker) {
        // The event is dropped silently when it is untracked or has no long-click listener.
        MultiCallbackEntry multiCallbackEntry = (MultiCallbackEntry) this.allObjects.get(marker);
        if (!(multiCallbackEntry == null || multiCallbackEntry.infoWindowLongClickListener == null)) {
            multiCallbackEntry.infoWindowLongClickListener.onInfoWindowLongClick(marker);
        }
    }

    @Override
    public final void onInfoWindowClick(Marker marker) {
        // The event is dropped silently when it is untracked or has no click listener.
        MultiCallbackEntry multiCallbackEntry = (MultiCallbackEntry) this.allObjects.get(marker);
        if (!(multiCallbackEntry == null || multiCallbackEntry.infoWindowClickListener == null)) {
            multiCallbackEntry.infoWindowClickListener.onInfoWindowClick(marker);
        }
    }

    /**
     * The object is cast to Marker, so a non-Marker object throws ClassCastException before
     * handle() runs; a RemoteException from handle() is rethrown unchecked.
     */
    @Override
    public final void removeObjectFromMap(Object obj) {
        ((Marker) obj).getClass();
        try {
            ((Marker) obj).method.handle();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void registerCallbacks() {
        // When mapClient is null, none of the five listeners is installed.
        if (this.mapClient != null) {
            GoogleMapDelegate delegate = this.mapClient.delegate;
            try {
                // Each registration has its own try, so they run in order and a RemoteException
                // stops the ones after it; for example, a failure on the long-click listener
                // leaves the marker click, drag and indoor listeners unset.
                delegate.setOnInfoWindowClickListener(new OnInfoWindowClickListener(this));
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
            try {
                delegate.setOnInfoWindowLongClickListener(new OnInfoWindowLongClickListener(this));
            } catch (RemoteException e2) {
                throw new RuntimeRemoteException(e2);
            }
            try {
                delegate.setOnMarkerClickListener(new OnMarkerClickListener(this));
            } catch (RemoteException e3) {
                throw new RuntimeRemoteException(e3);
            }
            try {
                // The drag and indoor-state wrappers also receive this object.
                delegate.setOnMarkerDragListener(new OnMarkerDragListener(this));
            } catch (RemoteException e4) {
                throw new RuntimeRemoteException(e4);
            }
            try {
                delegate.setOnIndoorStateChangeListener(new OnIndoorStateChangeListener(this));
            } catch (RemoteException e5) {
                throw new RuntimeRemoteException(e5);
            }
        }
    }

    /**
     * mapClient is a final field assigned before ResultBridge posts registerCallbacks, so the
     * posted call sees it set.
     */
    public MultiCallbackBridge(GoogleMap clientVar) {
        super(clientVar);
    }
}
