/*
 * Receives the camera-idle event from the map. Code 1 calls onCameraIdle on the target of the
 * MapReadyWrapper this stub must be, then writes a reply holding only the no-exception marker. Any
 * other code returns false.
 */
package maps.remote;

import maps.api.MapReadyWrapper;

import android.os.Parcel;

import maps.binder.RemoteStub;

public abstract class OnCameraIdleStub extends RemoteStub {
    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        switch (code) {
            case 1: {
                ((MapReadyWrapper) this).target.onCameraIdle();
                reply.writeNoException();
                return true;
            }
            default: {
                return false;
            }
        }
    }

    public OnCameraIdleStub() {
        super("com.google.android.gms.maps.internal.IOnCameraIdleListener");
    }
}
