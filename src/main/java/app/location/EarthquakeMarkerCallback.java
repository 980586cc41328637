package app.location;

import android.os.RemoteException;

import androidx.lifecycle.l0_2;

import com.google.android.gms.internal.ads.na_2;
import com.google.android.gms.maps.model.LatLng;
import com.kb.apps.earthquakes.model.EarthquakeEvent;

import g5.n_2;

public final class EarthquakeMarkerCallback implements a6.c_2 {
    public final EarthquakeEvent event;

    public EarthquakeMarkerCallback(EarthquakeEvent event) {
        this.event = event;
    }

    @Override
    public final void b(a6.a_2 map) {
        EarthquakeEvent event = this.event;
        double latitude = event.getLatitude();
        double longitude = event.getLongitude();
        LatLng coordinates = new LatLng(latitude, longitude);
        c6.g_2 options = new c6.g_2();
        options.r(coordinates);
        // The marker title is "M: " followed by the formatted magnitude.
        options.t = "M: ".concat(event.formatMagnitude());
        map.a(options);
        // move to the event, then animate the zoom in
        na_2 update;
        try {
            b6.a_2 factory = l0_2.s;
            // If the camera factory is absent, this fails before any camera change.
            n_2.j(factory, "CameraUpdateFactory is not initialized");
            update = new na_2(factory.M1(coordinates));
        } catch (RemoteException e) {
            throw new c6.n_2(e);
        }
        map.d(update);
        // The zoom level of 8 applies after the plain move above.
        na_2 zoomUpdate = l0_2.f(coordinates, 8f);
        try {
            map.a.s1((n5.b_2) zoomUpdate.t);
        } catch (RemoteException e) {
            throw new c6.n_2(e);
        }
    }
}
