/*
 * One observer class with two roles, chosen by kind. Kind 1 forwards each change to a
 * UnaryFunction held as the owner. Any other kind treats the changed value as a Location and the
 * owner as a LocationViewModel. That path republishes the fix to the view model unless a custom
 * location is set. It then stores non-manual, permission-backed fixes as JSON under
 * "recent_location" in the view model's preferences. The Result callback only casts the owner to
 * CallbackOwner, so an owner that doesn't match the kind fails with ClassCastException.
 */
package app.ads2;

import android.content.SharedPreferences;
import android.location.Location;
import android.os.BaseBundle;

import androidx.lifecycle.Observer;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;

import app.functional.UnaryFunction;
import app.location2.LocationData;
import app.location2.LocationPrefs;
import app.location2.LocationViewModel;

import com.google.gson.Gson;

import logging.Logger;

import kotlin.jvm.internal.Intrinsics;

public final class TaggedObserver implements ResultCallback, Observer {
    public final int kind;
    public final Object owner;

    public TaggedObserver(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onResult(Result result) {
        ((CallbackOwner) owner).getClass();
    }

    @Override
    public final void onChanged(Object it) {
        // kind decides how both the incoming value and the owner are cast; every value other than
        // 1 falls into the location branch.
        switch (this.kind) {
            case 1: {
                final UnaryFunction callback = (UnaryFunction) owner;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(it);
                return;
            }
            default: {

                Location location = (Location) it;
                final LocationViewModel viewModel = (LocationViewModel) owner;

                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                // A null update stops here, before preferences are read, so nothing is posted or
                // saved.
                if (location == null) {
                    return;
                }
                SharedPreferences sharedPrefs = viewModel.prefs;
                boolean customLocation = sharedPrefs.getBoolean("custom_location", false);
                // With custom_location true, device fixes don't overwrite the view model's
                // location, but they can still be saved below.
                if (!customLocation) {
                    viewModel.location.postValue(location);
                }
                // Fixes whose provider is "MANUAL", or for which LocationPrefs.isPermissionGranted
                // returns false, are published at most and never persisted.
                if (Intrinsics.areEqual(location.getProvider(), "MANUAL") || !LocationPrefs.isPermissionGranted(location)) {

                    return;
                }
                Logger.info("save location as json ");
                SharedPreferences.Editor editor = sharedPrefs.edit();

                Intrinsics.checkNotNullExpressionValue(editor, "editor");
                try {
                    long time = location.getTime();
                    String provider = location.getProvider();
                    double latitude = location.getLatitude();
                    double longitude = location.getLongitude();
                    double altitude = location.getAltitude();
                    float speed = location.getSpeed();
                    float bearing = location.getBearing();
                    BaseBundle extras = location.getExtras();
                    // The permission text comes from the location extras when they exist,
                    // otherwise it is stored as null.
                    String permission = extras != null ? extras.getString("permission") : null;
                    LocationData locationData = new LocationData(
                            permission,
                            bearing,
                            speed,
                            altitude,
                            longitude,
                            latitude,
                            provider,
                            time
                    );
                    Gson converter = new Gson();

                    editor.putString("recent_location", converter.toJson(locationData));
                } catch (Exception e) {
                    Logger.warn("error during location serialization", e);
                }

                editor.apply();
                return;
            }

        }

    }
}
