/*
 * Base activity that turns location updates from a shared LocationViewModel into callbacks for
 * subclasses and runs the runtime location-permission flow. onCreate subscribes to the location
 * and manual-mode streams. An update whose permission flag reads granted reaches
 * onLocationUpdated. Any other update starts the check, rationale and request sequence, whose
 * answer comes back through onRequestPermissionsResult under request code 1. Indefinite snackbars
 * are kept in one field so that the next usable location can dismiss them. onResume re-posts the
 * cached recent location so the observers run again when the screen returns.
 */
package app.mapfragment;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.BaseBundle;
import android.os.Bundle;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.actions.PositiveAction;
import app.activity.BaseNavigationActivity;
import app.config.ChangeObserver;
import app.functional.UnaryFunction;
import app.listeners.NegativeAction;
import app.locale.PermissionDialog;
import app.location2.CallbackObserver;
import app.location2.LocationPrefs;
import app.location2.LocationViewModel;
import app.location2.OpenMapClickListener;
import app.location2.OpenMapMenuClickListener;
import app.util.LocationPermissions;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.snackbar.Snackbar;
import com.kb.apps.earthquakes.R;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.Arrays;

import androidx.collection.SimpleArrayMap;
import app.permissions.PermissionUtils;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public abstract class BaseLocationActivity extends BaseNavigationActivity {

    /**
     * The ViewModel is scoped to this activity and is built on the first getViewModel call, not at
     * construction.
     */
    public final Lazy viewModelLazy = LazyKt.lazy(() ->
            new ViewModelProvider(this).get(LocationViewModel.class)
    );

    /**
     * The first access calls initViews before the lookup, so subclasses can set up the content
     * that holds R.id.coordinator_layout. initViews therefore runs once, on whichever call first
     * needs the layout.
     */
    public final Lazy coordinatorLayoutLazy = LazyKt.lazy(() -> {
        initViews();
        return (CoordinatorLayout) findViewById(R.id.coordinator_layout);
    });

    /**
     * Holds the most recently shown indefinite snackbar. It stays null until one is shown, which
     * is why the location observer checks it before dismissing.
     */
    public Snackbar snackbar;

    /**
     * Receives only locations whose permission flag reads granted, after any shown snackbar has
     * been dismissed.
     */
    public abstract void onLocationUpdated(Location location);

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LiveData locationLiveData = getViewModel().location;
        locationLiveData.observe(this, new CallbackObserver(new Function1() {
            @Override
            public final Object invoke(Object value) {
                Location location = (Location) value;
                Timber.d("update location - " + location);
                // position is non-null exactly when isPermissionGranted holds, so each update
                // takes the delivery branch or the permission branch, never both.
                LatLng position = LocationPrefs.isPermissionGranted(location)
                        ? new LatLng(location.getLatitude(), location.getLongitude())
                        : null;
                if (position != null) {
                    Timber.d("update location position - " + position);
                    if (snackbar != null) {
                    snackbar.dismiss();
                    }
                    onLocationUpdated(location);
                }
                if(!LocationPrefs.isPermissionGranted(location)) {
                    BaseLocationActivity activity = BaseLocationActivity.this;
                    // Only the first two entries of PERMISSIONS are checked, while the request
                    // below asks for the whole array. If the permissions are held but the location
                    // still lacks the granted flag, refreshLocation switches back to automatic
                    // mode to get a fresh fix.
                    if(PermissionUtils.hasPermissions(activity, Arrays.copyOf(LocationPermissions.PERMISSIONS, 2))) {
                        refreshLocation();
                    } else if(PermissionUtils.shouldShowRationale(activity, Arrays.copyOf(LocationPermissions.PERMISSIONS, 2))) {
                        // In the rationale dialog, the positive button leads to
                        // LocationPermissionCallback.onGranted, which requests the permissions.
                        // The negative button leads to cancel, which shows the denied snackbar.
                        LocationPermissionCallback callback = new LocationPermissionCallback(activity);
                        PermissionDialog.showPermissionDialog(activity, CollectionsKt.listOf(R.string.text_permission_location), new PositiveAction(1, callback), new NegativeAction(2, callback));
                    } else {
                        // Request code 1 must match the check in onRequestPermissionsResult, or
                        // the result is ignored.
                        ActivityCompat.requestPermissions(activity, LocationPermissions.PERMISSIONS, 1);
                    }
                }
                return Unit.INSTANCE;
            }

        }));
        LiveData manualModeLiveData = getViewModel().manualMode;
        manualModeLiveData.observe(this, new ChangeObserver(new UnaryFunction() {
            @Override
            public final Object invoke(Object mode) {
                // areEqual makes a null value count as not manual, so null and false both show
                // nothing.
                boolean isManualMode = Intrinsics.areEqual((Boolean) mode, Boolean.TRUE);
                if (isManualMode) {
                    CoordinatorLayout coordinatorLayout = BaseLocationActivity.this.getCoordinatorLayout();
                    Snackbar searchSnackbar = Snackbar.make(coordinatorLayout, R.string.text_my_location_search, Snackbar.LENGTH_INDEFINITE);
                    Context context = coordinatorLayout.getContext();
                    searchSnackbar.setActionTextColor(ContextCompat.getColor(context, R.color.bootstrap_warning));
                    searchSnackbar.setAction(R.string.text_location_select, new OpenMapMenuClickListener(coordinatorLayout));
                    searchSnackbar.show();
                    // Stored so that the next granted location update dismisses it.
                    snackbar = searchSnackbar;
                }
                return Unit.INSTANCE;
            }

        }, 1));
    }

    public abstract void initViews();

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Other request codes get only the super call.
        if (requestCode == 1) {

            SimpleArrayMap<String, Integer> minSdkPermissions = PermissionUtils.PERMISSION_MIN_SDK;

            int[] results = Arrays.copyOf(grantResults, grantResults.length);
            // An empty result array counts as denied. Otherwise every entry must be
            // PERMISSION_GRANTED, so results of granted plus denied still count as denied.
            boolean granted = results.length != 0;
            if(granted) {
                for(int result : results) {
                    if(result != PackageManager.PERMISSION_GRANTED) {
                        granted = false;
                        break;
                    }
                }
            }
            if (granted) {
                refreshLocation();
            } else {
                String[] locationPermissions = Arrays.copyOf(LocationPermissions.PERMISSIONS, 2);
                // After a denial, a false rationale flag is treated as "never ask again". Both
                // branches show the same text_no_location snackbar with an OpenMapClickListener
                // action; only the log line differs.
                boolean hasDeniedPermission = !PermissionUtils.shouldShowRationale(this, locationPermissions);
                if (hasDeniedPermission) {
                    Timber.d("location permissions - never ask again");
                    CoordinatorLayout coordinatorLayout = getCoordinatorLayout();
                    Snackbar deniedSnackbar = Snackbar.make(coordinatorLayout, R.string.text_no_location, Snackbar.LENGTH_INDEFINITE);
                    Context context = coordinatorLayout.getContext();
                    deniedSnackbar.setActionTextColor(ContextCompat.getColor(context, R.color.bootstrap_warning));
                    deniedSnackbar.setAction(R.string.text_location_select, new OpenMapClickListener(coordinatorLayout));
                    deniedSnackbar.show();
                    snackbar = deniedSnackbar;
                } else {
                    showPermissionDenied();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        LocationViewModel viewModel = getViewModel();
        Timber.d("refresh LocationViewModel with recent location");
        Application application = viewModel.getApplication();
        // Only a non-null cached location is posted. postValue delivers it later on the main
        // thread, where the observer from onCreate handles it like any other update and may start
        // the permission flow again.
        Location location = LocationViewModel.RecentLocation.getRecentLocation(application);
        if (location != null) {
            viewModel.location.postValue(location);
        }
    }

    public final LocationViewModel getViewModel() {
        return (LocationViewModel)this.viewModelLazy.getValue();
    }

    public final CoordinatorLayout getCoordinatorLayout() {
        return (CoordinatorLayout) this.coordinatorLayoutLazy.getValue();
    }

    /**
     * Reads the "permission" string from the current value's extras. A missing location, missing
     * extras, or any value other than "granted" shows the searching snackbar. Either way, the view
     * model is then switched to automatic mode.
     */
    public final void refreshLocation() {
        Location location = getViewModel().location.getValue();
        BaseBundle extras;
        String permission;
        if (location != null && (extras = location.getExtras()) != null) {
            permission = extras.getString("permission");
        } else {
            permission = null;
        }
        boolean isDeniedPermission = !Intrinsics.areEqual(permission, "granted");

        if (isDeniedPermission) {
            CoordinatorLayout coordinatorLayout = getCoordinatorLayout();
            Snackbar snackbar = Snackbar.make(coordinatorLayout, R.string.text_my_location_search, Snackbar.LENGTH_INDEFINITE);
            Context context = coordinatorLayout.getContext();
            snackbar.setActionTextColor(ContextCompat.getColor(context, R.color.bootstrap_warning));
            snackbar.setAction(R.string.text_location_select, new OpenMapMenuClickListener(coordinatorLayout));
            snackbar.show();
            this.snackbar = snackbar;
        }
        getViewModel().setAutomaticMode();
    }

    /**
     * Reached from the denial path in onRequestPermissionsResult and from
     * LocationPermissionCallback.cancel. The snackbar replaces the stored one so that a later
     * granted location dismisses it.
     */
    public final void showPermissionDenied() {
        Timber.d("location permissions - denied");
        CoordinatorLayout coordinatorLayout = getCoordinatorLayout();
        Snackbar snackbar = Snackbar.make(coordinatorLayout, R.string.text_no_location, Snackbar.LENGTH_INDEFINITE);
        Context context = coordinatorLayout.getContext();
        snackbar.setActionTextColor(ContextCompat.getColor(context, R.color.bootstrap_warning));
        snackbar.setAction(R.string.text_location_select, new OpenMapClickListener(coordinatorLayout));
        snackbar.show();
        this.snackbar = snackbar;
    }

}
