// Stand-in for the Maps SDK's wrapper that carries a caller's listener to the renderer; the project's
// maps.remote.OnMapReadyStub handles the renderer's calls.
package maps.api;

import maps.remote.OnMapReadyStub;

public final class OnMapReadyCallback extends OnMapReadyStub {
    public final mapapi.OnMapReadyListener target;

    public OnMapReadyCallback(mapapi.OnMapReadyListener target) {
        this.target = target;
    }
}
