/*
 * Receives map taps. Code 1 reads the tapped LatLng, logs it, and asks the LocationActivity held
 * by the listener's ActivityRef target to select that position. Any other code returns false.
 */
package maps.remote;

import maps.api.OnMapClickListener;

import android.os.Parcel;

import app.mapfragment.ActivityRef;

import com.google.android.gms.maps.model.LatLng;
import com.solvivex.toolkitx.maps.activity.LocationActivity;

import maps.binder.ParcelHelper;
import maps.binder.RemoteStub;

import kotlin.jvm.internal.Intrinsics;
import logging.Logger;

public abstract class OnMapClickStub extends RemoteStub {
    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        switch (code) {
            case 1: {
                LatLng latLng = (LatLng) ParcelHelper.readParcelable(data, LatLng.CREATOR);
                ParcelHelper.enforceEnd(data);
                OnMapClickListener listener = (OnMapClickListener) this;
                // Both casts must hold: the target must be an ActivityRef, and its activity must
                // be a LocationActivity.
                LocationActivity activity = (LocationActivity) ((ActivityRef) listener.target).activity;
                // These checks throw if the activity or the position is null, before anything is
                // logged or selected.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(latLng, "latLng");
                Logger.info("click on location - " + latLng);
                // The long-click stub passes the same null and true, so a tap and a long press
                // select a location the same way.
                activity.selectLocation(latLng, null, true);
                reply.writeNoException();
                return true;
            }
            default: {
                return false;
            }
        }
    }

    public OnMapClickStub() {
        super("com.google.android.gms.maps.internal.IOnMapClickListener");
    }
}
