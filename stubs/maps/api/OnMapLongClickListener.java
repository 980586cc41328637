// Stand-in for the Maps SDK's wrapper that carries a caller's map long click listener to the renderer. Abstract
// until maps.remote.OnMapLongClickStub (which handles the renderer's calls) is in the build: it needs the location picker (LocationActivity).
package maps.api;

import maps.binder.RemoteStub;

public abstract class OnMapLongClickListener extends RemoteStub {
    public final Object target;

    protected OnMapLongClickListener(Object target) {
        super("com.google.android.gms.maps.internal.IOnMapLongClickListener");
        this.target = target;
    }
}
