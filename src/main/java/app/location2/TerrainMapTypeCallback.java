package app.location2;

import mapapi.OnMapReadyListener;

import maps.api.GoogleMap;

public final class TerrainMapTypeCallback implements OnMapReadyListener {
    @Override
    public final void onMapReady(final GoogleMap target) {
        // 3 is the terrain map type. The sibling callbacks set hybrid (4) and normal (1).
        target.setMapType(3);
    }
}
