/*
 * Backs the earthquake list and map screens. One FilterSettings LiveData drives two queries
 * through switchMap: a SettingsHandler for the list and a MarkerSource for the map, and each is
 * rebuilt whenever the filter is set again. Each query result reaches its MediatorLiveData through
 * an observer that launches an IO coroutine in viewModelScope, after first cancelling that path's
 * previous job. Alongside this it exposes the WorkManager state of UpdateJob's unique work, a
 * notification-permission state, a loading flag, and scheduleUpdates for both background jobs.
 */
package com.kb.apps.earthquakes.model;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModelKt;

import listitem.EarthquakeItem;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.Dispatchers;
import earthquake.data.Earthquake;
import earthquake.data.SortField;
import app.functional.UnaryFunction;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.Unit;
import app.config.EarthquakeMarker;
import app.data.SettingsHandler;
import sources.MarkerSource;
import androidx.work.WorkManager;
import androidx.work.WorkInfo;

import com.kb.apps.earthquakes.service.UpdateJob;
import com.kb.apps.earthquakes.service.UpdateStatJob;

import java.util.List;
import java.util.Objects;

public final class EarthquakeListViewModel extends AndroidViewModel {

    /**
     * Target of the list conversion coroutine; no value is set on it directly in this class.
     */
    private final MediatorLiveData<List<EarthquakeItem>> earthquakesAdapter;
    /**
     * The latest list job; it is cancelled whenever a newer list arrives.
     */
    private Job earthquakesAdapterJob;
    private final MediatorLiveData<List<EarthquakeMarker>> earthquakesMarkers;
    private Job earthquakesMarkersJob;
    private final MutableLiveData<FilterSettings> filterCriteria;
    private final MutableLiveData<Boolean> isLoading;
    private final MutableLiveData<Integer> notificationState;
    private final LiveData<List<WorkInfo>> workInfo;
    private final LiveData<List<Earthquake>> earthquakesQueryAll;
    private final LiveData<List<Earthquake>> earthquakesQueryMap;

    /**
     * Enqueues both the earthquake update job and the statistics job through their schedulers.
     */
    public final void scheduleUpdates() {
        WorkManager workManager = WorkManager.getInstance(getApplication());
        UpdateJob.UpdateJobScheduler.schedule(workManager);
        WorkManager statWorkManager = WorkManager.getInstance(getApplication());
        UpdateStatJob.UpdateStatJobScheduler.schedule(statWorkManager);
    }

    public final MediatorLiveData<List<EarthquakeItem>> getEarthquakesAdapter() {
        return this.earthquakesAdapter;
    }

    public final Job getEarthquakesAdapterJob() {
        return this.earthquakesAdapterJob;
    }

    public final MediatorLiveData<List<EarthquakeMarker>> getEarthquakesMarkers() {
        return this.earthquakesMarkers;
    }

    public final MutableLiveData<FilterSettings> getFilterCriteria() {
        return this.filterCriteria;
    }

    public final MutableLiveData<Integer> getNotificationState() {
        return this.notificationState;
    }

    public final LiveData<List<WorkInfo>> getWorkInfo() {
        return this.workInfo;
    }

    public final MutableLiveData<Boolean> isLoading() {
        return this.isLoading;
    }

    public final void setEarthquakesAdapterJob(Job job) {
        this.earthquakesAdapterJob = job;
    }

    /**
     * Sets the same FilterSettings object again so that both switchMap queries re-run; the filter
     * is created non-null in the constructor, and requireNonNull throws if it was later cleared.
     */
    public final void refreshFilterCriteria() {
        FilterSettings filterSettings = this.filterCriteria.getValue();
        MutableLiveData<FilterSettings> filterCriteria = this.filterCriteria;
        Objects.requireNonNull(filterSettings);
        filterCriteria.setValue(filterSettings);
    }

    /**
     * position indexes SortField.values() directly, so it must lie in that array's range. The
     * settings object is changed in place, saved, then set again so that the queries re-run.
     */
    public final void setFilterType(int position) {
        FilterSettings filterSettings = this.filterCriteria.getValue();
        if (filterSettings != null) {
            filterSettings.setSortingType(SortField.values()[position]);
            filterSettings.save();
            this.filterCriteria.setValue(filterSettings);
        }
    }

    public EarthquakeListViewModel(Application application) {
        super(application);
        WorkManager workManager = WorkManager.getInstance(getApplication());
        String simpleName = Reflection.getOrCreateKotlinClass(UpdateJob.class).getSimpleName();
        Objects.requireNonNull(simpleName);
        // Observes work enqueued under the unique name equal to UpdateJob's simple class name.
        this.workInfo = workManager.getWorkInfosForUniqueWorkLiveData(simpleName);
        // From API 33 notifications need a runtime permission, so the state starts as denied there
        // and as granted on older versions.
        this.notificationState = new MutableLiveData<>(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? PackageManager.PERMISSION_DENIED : PackageManager.PERMISSION_GRANTED);
        this.isLoading = new MutableLiveData<>();
        Application app = getApplication();
        // The same LiveData instance is the switchMap source for both queries, so one filter
        // change refreshes the list and the map together.
        MutableLiveData<FilterSettings> filterSettings = new MutableLiveData<>(new FilterSettings(app));
        this.filterCriteria = filterSettings;
        this.earthquakesAdapter = new MediatorLiveData<>();
        this.earthquakesMarkers = new MediatorLiveData<>();
        SettingsHandler settingsHandler = new SettingsHandler(1, application);
        this.earthquakesQueryAll = Transformations.switchMap(filterSettings, filter -> (LiveData<List<Earthquake>>) settingsHandler.apply(filter));
        MarkerSource markerSource = new MarkerSource(application);
        this.earthquakesQueryMap = Transformations.switchMap(filterSettings, markerSource::apply);

        // Rebuilds the adapter list in the background, cancelling any run still in progress.
        final class AdapterListHandler extends Lambda implements UnaryFunction {
            @Override
            public final Object invoke(Object o) {
                List earthquakes = (List) o;
                if (earthquakes != null) {
                    EarthquakeListViewModel viewModel = EarthquakeListViewModel.this;
                    // Records whether any earlier job was set, before it is cancelled, and hands
                    // that flag to the coroutine.
                    boolean hadJob = viewModel.getEarthquakesAdapterJob() != null;
                    Job previousJob = viewModel.getEarthquakesAdapterJob();
                    if (previousJob != null) {
                        previousJob.cancel(null);
                    }
                    // The job runs on the IO dispatcher in viewModelScope, so it is also cancelled
                    // when the ViewModel is cleared.
                    viewModel.setEarthquakesAdapterJob(BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new DelayedListUpdateCoroutine(EarthquakeListViewModel.this, earthquakes, hadJob)));
                }
                return Unit.INSTANCE;
            }

            public AdapterListHandler() {
                super(1);
            }
        }
        AdapterListHandler adapterListHandler = new AdapterListHandler();
        // Each emission of the list query passes through the observer into AdapterListHandler; a
        // null list is ignored.
        this.earthquakesAdapter.addSource(this.earthquakesQueryAll, new EarthquakesAdapterObserver(adapterListHandler, 0));

        // Converts the queried earthquakes to map markers in the background.
        final class MarkerListHandler extends Lambda implements UnaryFunction {
            @Override
            public final Object invoke(Object o) {
                List earthquakes = (List) o;
                if (earthquakes != null) {
                    // As on the adapter path, an earlier marker conversion is cancelled when a
                    // new list arrives, so an older list's markers do not replace newer ones.
                    if (earthquakesMarkersJob != null) {
                        earthquakesMarkersJob.cancel(null);
                    }
                    // The field is written from the observer callback, which LiveData runs on the
                    // main thread.
                    earthquakesMarkersJob = BuildersKt.launch(ViewModelKt.getViewModelScope(EarthquakeListViewModel.this), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new ConvertEarthquakesCoroutine(EarthquakeListViewModel.this, earthquakes));
                }
                return Unit.INSTANCE;
            }

            public MarkerListHandler() {
                super(1);
            }
        }
        MarkerListHandler markerListHandler = new MarkerListHandler();
        this.earthquakesMarkers.addSource(this.earthquakesQueryMap, new EarthquakesMarkersObserver(markerListHandler, 0));
    }
}
