package app.mapfragment;

import maps.api.GoogleMap;

/**
 * Saves the map state each time the camera comes to rest, so the screen reopens where it was left.
 */
public final class CameraMoveListener implements GoogleMap.CameraIdleListener {
    public final MapActivity activity;
    public final GoogleMap map;

    public CameraMoveListener(MapActivity activity, GoogleMap map) {
        this.activity = activity;
        this.map = map;
    }

    @Override
    public final void onCameraIdle() {
        activity.saveMapState(map);
    }
}
