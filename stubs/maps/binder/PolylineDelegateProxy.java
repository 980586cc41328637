// Stand-in for the Maps SDK's proxy to a polyline in another process (Play services internals).
package maps.binder;

import android.os.IBinder;
import android.os.RemoteException;

public final class PolylineDelegateProxy extends RemoteProxy implements IPolylineDelegate {
    public PolylineDelegateProxy(IBinder binder) {
        super(binder, "com.google.android.gms.maps.model.internal.IPolylineDelegate");
    }

    @Override
    public void handle() throws RemoteException {
        transactNoReply(obtainParcel(), 1);
    }
}
