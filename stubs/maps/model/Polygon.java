// Stand-in for the Maps SDK's Polygon (not usable here: the served one needs the Play services renderer):
// the handle a caller keeps for a polygon on the map.
package maps.model;

import maps.binder.IPolygonDelegate;

public final class Polygon {
    public final IPolygonDelegate method;

    public Polygon(IPolygonDelegate delegate) {
        this.method = delegate;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Polygon && java.util.Objects.equals(method, ((Polygon) other).method);
    }

    @Override
    public int hashCode() {
        return method == null ? 0 : method.hashCode();
    }
}
