// Stand-in for the Maps SDK's wrapper that carries a caller's listener to the renderer; the project's
// maps.remote.OnPolygonClickStub handles the renderer's calls.
package maps.api;

import maps.remote.OnPolygonClickStub;

public final class OnPolygonClickListener extends OnPolygonClickStub {
    public final GoogleMap.PolygonClickListener target;

    public OnPolygonClickListener(GoogleMap.PolygonClickListener target) {
        this.target = target;
    }
}
