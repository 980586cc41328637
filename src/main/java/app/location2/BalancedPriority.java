package app.location2;

import mapapi.OnMapReadyListener;

import maps.api.GoogleMap;

public final class BalancedPriority implements OnMapReadyListener {
    @Override
    public final void onMapReady(final GoogleMap target) {
        // Passes 3 to setMapType. The sibling priority classes pass 4 and 1.
        target.setMapType(3);
    }
}
