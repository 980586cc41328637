// Stand-in for the Maps SDK's wrapper that carries a caller's listener to the renderer; the project's
// maps.remote.OnMarkerClickStub handles the renderer's calls.
package maps.api;

import maps.remote.OnMarkerClickStub;

public final class OnMarkerClickListener extends OnMarkerClickStub {
    public final GoogleMap.MarkerClickListener target;

    public OnMarkerClickListener(GoogleMap.MarkerClickListener target) {
        this.target = target;
    }
}
