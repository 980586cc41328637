// Stand-in for the Maps SDK's marker binder cast (Play services internals): the local marker when it
// lives in this process, else a proxy to it.
package maps.binder;

import android.os.IBinder;
import android.os.IInterface;

public final class MarkerDelegateCast {
    private MarkerDelegateCast() {
    }

    public static IMarkerDelegate asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.IMarkerDelegate");
        return local instanceof IMarkerDelegate ? (IMarkerDelegate) local : new MarkerDelegateProxy(binder);
    }
}
