package earthquake.data;

import androidx.lifecycle.LiveData;
import androidx.sqlite.db.SimpleSQLiteQuery;

import com.kb.apps.earthquakes.model.FilterSettings;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.List;

/**
 * Access to the earthquakes table; EarthquakeDaoImpl is its Room implementation.
 */
public interface EarthquakeDao {
    void deleteBefore(OffsetDateTime cutoffTime);

    void deleteSince(OffsetDateTime since);

    ArrayList<Earthquake> getPage(int offset);

    void markAllObserved();

    int count();

    SimpleSQLiteQuery buildFilterQuery(FilterSettings criteria, boolean removeGuess, boolean sortById);

    OffsetDateTime getLatestUpdate();

    LiveData observeFiltered(SimpleSQLiteQuery query);

    LiveData observeById(long id);

    LiveData observeByOriginId(long originId);

    long insert(Earthquake earthquake);

    List insertAll(List earthquakes);

    void updateAll(List earthquakes);

    /**
     * Removes the events dated now or later, which no real event can be.
     */
    default void cleanup() {
        deleteSince(OffsetDateTime.now());
    }
}
