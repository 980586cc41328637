/*
 * Receives ground-overlay clicks from the map. Code 1 reads a binder and resolves it to an
 * IGroundOverlayDelegate, then wraps that in a GroundOverlay. It passes the overlay to
 * allObjects.get on the listener's ProfileBridge target. Any other code returns false.
 */
package maps.remote;

import maps.api.OnGroundOverlayClickListener;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import app.bridge.ProfileBridge;

import maps.model.GroundOverlay;

import maps.binder.GroundOverlayDelegateProxy;
import maps.binder.IGroundOverlayDelegate;
import maps.binder.ParcelHelper;
import maps.binder.RemoteStub;

public abstract class OnGroundOverlayClickStub extends RemoteStub {
    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        switch (code) {
            case 1: {
                IGroundOverlayDelegate iGroundOverlayDelegate;
                IBinder iBinder = data.readStrongBinder();
                // A null binder gives a null delegate, and that null delegate is still wrapped in
                // a GroundOverlay.
                if (iBinder == null) {
                    iGroundOverlayDelegate = null;
                } else {
                    // queryLocalInterface returns the delegate itself when the sender lives in
                    // this process. Otherwise a GroundOverlayDelegateProxy carries calls across
                    // the binder.
                    IInterface iInterface = iBinder.queryLocalInterface("com.google.android.gms.maps.model.internal.IGroundOverlayDelegate");
                    if (iInterface instanceof IGroundOverlayDelegate) {
                        iGroundOverlayDelegate = (IGroundOverlayDelegate) iInterface;
                    } else {
                        iGroundOverlayDelegate = new GroundOverlayDelegateProxy(iBinder);
                    }
                }
                ParcelHelper.enforceEnd(data);
                // Both casts must hold. This stub must be an OnGroundOverlayClickListener, and its
                // target must be a ProfileBridge, or a ClassCastException is thrown.
                OnGroundOverlayClickListener listener = (OnGroundOverlayClickListener) this;
                GroundOverlay groundOverlay = new GroundOverlay(iGroundOverlayDelegate);
                ProfileBridge bridge = (ProfileBridge) listener.target;
                bridge.allObjects.get(groundOverlay);
                reply.writeNoException();
                return true;
            }
            default: {
                return false;
            }
        }
    }

    public OnGroundOverlayClickStub() {
        super("com.google.android.gms.maps.internal.IOnGroundOverlayClickListener");
    }
}
