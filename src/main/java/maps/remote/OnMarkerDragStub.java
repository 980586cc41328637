/*
 * Receives marker drag events under codes 1, 2 and 3. Each code reads the marker binder, converts
 * it with MarkerDelegateCast and checks the data end. It then wraps the delegate in a Marker and
 * passes it to allObjects.get on the MultiCallbackBridge target. Replies carry only the
 * no-exception marker, and any other code returns false.
 */
package maps.remote;

import maps.api.OnMarkerDragListener;

import android.os.Parcel;

import app.bridge.MultiCallbackBridge;

import maps.model.Marker;

import maps.binder.IMarkerDelegate;
import maps.binder.MarkerDelegateCast;
import maps.binder.ParcelHelper;
import maps.binder.RemoteStub;

public abstract class OnMarkerDragStub extends RemoteStub {
    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        switch (code) {
            case 1: {
                IMarkerDelegate markerDelegate = MarkerDelegateCast.asInterface(data.readStrongBinder());
                ParcelHelper.enforceEnd(data);
                // The listener's target must be a MultiCallbackBridge. Otherwise the cast throws
                // ClassCastException after the data has already been read.
                OnMarkerDragListener listener = (OnMarkerDragListener) this;
                Marker marker = new Marker(markerDelegate);
                ((MultiCallbackBridge)listener.target).allObjects.get(marker);
                reply.writeNoException();
                return true;
            }
            case 2: {
                // The steps match code 1, so the target receives nothing that tells the codes
                // apart.
                IMarkerDelegate markerDelegate = MarkerDelegateCast.asInterface(data.readStrongBinder());
                ParcelHelper.enforceEnd(data);
                OnMarkerDragListener listener = (OnMarkerDragListener) this;
                Marker marker = new Marker(markerDelegate);
                ((MultiCallbackBridge)listener.target).allObjects.get(marker);
                reply.writeNoException();
                return true;
            }
            case 3: {
                // The steps again match code 1.
                IMarkerDelegate markerDelegate = MarkerDelegateCast.asInterface(data.readStrongBinder());
                ParcelHelper.enforceEnd(data);
                OnMarkerDragListener listener = (OnMarkerDragListener) this;
                Marker marker = new Marker(markerDelegate);
                ((MultiCallbackBridge)listener.target).allObjects.get(marker);
                reply.writeNoException();
                return true;
            }
            default: {
                return false;
            }
        }
    }

    public OnMarkerDragStub() {
        super("com.google.android.gms.maps.internal.IOnMarkerDragListener");
    }
}
