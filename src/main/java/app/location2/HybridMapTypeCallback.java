package app.location2;

import mapapi.OnMapReadyListener;

import maps.api.GoogleMap;

public final class HybridMapTypeCallback implements OnMapReadyListener {
    @Override
    public final void onMapReady(final GoogleMap target) {
        // 4 is the hybrid map type. The sibling callbacks set terrain (3) and normal (1).
        target.setMapType(4);
    }
}
