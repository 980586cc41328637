/*
 * Receives long presses on the map. Code 1 reads the pressed LatLng and logs it as a long click.
 * It then asks the LocationActivity held by the listener's ActivityHolder target to select that
 * position. Any other code returns false.
 */
package maps.remote;

import maps.api.OnMapLongClickListener;

import android.os.Parcel;

import com.google.android.gms.maps.model.LatLng;
import com.solvivex.toolkitx.maps.activity.LocationActivity;

import app.callbacks.ActivityHolder;

import maps.binder.ParcelHelper;
import maps.binder.RemoteStub;

import kotlin.jvm.internal.Intrinsics;
import logging.Logger;

public abstract class OnMapLongClickStub extends RemoteStub {
    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        switch (code) {
            case 1: {
                LatLng latLng = (LatLng) ParcelHelper.readParcelable(data, LatLng.CREATOR);
                ParcelHelper.enforceEnd(data);
                OnMapLongClickListener listener = (OnMapLongClickListener) this;
                // Both casts must hold: the target must be an ActivityHolder, and its activity
                // must be a LocationActivity.
                LocationActivity activity = (LocationActivity) ((ActivityHolder) listener.target).activity;
                // These checks throw if the activity or the position is null, before anything is
                // logged or selected.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(latLng, "latLng");
                Logger.info("click (long) on location - " + latLng);
                // The arguments match the ones in the short-tap stub, so a long press selects
                // exactly like a tap.
                activity.selectLocation(latLng, null, true);
                reply.writeNoException();
                return true;
            }
            default: {
                return false;
            }
        }
    }

    public OnMapLongClickStub() {
        super("com.google.android.gms.maps.internal.IOnMapLongClickListener");
    }
}
