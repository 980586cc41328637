/*
 * Client side of the remote camera-update factory. Each method writes its arguments into a request
 * parcel and sends it under a fixed transaction code through RemoteProxy.transact. It then turns
 * the binder in the reply into an IObjectWrapper.
 */
package maps.remote;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;


import com.google.android.gms.maps.model.LatLng;

import com.google.android.gms.dynamic.IObjectWrapper;

import maps.binder.ParcelHelper;
import maps.binder.RemoteProxy;

public final class CameraUpdateFactoryProxy extends RemoteProxy implements CameraUpdateFactoryDelegate {
    public CameraUpdateFactoryProxy(IBinder binder) {
        super(binder, "com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
    }

    @Override
    public final IObjectWrapper newLatLngZoom(LatLng latLng, float zoom) throws RemoteException {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeParcelable(parcel, latLng);
        // The zoom is written after the LatLng because the receiving side reads fields in the
        // order they were written. The request uses code 9.
        parcel.writeFloat(zoom);
        return IObjectWrapper.Stub.asInterface(transact(parcel, 9).readStrongBinder());
    }

    @Override
    public final IObjectWrapper newLatLng(LatLng latLng) throws RemoteException {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeParcelable(parcel, latLng);
        // Code 8 carries only the LatLng. The reply is unwrapped into an IObjectWrapper.
        return IObjectWrapper.Stub.asInterface(transact(parcel, 8).readStrongBinder());
    }
}
