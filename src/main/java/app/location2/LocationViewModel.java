/*
 * Holds the current location as a MediatorLiveData. It is fed either by the automatic
 * LocationLiveData or by a manually chosen point, and the choice is kept in default
 * SharedPreferences. The constructor restores state: when the custom_location flag is set it loads
 * the saved point; otherwise it loads the recent location and enters automatic mode.
 * setAutomaticMode attaches the automatic source, requests a fix, clears the saved manual point
 * and forwards the last known location. setManualLocation detaches the source, stops its updates,
 * saves the point and posts a Location with provider MANUAL. RecentLocation reads the same
 * preferences without needing a view model.
 */
package app.location2;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.preference.PreferenceManager;

import com.google.android.gms.maps.model.LatLng;

import app.ads2.TaggedObserver;

import app.data.ErrorMapper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import fusedlocation.FusedLocationClient;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class LocationViewModel extends AndroidViewModel
{
    public final SharedPreferences prefs;
    public final LocationLiveData locationSource;
    /**
     * The observer passed to addSource when the automatic source is attached.
     */
    public final TaggedObserver automaticCallback;
    /**
     * The value observers read. A provider of MANUAL marks a manually chosen point, which
     * isManualMode checks.
     */
    public final MediatorLiveData<Location> location;
    public final MutableLiveData<Boolean> manualMode;

    public LocationViewModel(final Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        final Context context = this.getApplication();
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
        final Context applicationContext = application.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "application.applicationContext");
        this.locationSource = new LocationLiveData(applicationContext);
        this.automaticCallback = new TaggedObserver(2, this);
        this.location = new MediatorLiveData<Location>();
        // Starts with a null value rather than false.
        this.manualMode = new MutableLiveData<Boolean>(null);
        Timber.d("init LocationViewModel");
        // The mode comes from the stored custom_location flag, which defaults to false, so
        // preferences without the flag lead to automatic mode.
        if (this.prefs.getBoolean("custom_location", false)) {
            Timber.d("init LocationViewModel with manual location");
            final LatLng loadLatLng = LocationPrefs.loadLatLng(this.prefs, "custom_location");
            // If the flag is set but no point loads, location stays without a value and automatic
            // mode is not entered.
            if (loadLatLng != null) {
                this.location.setValue(ManualLocationFactory.toLocation(loadLatLng));
                this.location.postValue(ManualLocationFactory.toLocation(loadLatLng));
            }
        }
        else {
            Timber.d("init LocationViewModel with automatic location");
            final Location loadRecentLocation = LocationPrefs.loadRecentLocation(this.prefs);
            if (loadRecentLocation != null) {
                this.location.setValue(loadRecentLocation);
                this.location.postValue(loadRecentLocation);
            }
            // Live updates start only in this branch; the manual branch never attaches
            // locationSource.
            this.setAutomaticMode();
        }
    }

    public final boolean isManualMode() {
        final Location current = this.location.getValue();
        // Compares provider names. A null value or any other provider, such as EMPTY for a denied
        // permission, counts as not manual.
        return Intrinsics.areEqual((current != null) ? current.getProvider() : null, "MANUAL");
    }

    public final void setAutomaticMode() {
        Timber.d("set automatic location mode");
        // After this, location forwards locationSource values through automaticCallback, and the
        // source becomes active whenever location has active observers.
        this.location.addSource(this.locationSource, this.automaticCallback);
        // Calling this directly asks for a fix even before location has any observers.
        this.locationSource.requestLocationUpdates();
        final SharedPreferences prefs = this.prefs;
        Intrinsics.checkNotNullExpressionValue(prefs, "prefs");
        final SharedPreferences.Editor edit = prefs.edit();
        Intrinsics.checkNotNullExpressionValue(edit, "editor");
        // Removing the flag makes the next construction choose automatic mode.
        edit.remove("custom_location");
        edit.remove("custom_location" + ".lat");
        edit.remove("custom_location" + ".lng");
        // apply changes the in-memory preferences at once and writes them to disk in the
        // background.
        edit.apply();
        // Without a permission, the source gets a denied placeholder instead of a last-location
        // lookup.
        if (!this.locationSource.hasLocationPermission()) {
            Timber.w("no location permissions granted, post empty location");
            final Location location = new Location("EMPTY");
            final Bundle extras = new Bundle();
            extras.putString("permission", "denied");
            location.setExtras(extras);
            this.locationSource.postValue(location);
        }
        else {
            // Forward the last known location as soon as it is available.
            final Task lastLocation = ((FusedLocationClient) this.locationSource.fusedClient.getValue()).getLastLocation();
            // Success is delivered on the main thread; the forwarder ignores a null last location,
            // so nothing is posted in that case.
            lastLocation.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new CallbackObserver(new GrantedLocationForwarder(this.locationSource)));
            lastLocation.addOnFailureListener(new ErrorMapper());
        }
    }

    public final void setManualLocation(final LatLng latLng) {
        Intrinsics.checkNotNullParameter(latLng, "latLng");
        Timber.d("set manual location mode - " + latLng);
        // Detach the automatic source and stop its updates.
        // Does nothing when the automatic source was never attached, for example after starting in
        // manual mode.
        location.removeSource(this.locationSource);
        // Uses the same guard as LocationLiveData.onInactive: updates are removed only when a
        // Looper was resolved.
        final Looper looper = (Looper) this.locationSource.looperProvider.getValue();
        if (looper != null) {
            ((FusedLocationClient) this.locationSource.fusedClient.getValue()).removeLocationUpdates(this.locationSource.locationCallback);
        }
        final SharedPreferences prefs = this.prefs;
        Intrinsics.checkNotNullExpressionValue(prefs, "prefs");
        // Saved under the custom_location key, which the constructor and RecentLocation read back
        // with loadLatLng.
        LocationPrefs.saveLatLng(prefs, "custom_location", latLng);
        final Location location2 = new Location("MANUAL");
        location2.setLatitude(latLng.latitude);
        location2.setLongitude(latLng.longitude);
        final Bundle extras = new Bundle();
        // Carries the same "granted" tag as automatic fixes.
        extras.putString("permission", "granted");
        location2.setExtras(extras);
        // postValue delivers the new point to observers later on the main thread, not during this
        // call.
        location.postValue(location2);
    }

    /**
     * A static helper that rebuilds the current location from preferences alone, following the
     * constructor's choice of mode.
     */
    public static final class RecentLocation
    {
        public static Location getRecentLocation(final Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            Timber.d("get recent location from preferences");
            final Context applicationContext = context.getApplicationContext();
            // Reads the same default preferences that the view model uses.
            final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(applicationContext);
            if (sharedPreferences.getBoolean("custom_location", false)) {
                final LatLng loadLatLng = LocationPrefs.loadLatLng(sharedPreferences, "custom_location");
                if (loadLatLng != null) {
                    // Built the same way as the Location in setManualLocation: provider MANUAL and
                    // a "granted" tag.
                    final Location location = new Location("MANUAL");
                    location.setLatitude(loadLatLng.latitude);
                    location.setLongitude(loadLatLng.longitude);
                    final Bundle extras = new Bundle();
                    extras.putString("permission", "granted");
                    location.setExtras(extras);
                    return location;
                }
                // A set manual flag without a stored point returns null instead of falling back to
                // the recent location.
                return null;
            }
            else {
                return LocationPrefs.loadRecentLocation(sharedPreferences);
            }
        }
    }
}
