// Stand-in for the Maps SDK's wrapper that carries a caller's listener to the renderer; the project's
// maps.remote.OnInfoWindowClickStub handles the renderer's calls.
package maps.api;

import maps.remote.OnInfoWindowClickStub;

public final class OnInfoWindowClickListener extends OnInfoWindowClickStub {
    public final GoogleMap.InfoWindowClickListener target;

    public OnInfoWindowClickListener(GoogleMap.InfoWindowClickListener target) {
        this.target = target;
    }
}
