// Stand-in for the Maps SDK's proxy to a groundoverlay in another process (Play services internals).
package maps.binder;

import android.os.IBinder;
import android.os.RemoteException;

public final class GroundOverlayDelegateProxy extends RemoteProxy implements IGroundOverlayDelegate {
    public GroundOverlayDelegateProxy(IBinder binder) {
        super(binder, "com.google.android.gms.maps.model.internal.IGroundOverlayDelegate");
    }

    @Override
    public void handle() throws RemoteException {
        transactNoReply(obtainParcel(), 1);
    }
}
