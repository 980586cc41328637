// Stand-in for the Maps SDK's wrapper that carries a caller's listener to the renderer; the project's
// maps.remote.OnInfoWindowLongClickStub handles the renderer's calls.
package maps.api;

import maps.remote.OnInfoWindowLongClickStub;

public final class OnInfoWindowLongClickListener extends OnInfoWindowLongClickStub {
    public final GoogleMap.InfoWindowLongClickListener target;

    public OnInfoWindowLongClickListener(GoogleMap.InfoWindowLongClickListener target) {
        this.target = target;
    }
}
