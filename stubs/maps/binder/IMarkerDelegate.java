// Stand-in for the Maps SDK's remote marker interface (Play services internals).
package maps.binder;

import android.os.IInterface;
import android.os.RemoteException;

public interface IMarkerDelegate extends IInterface {
    /** Removes the marker from the map. */
    void handle() throws RemoteException;
}
