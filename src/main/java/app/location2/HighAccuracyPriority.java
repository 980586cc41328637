package app.location2;

import mapapi.OnMapReadyListener;

import maps.api.GoogleMap;

public final class HighAccuracyPriority implements OnMapReadyListener {
    @Override
    public final void onMapReady(final GoogleMap target) {
        // Passes 1 to setMapType. The sibling priority classes pass 4 and 3.
        target.setMapType(1);
    }
}
