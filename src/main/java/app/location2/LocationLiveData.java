/*
 * LiveData of Location that asks the fused location client for a single low-power fix when it
 * becomes active. Without a location permission it posts a placeholder Location with provider
 * EMPTY and extras tagged "denied". With a permission it registers locationCallback on the current
 * thread's Looper. The callback takes the newest Location in each result, copies it, tags it
 * "granted" and posts it. The client and the looper are created lazily on first use, and
 * onInactive unregisters the callback.
 */
package app.location2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Looper;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;

import fusedlocation.DeviceLocationClient;
import fusedlocation.FusedLocationClient;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import timber.log.Timber;

public final class LocationLiveData extends MutableLiveData<Location>
{
    public static final int NO_FLAGS;
    public final Context context;
    /**
     * Created on the first getValue from the context given to the constructor. LocationViewModel
     * reads this field directly too.
     */
    public final Lazy fusedClient;
    /**
     * Resolved once on first use, so it holds the Looper of whichever thread asks first, or null
     * if that thread had none.
     */
    public final Lazy looperProvider;
    public final LocationRequest locationRequest;
    public final LocationCallback locationCallback;

    static {
        NO_FLAGS = 0;
    }

    public LocationLiveData(final Context context) {
        this.context = context;
        this.fusedClient = LazyKt.lazy(() -> new DeviceLocationClient(context));
        this.looperProvider = LazyKt.lazy(CurrentLooperProvider.INSTANCE);
        final LocationRequest locationRequest = LocationRequest.create();
        // Asks for a single update, so each call to requestLocationUpdates yields one fix rather
        // than a stream.
        locationRequest.setNumUpdates(1);
        // Low-power priority favours battery-cheap, coarse sources over accuracy.
        locationRequest.setPriority(LocationRequest.PRIORITY_LOW_POWER);
        this.locationRequest = locationRequest;
        this.locationCallback = new LocationCallback() {
            @Override
            public final void onLocationResult(final LocationResult locationResult) {
                Intrinsics.checkNotNullParameter(locationResult, "locationResult");
                Timber.d("new location result from FusedLocationService - " + locationResult);
                final List<Location> locations = locationResult.getLocations();
                Location location;
                // An empty result leaves location null, and nothing is posted.
                if (locations.size() == 0) {
                    location = null;
                }
                else {
                    // The last element is the newest fix; for example, with three locations, index
                    // 2 is used.
                    location = locations.get(locations.size() - 1);
                }
                if (location != null) {
                    // Copies the fix so the tag is added without changing the Location inside the
                    // result.
                    final Location location2 = new Location(location);
                    if (location2.getExtras() == null) {
                        location2.setExtras(new Bundle());
                    }
                    final BaseBundle extras = location2.getExtras();
                    if (extras != null) {
                        extras.putString("permission", "granted");
                    }
                    // postValue works whichever thread's Looper delivers the callback.
                    LocationLiveData.this.postValue(location2);
                }
            }
        };
    }

    @Override
    public final void onActive() {
        // A fresh single fix is requested each time observers become active.
        this.requestLocationUpdates();
    }

    @Override
    public final void onInactive() {
        final Looper looper = (Looper) this.looperProvider.getValue();
        if (looper != null) {
            ((FusedLocationClient) this.fusedClient.getValue()).removeLocationUpdates(this.locationCallback);
        }
    }

    // True when at least one of the location permissions is granted.
    public final boolean hasLocationPermission() {
        // Either the fine or the coarse permission is enough; the loop returns at the first one
        // granted.
        final String[] permissions = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};
        final Iterable iterable = CollectionsKt.listOf(permissions);
        if (iterable instanceof Collection && ((Collection)iterable).isEmpty()) {
            return false;
        }
        final Iterator iterator = iterable.iterator();
        while (iterator.hasNext()) {
            if (ContextCompat.checkSelfPermission(this.context, (String)iterator.next()) == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }

    @SuppressLint("MissingPermission")
    public final void requestLocationUpdates() {
        Timber.i("request new location update");
        if (!this.hasLocationPermission()) {
            Timber.w("no location permissions granted, post empty location");
            // The placeholder still gives observers a value, and they can read the "denied" tag
            // from its extras.
            final Location location = new Location("EMPTY");
            final Bundle extras = new Bundle();
            extras.putString("permission", "denied");
            location.setExtras(extras);
            this.postValue(location);
            return;
        }
        final Looper looper = (Looper) this.looperProvider.getValue();
        // If this thread has no Looper, nothing is requested and nothing is posted.
        if (looper != null) {
            Timber.d("request new location update with request - " + locationRequest);
            ((FusedLocationClient) this.fusedClient.getValue()).requestLocationUpdates(locationRequest, this.locationCallback, looper);
        }
    }
}
