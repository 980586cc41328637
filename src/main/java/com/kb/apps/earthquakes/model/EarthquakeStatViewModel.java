/*
 * Supplies the statistics screen with two lists read from the database through
 * earthquakeStatDao().findByMagnitude, one for argument 6 and one for 1. Each is mapped by a
 * StatisticsLiveDataMapper given this view model and forwarded through a MediatorLiveData.
 * parseStatistics decodes a stored JSON array with Gson, sets earthquakesStatDuration to the span
 * from the earliest entry to today, and adds an empty entry when the current month is missing. The
 * constructor also schedules UpdateStatJob and observes that job's unique work by its simple class
 * name.
 */
package com.kb.apps.earthquakes.model;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import kotlin.collections.CollectionsKt;
import kotlin.collections.ArraysKt;
import earthquake.data.EarthquakeStat;
import com.google.gson.Gson;
import kotlin.jvm.internal.Reflection;
import mappers.StatisticsLiveDataMapper;
import androidx.work.WorkManager;
import androidx.work.WorkInfo;

import com.kb.apps.earthquakes.database.AppDatabase;
import com.kb.apps.earthquakes.model.aggregator.EarthquakeEventStat;
import com.kb.apps.earthquakes.service.UpdateStatJob;

import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Objects;

public final class EarthquakeStatViewModel extends AndroidViewModel {
    /**
     * Filled from findByMagnitude(1).
     */
    private final LiveData<List<EarthquakeEventStat>> earthquakesStat1M;
    /**
     * Filled from findByMagnitude(6).
     */
    private final LiveData<List<EarthquakeEventStat>> earthquakesStat6M;
    /**
     * Text such as "earliest - today" in medium localized dates; it is only set when
     * parseStatistics sees a non-empty array.
     */
    private final MutableLiveData<String> earthquakesStatDuration;
    private final MutableLiveData<Boolean> isLoading;
    private final LiveData<List<WorkInfo>> workInfo;

    public final LiveData<List<EarthquakeEventStat>> getEarthquakesStat6M() {
        return this.earthquakesStat6M;
    }

    public final LiveData<List<EarthquakeEventStat>> getEarthquakesStat1M() {
        return this.earthquakesStat1M;
    }

    public final MutableLiveData<String> getEarthquakesStatDuration() {
        return this.earthquakesStatDuration;
    }

    public EarthquakeStatViewModel(Application application) {
        super(application);
        WorkManager workManager = WorkManager.getInstance(getApplication());
        String simpleName = Reflection.getOrCreateKotlinClass(UpdateStatJob.class).getSimpleName();
        Objects.requireNonNull(simpleName);
        this.workInfo = workManager.getWorkInfosForUniqueWorkLiveData(simpleName);
        this.isLoading = new MutableLiveData<>();
        this.earthquakesStatDuration = new MutableLiveData<>();
        MediatorLiveData<List<EarthquakeEventStat>> stat6M = new MediatorLiveData<>();
        // The mediator forwards each mapped list unchanged.
        stat6M.addSource(Transformations.map(AppDatabase.DatabaseProvider.getInstance(application).earthquakeStatDao().findByMagnitude(6), new StatisticsLiveDataMapper(this)), stat6M::setValue);
        this.earthquakesStat6M = stat6M;
        MediatorLiveData<List<EarthquakeEventStat>> stat1M = new MediatorLiveData<>();
        stat1M.addSource(Transformations.map(AppDatabase.DatabaseProvider.getInstance(application).earthquakeStatDao().findByMagnitude(1), new StatisticsLiveDataMapper(this)), stat1M::setValue);
        this.earthquakesStat1M = stat1M;
        WorkManager statWorkManager = WorkManager.getInstance(getApplication());
        // Scheduling happens each time this view model is created.
        UpdateStatJob.UpdateStatJobScheduler.schedule(statWorkManager);
    }

    /**
     * A null row gives an empty list and leaves the duration text untouched.
     */
    public final List<EarthquakeEventStat> parseStatistics(EarthquakeStat data) {
        List list;
        if (data != null) {
            Object parsed = new Gson().fromJson(data.json, EarthquakeEventStat[].class);
            list = ArraysKt.toList((Object[]) parsed);
            MutableLiveData<String> earthquakesStatDuration = this.earthquakesStatDuration;
            LocalDate[] dates = new LocalDate[2];
            Iterable iterable = (Iterable) list;
            ArrayList parsedDates = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (EarthquakeEventStat stat : (Iterable<EarthquakeEventStat>) iterable) {
                // Dates are parsed as ISO local dates (year-month-day); any other text makes
                // LocalDate.parse throw.
                parsedDates.add(LocalDate.parse(stat.getDate()));
            }
            // Earliest date of the statistics
            Iterator iterator = parsedDates.iterator();
            // An empty JSON array has no dates: no duration is posted, and the current month's empty entry is the list.
            if (!iterator.hasNext()) {
                return CollectionsKt.listOf(new EarthquakeEventStat());
            }
            // A linear scan keeps the smallest date seen.
            Comparable earliest = (Comparable) iterator.next();
            while (iterator.hasNext()) {
                Comparable candidate = (Comparable) iterator.next();
                if (earliest.compareTo(candidate) > 0) {
                    earliest = candidate;
                }
            }
            dates[0] = (LocalDate) earliest;
            // Today's date in the system default time zone.
            dates[1] = LocalDate.now();
            Iterable dateIterable = (Iterable) CollectionsKt.listOf(dates);
            ArrayList formattedDates = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(dateIterable, 10));
            for (LocalDate date : (Iterable<LocalDate>) dateIterable) {
                formattedDates.add(date.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)));
            }
            // Uses setValue, so this must run on the main thread, as LiveData map functions do.
            earthquakesStatDuration.setValue(CollectionsKt.joinToString(formattedDates, " - ", "", "", -1, "...", null));
            boolean hasCurrentMonth = false;
            for (Object stat : iterable) {
                // Compares each entry's year and month with the current ones; entries for January
                // and February, read in March, find no match.
                if (Objects.equals(YearMonth.from(LocalDate.parse(((EarthquakeEventStat) stat).getDate())), YearMonth.now())) {
                    hasCurrentMonth = true;
                    break;
                }
            }
            // Appends an empty entry when the current month has no statistics yet
            if (!hasCurrentMonth) {
                // The entries are copied into a new mutable list, and the empty entry goes at the
                // end.
                ArrayList withCurrentMonth = new ArrayList<>((Collection) list);
                withCurrentMonth.add(new EarthquakeEventStat());
                list = withCurrentMonth;
            }
        } else {
            list = CollectionsKt.emptyList();
        }
        return list;
    }
}
