/*
 * Serves one earthquake to a detail screen as LiveData, chosen by an "id" or an "origin_id" extra
 * on the Intent. Two MediatorLiveData fields watch that item: loading starts true and turns false
 * once a record arrives, and place is fed by a place lookup that each non-null record starts on
 * the IO dispatcher. Mediator sources run only while the mediator itself has an active observer,
 * so the UI must observe loading and place for either watcher to fire.
 */
package com.kb.apps.earthquakes.model;

import android.app.Application;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;

import com.kb.apps.earthquakes.database.AppDatabase;

import earthquake.data.Earthquake;

import java.util.Locale;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EarthquakeViewModel extends AndroidViewModel {
    private final LiveData<Earthquake> item;
    private Geocoder geocoder;
    private final MediatorLiveData<Address> place;
    private final MediatorLiveData<Boolean> loading;

    //region Watchers
    private class PlaceLookup extends Lambda implements Function1 {
        public PlaceLookup() {
            super(1);
        }

        /**
         * A null value, which the query gives when no row matches, starts no lookup; each non-null
         * emission, including later updates of the same row, launches a new one.
         */
        @Override
        public final Object invoke(Object p) {
            Earthquake earthquake = (Earthquake) p;
            if (earthquake != null)
                BuildersKt.launch(
                        ViewModelKt.getViewModelScope(EarthquakeViewModel.this),
                        kotlinx.coroutines.Dispatchers.getIO(),
                        kotlinx.coroutines.CoroutineStart.DEFAULT,
                        new LoadPlaceCoroutine(EarthquakeViewModel.this, earthquake)
                );
            return Unit.INSTANCE;
        }
    }

    private class LoadingWatcher extends Lambda implements Function1 {
        public LoadingWatcher() {
            super(1);
        }

        @Override
        public final Object invoke(Object p) {
            // postValue is used because the value may be set from a thread other than the main
            // thread; the change reaches observers later on the main thread.
            if (p != null)
                getLoading().postValue(false);
            return Unit.INSTANCE;
        }
    }
    //endregion

    //region Public methods
    public EarthquakeViewModel(Application app, Intent intent) {
        super(app);

        geocoder = new Geocoder(app, Locale.getDefault());

        // "id" takes precedence when both extras are present; a missing "origin_id" falls back to
        // -1, which normally matches no row and leaves loading true.
        item = intent.hasExtra("id") ?
             AppDatabase.DatabaseProvider.getInstance(
                getApplication()).earthquakeDao()
                .observeById(intent.getLongExtra("id", -1)) :
             AppDatabase.DatabaseProvider.getInstance(
                getApplication()).earthquakeDao()
                .observeByOriginId(intent.getLongExtra("origin_id", -1));

        place = new MediatorLiveData<Address>();
        place.setValue(null);

        loading = new MediatorLiveData<Boolean>();
        loading.setValue(true);

        // Registers the same item LiveData as a source of both mediators; each source gets its own
        // watcher.
        loading.addSource(item, new ItemObserver(new LoadingWatcher(), 0));
        place.addSource(item, new PlaceObserver(new PlaceLookup(), 0));
    }

    public final LiveData<Earthquake> getItem() {
        return item;
    }

    public final MediatorLiveData<Boolean> getLoading() {
        return loading;
    }

    public final MediatorLiveData<Address> getPlace() {
        return place;
    }
    //endregion {END Public methods}

    public final Geocoder getGeocoder() {
        return geocoder;
    }
}
