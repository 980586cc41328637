// Stand-in for the Maps SDK's wrapper that carries a caller's map long click listener to the renderer; the
// project's maps.remote.OnMapLongClickStub handles the renderer's calls.
package maps.api;


public class OnMapLongClickListener extends maps.remote.OnMapLongClickStub {
    public final Object target;

    public OnMapLongClickListener(Object target) {
        this.target = target;
    }
}
