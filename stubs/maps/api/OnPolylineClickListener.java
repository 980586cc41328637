// Stand-in for the Maps SDK's wrapper that carries a caller's listener to the renderer; the project's
// maps.remote.OnPolylineClickStub handles the renderer's calls.
package maps.api;

import maps.remote.OnPolylineClickStub;

public final class OnPolylineClickListener extends OnPolylineClickStub {
    public final GoogleMap.PolylineClickListener target;

    public OnPolylineClickListener(GoogleMap.PolylineClickListener target) {
        this.target = target;
    }
}
