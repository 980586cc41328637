// Stand-in for the Maps SDK's GroundOverlay (not usable here: the served one needs the Play services renderer):
// the handle a caller keeps for a groundoverlay on the map.
package maps.model;

import maps.binder.IGroundOverlayDelegate;

public final class GroundOverlay {
    public final IGroundOverlayDelegate method;

    public GroundOverlay(IGroundOverlayDelegate delegate) {
        this.method = delegate;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof GroundOverlay && java.util.Objects.equals(method, ((GroundOverlay) other).method);
    }

    @Override
    public int hashCode() {
        return method == null ? 0 : method.hashCode();
    }
}
