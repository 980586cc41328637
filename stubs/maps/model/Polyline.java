// Stand-in for the Maps SDK's Polyline (not usable here: the served one needs the Play services renderer):
// the handle a caller keeps for a polyline on the map.
package maps.model;

import maps.binder.IPolylineDelegate;

public final class Polyline {
    public final IPolylineDelegate method;

    public Polyline(IPolylineDelegate delegate) {
        this.method = delegate;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Polyline && java.util.Objects.equals(method, ((Polyline) other).method);
    }

    @Override
    public int hashCode() {
        return method == null ? 0 : method.hashCode();
    }
}
