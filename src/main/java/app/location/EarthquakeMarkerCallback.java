/*
 * When the map is ready, adds a marker at the event's latitude and longitude, titled "M: "
 * followed by the formatted magnitude. It then jumps the camera to that point and animates a zoom
 * to level 8 at the same coordinates.
 */
package app.location;

import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.kb.apps.earthquakes.model.EarthquakeEvent;

import mapapi.OnMapReadyListener;

import maps.api.CameraUpdate;
import maps.api.CameraUpdateFactory;
import maps.api.GoogleMap;
import maps.model.MarkerOptions;
import maps.remote.CameraUpdateFactoryDelegate;

public final class EarthquakeMarkerCallback implements OnMapReadyListener {
    public final EarthquakeEvent event;

    public EarthquakeMarkerCallback(EarthquakeEvent event) {
        this.event = event;
    }

    @Override
    public final void onMapReady(GoogleMap map) {
        double latitude = event.getLatitude();
        double longitude = event.getLongitude();
        LatLng coordinates = new LatLng(latitude, longitude);
        MarkerOptions options = new MarkerOptions();
        options.position = coordinates;
        options.title = "M: ".concat(event.formatMagnitude());
        map.addMarker(options);
        // move to the event, then animate the zoom in
        CameraUpdate update;
        // Both map calls can throw the checked RemoteException, which onMapReady cannot declare.
        // Each one is rethrown as the unchecked RuntimeRemoteException.
        try {
            CameraUpdateFactoryDelegate factory = CameraUpdateFactory.delegate;
            // Throws NullPointerException with this message when the factory delegate has not been
            // set, before any camera update is built.
            Preconditions.checkNotNull(factory, "CameraUpdateFactory is not initialized");
            update = new CameraUpdate(factory.newLatLng(coordinates));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        // This jump has no animation, so the animation below starts already centered on the event
        // and visibly changes only the zoom.
        map.moveCamera(update);
        CameraUpdate zoomUpdate = CameraUpdateFactory.newLatLngZoom(coordinates, 8f);
        try {
            map.delegate.animateCamera(zoomUpdate.wrapper);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}
