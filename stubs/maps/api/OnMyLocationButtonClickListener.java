// Stand-in for the Maps SDK's wrapper that carries a caller's my-location button listener to the renderer; the
// project's maps.remote.OnMyLocationButtonClickStub handles the renderer's calls.
package maps.api;


public class OnMyLocationButtonClickListener extends maps.remote.OnMyLocationButtonClickStub {
    public final Object target;

    public OnMyLocationButtonClickListener(Object target) {
        this.target = target;
    }
}
