// Stand-in for the Maps SDK's wrapper that carries a caller's my-location button listener to the renderer. Abstract
// until maps.remote.OnMyLocationButtonClickStub (which handles the renderer's calls) is in the build: it needs the location picker (LocationActivity).
package maps.api;

import maps.binder.RemoteStub;

public abstract class OnMyLocationButtonClickListener extends RemoteStub {
    public final Object target;

    protected OnMyLocationButtonClickListener(Object target) {
        super("com.google.android.gms.maps.internal.IOnMyLocationButtonClickListener");
        this.target = target;
    }
}
