// Stand-in for the Maps SDK's wrapper that carries a caller's map loaded listener to the renderer. Abstract
// until maps.remote.OnMapLoadedStub (which handles the renderer's calls) is in the build: it needs MapActivity and TaskResultHandler.
package maps.api;

import maps.binder.RemoteStub;

public abstract class OnMapLoadedListener extends RemoteStub {
    public final Object target;

    protected OnMapLoadedListener(Object target) {
        super("com.google.android.gms.maps.internal.IOnMapLoadedCallback");
        this.target = target;
    }
}
