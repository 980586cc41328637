// Stand-in for the Maps SDK's wrapper that carries a caller's map click listener to the renderer. Abstract
// until maps.remote.OnMapClickStub (which handles the renderer's calls) is in the build: it needs the location picker (LocationActivity).
package maps.api;

import maps.binder.RemoteStub;

public abstract class OnMapClickListener extends RemoteStub {
    public final Object target;

    protected OnMapClickListener(Object target) {
        super("com.google.android.gms.maps.internal.IOnMapClickListener");
        this.target = target;
    }
}
