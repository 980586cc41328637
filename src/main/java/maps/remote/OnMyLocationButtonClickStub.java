/*
 * Handles the my-location button. Code 1 finds the LocationActivity through the listener's
 * StatisticObserver target. If location permission is held, it selects the current location. Any
 * other code returns false.
 */
package maps.remote;

import maps.api.OnMyLocationButtonClickListener;

import android.os.Parcel;

import app.location.StatisticObserver;

import com.solvivex.toolkitx.maps.activity.LocationActivity;

import maps.binder.RemoteStub;

import kotlin.jvm.internal.Intrinsics;

public abstract class OnMyLocationButtonClickStub extends RemoteStub {
    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        switch (code) {
            case 1: {
                LocationActivity activity = (LocationActivity) ((StatisticObserver) ((OnMyLocationButtonClickListener) this).target).source;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Without permission nothing is selected, but the reply is still written.
                if (activity.getLocationHelper().hasLocationPermission()) {
                    activity.selectLocation(null, null, false);
                }
                reply.writeNoException();
                // The boolean result is 0, false, whether or not a location was selected.
                reply.writeInt(0);
                return true;
            }
            default: {
                return false;
            }
        }
    }

    public OnMyLocationButtonClickStub() {
        super("com.google.android.gms.maps.internal.IOnMyLocationButtonClickListener");
    }
}
