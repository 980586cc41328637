package com.solvivex.toolkitx.maps.activity;

import android.annotation.SuppressLint;
import android.os.RemoteException;

import androidx.lifecycle.ViewModelProvider;

import app.callbacks.ActivityHolder;
import app.location.StatisticObserver;
import app.location2.LocationLiveData;
import app.location2.LocationViewModel;
import app.mapfragment.ActivityRef;
import app.mapfragment.MapActivity;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import maps.api.GoogleMap;
import maps.api.OnMapClickListener;
import maps.api.OnMapLongClickListener;
import maps.api.OnMyLocationButtonClickListener;

/**
 * The location picker screen (PICK, category com.kb.intent.category.Location) that
 * LocationPickers.picker starts for a result: a click or long click on the map makes that point the
 * manual location; the my-location button goes back to the device location.
 */
public class LocationActivity extends MapActivity {
    public static final int REQUEST_CODE = 10502;
    public static final int DEFAULT_INDEX = 0;

    public final LocationViewModel getViewModel() {
        return new ViewModelProvider(this).get(LocationViewModel.class);
    }

    public final LocationLiveData getLocationHelper() {
        return getViewModel().locationSource;
    }

    @Override
    @SuppressLint("MissingPermission")
    public void onMapReady(GoogleMap googleMap) {
        super.onMapReady(googleMap);
        try {
            googleMap.delegate.setMyLocationEnabled(getLocationHelper().hasLocationPermission());
            googleMap.delegate.setOnMapClickListener(new OnMapClickListener(new ActivityRef(this)));
            googleMap.delegate.setOnMapLongClickListener(new OnMapLongClickListener(new ActivityHolder(this)));
            googleMap.delegate.setOnMyLocationButtonClickListener(new OnMyLocationButtonClickListener(new StatisticObserver(1, this)));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * A chosen point becomes the manual location; without one the device location is used again.
     */
    public final void selectLocation(LatLng latLng, Object source, boolean manual) {
        if (manual && latLng != null) {
            getViewModel().setManualLocation(latLng);
        } else {
            getViewModel().setAutomaticMode();
        }
        setResult(RESULT_OK);
        finish();
    }
}
