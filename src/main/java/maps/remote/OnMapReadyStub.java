/*
 * Delivers the ready map. Code 1 reads the map binder and resolves it to a GoogleMapDelegate, then
 * wraps that in a GoogleMap. It calls onMapReady on the target of the OnMapReadyCallback this stub
 * must be. Any other code returns false.
 */
package maps.remote;

import maps.api.GoogleMap;
import maps.api.OnMapReadyCallback;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import maps.binder.ParcelHelper;
import maps.binder.RemoteStub;

public abstract class OnMapReadyStub extends RemoteStub {
    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        switch (code) {
            case 1: {
                GoogleMapDelegate googleMapDelegate;
                IBinder iBinder = data.readStrongBinder();
                // A null binder gives a null delegate, and the GoogleMap handed to onMapReady then
                // wraps null.
                if (iBinder == null) {
                    googleMapDelegate = null;
                } else {
                    // queryLocalInterface returns the delegate itself when the sender lives in
                    // this process. Otherwise a GoogleMapDelegateProxy carries calls across the
                    // binder.
                    IInterface iInterface = iBinder.queryLocalInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
                    if (iInterface instanceof GoogleMapDelegate) {
                        googleMapDelegate = (GoogleMapDelegate) iInterface;
                    } else {
                        googleMapDelegate = new GoogleMapDelegateProxy(iBinder);
                    }
                }
                // The request is fully read before the callback runs. The reply carries only the
                // no-exception marker.
                ParcelHelper.enforceEnd(data);
                OnMapReadyCallback onMapReadyCallback = (OnMapReadyCallback) this;
                GoogleMap googleMap = new GoogleMap(googleMapDelegate);
                onMapReadyCallback.target.onMapReady(googleMap);
                reply.writeNoException();
                return true;
            }
            default: {
                return false;
            }
        }
    }

    public OnMapReadyStub() {
        super("com.google.android.gms.maps.internal.IOnMapReadyCallback");
    }
}
