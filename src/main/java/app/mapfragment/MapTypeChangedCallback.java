package app.mapfragment;

import mapapi.OnMapReadyListener;

import maps.api.GoogleMap;

/**
 * Runs after a map-type change and saves the map state with the new type.
 */
public final class MapTypeChangedCallback implements OnMapReadyListener {
    public final MapActivity activity;

    public MapTypeChangedCallback(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onMapReady(GoogleMap map) {
        activity.saveMapState(map);
    }
}
