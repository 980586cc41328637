// Stand-in for the Maps SDK's CameraUpdate: a camera move made by the renderer's camera factory.
package maps.api;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class CameraUpdate {
    public final IObjectWrapper wrapper;

    public CameraUpdate(IObjectWrapper wrapper) {
        this.wrapper = wrapper;
    }
}
