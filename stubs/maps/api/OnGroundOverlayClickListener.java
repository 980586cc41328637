// Stand-in for the Maps SDK's wrapper that carries a caller's listener to the renderer; the project's
// maps.remote.OnGroundOverlayClickStub handles the renderer's calls.
package maps.api;

import maps.remote.OnGroundOverlayClickStub;

public final class OnGroundOverlayClickListener extends OnGroundOverlayClickStub {
    public final GoogleMap.GroundOverlayClickListener target;

    public OnGroundOverlayClickListener(GoogleMap.GroundOverlayClickListener target) {
        this.target = target;
    }
}
