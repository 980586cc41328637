/*
 * Receives polyline clicks. Code 1 reads a binder and resolves it to an IPolylineDelegate, then
 * wraps that in a Polyline. It passes the polyline to allObjects.get on the listener's
 * ClientBridge target. Any other code returns false.
 */
package maps.remote;

import maps.api.OnPolylineClickListener;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import app.bridge.ClientBridge;

import maps.model.Polyline;

import maps.binder.IPolylineDelegate;
import maps.binder.ParcelHelper;
import maps.binder.PolylineDelegateProxy;
import maps.binder.RemoteStub;

public abstract class OnPolylineClickStub extends RemoteStub {
    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        switch (code) {
            case 1: {
                IPolylineDelegate iPolylineDelegate;
                IBinder iBinder = data.readStrongBinder();
                // A null binder gives a null delegate, and that null delegate is still wrapped in
                // a Polyline.
                if (iBinder == null) {
                    iPolylineDelegate = null;
                } else {
                    // queryLocalInterface returns the delegate itself when the sender lives in
                    // this process. Otherwise a PolylineDelegateProxy carries calls across the
                    // binder.
                    IInterface iInterface = iBinder.queryLocalInterface("com.google.android.gms.maps.model.internal.IPolylineDelegate");
                    if (iInterface instanceof IPolylineDelegate) {
                        iPolylineDelegate = (IPolylineDelegate) iInterface;
                    } else {
                        iPolylineDelegate = new PolylineDelegateProxy(iBinder);
                    }
                }
                ParcelHelper.enforceEnd(data);
                // Both casts must hold. This stub must be an OnPolylineClickListener, and its
                // target must be a ClientBridge, or a ClassCastException is thrown.
                OnPolylineClickListener listener = (OnPolylineClickListener) this;
                Polyline polyline = new Polyline(iPolylineDelegate);
                ClientBridge bridge = (ClientBridge) listener.target;
                bridge.allObjects.get(polyline);
                reply.writeNoException();
                return true;
            }
            default: {
                return false;
            }
        }
    }

    public OnPolylineClickStub() {
        super("com.google.android.gms.maps.internal.IOnPolylineClickListener");
    }
}
