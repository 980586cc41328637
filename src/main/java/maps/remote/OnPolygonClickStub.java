/*
 * Receives polygon clicks. Code 1 reads a binder and resolves it to an IPolygonDelegate, then
 * wraps that in a Polygon. It passes the polygon to allObjects.get on the listener's ServiceBridge
 * target. Any other code returns false.
 */
package maps.remote;

import maps.api.OnPolygonClickListener;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import app.bridge.ServiceBridge;

import maps.model.Polygon;

import maps.binder.IPolygonDelegate;
import maps.binder.ParcelHelper;
import maps.binder.PolygonDelegateProxy;
import maps.binder.RemoteStub;

public abstract class OnPolygonClickStub extends RemoteStub {
    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        switch (code) {
            case 1: {
                IPolygonDelegate iPolygonDelegate;
                IBinder iBinder = data.readStrongBinder();
                // A null binder gives a null delegate, and that null delegate is still wrapped in
                // a Polygon.
                if (iBinder == null) {
                    iPolygonDelegate = null;
                } else {
                    // queryLocalInterface returns the delegate itself when the sender lives in
                    // this process. Otherwise a PolygonDelegateProxy carries calls across the
                    // binder.
                    IInterface iInterface = iBinder.queryLocalInterface("com.google.android.gms.maps.model.internal.IPolygonDelegate");
                    if (iInterface instanceof IPolygonDelegate) {
                        iPolygonDelegate = (IPolygonDelegate) iInterface;
                    } else {
                        iPolygonDelegate = new PolygonDelegateProxy(iBinder);
                    }
                }
                ParcelHelper.enforceEnd(data);
                // Both casts must hold. This stub must be an OnPolygonClickListener, and its
                // target must be a ServiceBridge, or a ClassCastException is thrown.
                OnPolygonClickListener listener = (OnPolygonClickListener) this;
                Polygon polygon = new Polygon(iPolygonDelegate);
                ServiceBridge bridge = (ServiceBridge) listener.target;
                bridge.allObjects.get(polygon);
                reply.writeNoException();
                return true;
            }
            default: {
                return false;
            }
        }
    }

    public OnPolygonClickStub() {
        super("com.google.android.gms.maps.internal.IOnPolygonClickListener");
    }
}
