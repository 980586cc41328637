// Stand-in for the Maps SDK's remote polygon interface (Play services internals).
package maps.binder;

import android.os.IInterface;
import android.os.RemoteException;

public interface IPolygonDelegate extends IInterface {
    /** Removes the polygon from the map. */
    void handle() throws RemoteException;
}
