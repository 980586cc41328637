package app.location2;

import mapapi.OnMapReadyListener;

import maps.api.GoogleMap;

public final class LowPowerPriority implements OnMapReadyListener {
    @Override
    public final void onMapReady(final GoogleMap target) {
        // Passes 4 to setMapType. The sibling priority classes pass 3 and 1.
        target.setMapType(4);
    }
}
