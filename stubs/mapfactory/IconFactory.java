// Stand-in for the Maps SDK's remote bitmap-descriptor factory interface (Play services internals);
// the renderer in use sets it in maps.api.BitmapDescriptorFactory.
package mapfactory;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface IconFactory extends IInterface {
    IObjectWrapper defaultMarker(float hue) throws RemoteException;
}
