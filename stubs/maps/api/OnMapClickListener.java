// Stand-in for the Maps SDK's wrapper that carries a caller's map click listener to the renderer; the
// project's maps.remote.OnMapClickStub handles the renderer's calls.
package maps.api;


public class OnMapClickListener extends maps.remote.OnMapClickStub {
    public final Object target;

    public OnMapClickListener(Object target) {
        this.target = target;
    }
}
