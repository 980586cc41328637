/*
 * Receives long clicks on info windows. Code 1 reads the marker binder, converts it with
 * MarkerDelegateCast and wraps it in a Marker. It then calls onInfoWindowLongClick on the target
 * of the OnInfoWindowLongClickListener this stub must be. Any other code returns false.
 */
package maps.remote;

import maps.api.OnInfoWindowLongClickListener;

import android.os.Parcel;

import maps.model.Marker;

import maps.binder.IMarkerDelegate;
import maps.binder.MarkerDelegateCast;
import maps.binder.ParcelHelper;
import maps.binder.RemoteStub;

public abstract class OnInfoWindowLongClickStub extends RemoteStub {
    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        switch (code) {
            case 1: {
                IMarkerDelegate markerDelegate = MarkerDelegateCast.asInterface(data.readStrongBinder());
                // All arguments are read before the listener runs. The reply carries only the
                // no-exception marker.
                ParcelHelper.enforceEnd(data);
                OnInfoWindowLongClickListener onInfoWindowLongClickListener = (OnInfoWindowLongClickListener) this;
                Marker marker = new Marker(markerDelegate);
                onInfoWindowLongClickListener.target.onInfoWindowLongClick(marker);
                reply.writeNoException();
                return true;
            }
            default: {
                return false;
            }
        }
    }

    public OnInfoWindowLongClickStub() {
        super("com.google.android.gms.maps.internal.IOnInfoWindowLongClickListener");
    }
}
