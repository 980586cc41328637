/*
 * Receives marker taps. Code 1 wraps the marker delegate in a Marker, calls onMarkerClick on the
 * listener's target and sends the boolean result back. Any other code returns false.
 */
package maps.remote;

import maps.api.OnMarkerClickListener;

import android.os.Parcel;

import maps.model.Marker;

import maps.binder.IMarkerDelegate;
import maps.binder.MarkerDelegateCast;
import maps.binder.ParcelHelper;
import maps.binder.RemoteStub;

public abstract class OnMarkerClickStub extends RemoteStub {
    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        switch (code) {
            case 1: {
                IMarkerDelegate markerDelegate = MarkerDelegateCast.asInterface(data.readStrongBinder());
                ParcelHelper.enforceEnd(data);
                OnMarkerClickListener listener = (OnMarkerClickListener) this;
                Marker marker = new Marker(markerDelegate);
                // The result travels as an int, 1 for true and 0 for false. It is written after
                // the no-exception marker, which the caller reads first.
                int handled = listener.target.onMarkerClick(marker) ? 1 : 0;
                reply.writeNoException();
                reply.writeInt(handled);
                return true;
            }
            default: {
                return false;
            }
        }
    }

    public OnMarkerClickStub() {
        super("com.google.android.gms.maps.internal.IOnMarkerClickListener");
    }
}
