// Stand-in for the Maps SDK's proxy to a marker in another process (Play services internals).
package maps.binder;

import android.os.IBinder;
import android.os.RemoteException;

public final class MarkerDelegateProxy extends RemoteProxy implements IMarkerDelegate {
    public MarkerDelegateProxy(IBinder binder) {
        super(binder, "com.google.android.gms.maps.model.internal.IMarkerDelegate");
    }

    @Override
    public void handle() throws RemoteException {
        transactNoReply(obtainParcel(), 1);
    }
}
