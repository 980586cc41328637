// Stand-in for the Maps SDK's wrapper that carries a caller's listener to the renderer; the project's
// maps.remote.OnCameraIdleStub handles the renderer's calls.
package maps.api;

import maps.remote.OnCameraIdleStub;

public final class MapReadyWrapper extends OnCameraIdleStub {
    public final GoogleMap.CameraIdleListener target;

    public MapReadyWrapper(GoogleMap.CameraIdleListener target) {
        this.target = target;
    }
}
