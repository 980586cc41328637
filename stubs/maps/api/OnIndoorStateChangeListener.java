// Stand-in for the Maps SDK's wrapper that carries a caller's indoor-state listener to the renderer.
// No renderer here draws indoor maps, so no call arrives; any call is answered as unknown.
package maps.api;

import android.os.Parcel;

import maps.binder.RemoteStub;

public final class OnIndoorStateChangeListener extends RemoteStub {
    public final Object target;

    public OnIndoorStateChangeListener(Object target) {
        super("com.google.android.gms.maps.internal.IOnIndoorStateChangeListener");
        this.target = target;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply) {
        return false;
    }
}
