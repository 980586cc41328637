// Stand-in for the Maps SDK's remote groundoverlay interface (Play services internals).
package maps.binder;

import android.os.IInterface;
import android.os.RemoteException;

public interface IGroundOverlayDelegate extends IInterface {
    /** Removes the groundoverlay from the map. */
    void handle() throws RemoteException;
}
