package app.location2;

import mapapi.OnMapReadyListener;

import maps.api.GoogleMap;

public final class NormalMapTypeCallback implements OnMapReadyListener {
    @Override
    public final void onMapReady(final GoogleMap target) {
        // 1 is the normal map type. The sibling callbacks set hybrid (4) and terrain (3).
        target.setMapType(1);
    }
}
