package app.location;

import android.content.Context;
import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.kb.apps.earthquakes.DetailsActivity;

import earthquake.data.BoundariesLoader;

import app.location2.LocationViewModel;

import mapapi.OnMapReadyListener;

import maps.api.CameraUpdateFactory;
import maps.api.GoogleMap;

/**
 * When the map is ready, centers the camera at zoom 4 on the most recent location from
 * LocationViewModel.RecentLocation, if one exists. It then loads boundaries onto the map using the
 * application context.
 */
public final class LocationMapCallback implements OnMapReadyListener {
    public final DetailsActivity activity;
    public LocationMapCallback(DetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onMapReady(GoogleMap map) {
        Context context = this.activity;
        Location location = LocationViewModel.RecentLocation
                .getRecentLocation(context);

        // With no recent location the camera keeps its default position. Boundary loading below
        // still runs in both cases.
        if (location != null) {
            LatLng latLng = new LatLng(
                    location.getLatitude(), location.getLongitude());
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 4f));
        }
        BoundariesLoader.loadBoundaries(context.getApplicationContext(), map);
    }
}
