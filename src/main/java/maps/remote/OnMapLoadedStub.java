package maps.remote;

import maps.api.OnMapLoadedListener;

import android.os.Parcel;

import app.firebase.bridge.TaskResultHandler;
import app.mapfragment.MapActivity;

import kotlin.jvm.internal.Intrinsics;

import maps.binder.RemoteStub;

public abstract class OnMapLoadedStub extends RemoteStub {
    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        switch (code) {
            case 1: {
                // Expects a TaskResultHandler whose target is a MapActivity. The target is only
                // null-checked here, and the reply carries nothing beyond the no-exception marker.
                MapActivity owner = (MapActivity) ((TaskResultHandler) ((OnMapLoadedListener) this).target).target;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                reply.writeNoException();
                return true;
            }
            default: {
                return false;
            }
        }
    }

    public OnMapLoadedStub() {
        super("com.google.android.gms.maps.internal.IOnMapLoadedCallback");
    }
}
