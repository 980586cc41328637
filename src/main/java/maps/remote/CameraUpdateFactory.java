package maps.remote;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

import dynamic.ObjectWrapper;

/**
 * The ObjectWrapper values returned here are the type GoogleMapDelegate.moveCamera and
 * animateCamera accept.
 */
public interface CameraUpdateFactory
        extends IInterface {
    ObjectWrapper newLatLng(LatLng latLng)
            throws RemoteException;

    ObjectWrapper newLatLngZoom(LatLng latLng, float f)
            throws RemoteException;
}
