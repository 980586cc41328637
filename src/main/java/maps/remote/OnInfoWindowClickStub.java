/*
 * Receives info-window clicks. Code 1 reads the marker binder, converts it with MarkerDelegateCast
 * and wraps it in a Marker. It then calls onInfoWindowClick on the target of the
 * OnInfoWindowClickListener this stub must be. Any other code returns false.
 */
package maps.remote;

import maps.api.OnInfoWindowClickListener;

import android.os.Parcel;

import maps.model.Marker;

import maps.binder.IMarkerDelegate;
import maps.binder.MarkerDelegateCast;
import maps.binder.ParcelHelper;
import maps.binder.RemoteStub;

public abstract class OnInfoWindowClickStub extends RemoteStub {
    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        switch (code) {
            case 1: {
                IMarkerDelegate markerDelegate = MarkerDelegateCast.asInterface(data.readStrongBinder());
                // All arguments are read before the listener runs. The reply carries only the
                // no-exception marker.
                ParcelHelper.enforceEnd(data);
                OnInfoWindowClickListener onInfoWindowClickListener = (OnInfoWindowClickListener) this;
                Marker marker = new Marker(markerDelegate);
                onInfoWindowClickListener.target.onInfoWindowClick(marker);
                reply.writeNoException();
                return true;
            }
            default: {
                return false;
            }
        }
    }

    public OnInfoWindowClickStub() {
        super("com.google.android.gms.maps.internal.IOnInfoWindowClickListener");
    }
}
