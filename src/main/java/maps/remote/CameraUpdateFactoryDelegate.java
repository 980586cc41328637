package maps.remote;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * The IObjectWrapper values returned here are the type GoogleMapDelegate.moveCamera and
 * animateCamera accept.
 */
public interface CameraUpdateFactoryDelegate
        extends IInterface {
    IObjectWrapper newLatLng(LatLng latLng)
            throws RemoteException;

    IObjectWrapper newLatLngZoom(LatLng latLng, float f)
            throws RemoteException;
}
