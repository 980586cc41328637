// Stand-in for the Maps SDK's proxy to a polygon in another process (Play services internals).
package maps.binder;

import android.os.IBinder;
import android.os.RemoteException;

public final class PolygonDelegateProxy extends RemoteProxy implements IPolygonDelegate {
    public PolygonDelegateProxy(IBinder binder) {
        super(binder, "com.google.android.gms.maps.model.internal.IPolygonDelegate");
    }

    @Override
    public void handle() throws RemoteException {
        transactNoReply(obtainParcel(), 1);
    }
}
