// Stand-in for the Maps SDK's wrapper that carries a caller's map loaded listener to the renderer; the
// project's maps.remote.OnMapLoadedStub handles the renderer's calls.
package maps.api;


public class OnMapLoadedListener extends maps.remote.OnMapLoadedStub {
    public final Object target;

    public OnMapLoadedListener(Object target) {
        this.target = target;
    }
}
