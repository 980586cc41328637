/*
 * Declares two remote calls that switch on the compass and the map toolbar; neither call takes a
 * value.
 */
package maps.remote;

import android.os.IInterface;
import android.os.RemoteException;

public interface UiSettingsDelegate
        extends IInterface {
    void setCompassEnabled()
            throws RemoteException;

    void setMapToolbarEnabled()
            throws RemoteException;
}
