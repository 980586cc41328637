// Stand-in for the Maps SDK's wrapper that carries a caller's listener to the renderer; the project's
// maps.remote.OnMarkerDragStub handles the renderer's calls.
package maps.api;

import maps.remote.OnMarkerDragStub;

public final class OnMarkerDragListener extends OnMarkerDragStub {
    public final Object target;

    public OnMarkerDragListener(Object target) {
        this.target = target;
    }
}
