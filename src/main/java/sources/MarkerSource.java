/*
 * Serves as the map's switchMap function: each FilterSettings value yields a new LiveData query
 * from the app database's EarthquakeDao.
 */
package sources;

import android.app.Application;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import java.util.List;

import com.kb.apps.earthquakes.database.AppDatabase;
import com.kb.apps.earthquakes.model.FilterSettings;

import earthquake.data.Earthquake;
import earthquake.data.EarthquakeDao;

/**
 * The map's query for a filter: the same events as the list, in id order.
 */
public final class MarkerSource implements Function<FilterSettings, LiveData<List<Earthquake>>> {
    public final Application application;

    public MarkerSource(Application application) {
        this.application = application;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final LiveData<List<Earthquake>> apply(FilterSettings filterSettings) {
        // Returning null makes switchMap drop its current source, so the map receives no further
        // lists until a non-null filter arrives.
        if (filterSettings == null)
            return null;
        EarthquakeDao dao = AppDatabase.DatabaseProvider.getInstance(application).earthquakeDao();
        // Passes removeGuess false and sortById true to buildFilterQuery, then observes the
        // resulting query.
        return dao.observeFiltered(dao.buildFilterQuery(filterSettings, false, true));
    }
}
