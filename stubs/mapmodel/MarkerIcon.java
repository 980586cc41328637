// Stand-in for the Maps SDK's BitmapDescriptor: a marker image made by the renderer's icon factory.
package mapmodel;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class MarkerIcon {
    public final IObjectWrapper wrapper;

    public MarkerIcon(IObjectWrapper wrapper) {
        this.wrapper = wrapper;
    }
}
