// Stand-in for the Maps SDK's BitmapDescriptorFactory: holds the icon factory of the renderer in use,
// which sets it when it starts.
package maps.api;

import mapfactory.IconFactory;

public final class BitmapDescriptorFactory {
    public static IconFactory delegate;

    private BitmapDescriptorFactory() {
    }
}
