// Stand-in for the Maps SDK's Marker (not usable here: the served one needs the Play services renderer):
// the handle a caller keeps for a marker on the map.
package maps.model;

import maps.binder.IMarkerDelegate;

public final class Marker {
    public final IMarkerDelegate method;

    public Marker(IMarkerDelegate delegate) {
        this.method = delegate;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Marker && java.util.Objects.equals(method, ((Marker) other).method);
    }

    @Override
    public int hashCode() {
        return method == null ? 0 : method.hashCode();
    }
}
