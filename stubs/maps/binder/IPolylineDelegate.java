// Stand-in for the Maps SDK's remote polyline interface (Play services internals).
package maps.binder;

import android.os.IInterface;
import android.os.RemoteException;

public interface IPolylineDelegate extends IInterface {
    /** Removes the polyline from the map. */
    void handle() throws RemoteException;
}
