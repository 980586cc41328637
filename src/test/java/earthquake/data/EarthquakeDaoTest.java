/*
 * Checks the earthquake DAO against the app's Room database. Five events around one fixed instant
 * are inserted. The query built from default FilterSettings is run for each sort field, then with
 * the distance limit applied and with it ignored. Last come the latest update, a time-based delete
 * and a statistics round trip.
 */
package earthquake.data;

import static database.DbTestSupport.await;
import static database.DbTestSupport.onWorker;
import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.kb.apps.earthquakes.database.AppDatabase;
import com.kb.apps.earthquakes.model.FilterSettings;

import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EarthquakeDaoTest {
    private static final OffsetDateTime NOW = OffsetDateTime.now(ZoneOffset.UTC).withNano(0);

    /**
     * Every event sits at latitude 10, longitude 20. Its distance is given directly, in metres
     * like the filter's limit, and both its times lie hoursAgo before NOW.
     */
    private static Earthquake event(long originId, double magnitude, double depth, double distance, long hoursAgo) {
        OffsetDateTime time = NOW.minusHours(hoursAgo);
        return new Earthquake(0, 1, "https://127.0.0.1/" + originId, originId, time, time, 0, 10.0, 20.0,
                depth, magnitude, "mb", 0, 0, 0, "", "place " + originId, 0, distance);
    }

    private static List<Long> originIds(Object rows) {
        List<Long> ids = new ArrayList<>();
        for (Object row : (List<?>) rows)
            ids.add(((Earthquake) row).originId);
        return ids;
    }

    @Test
    public void filterQueryGivesTheMatchingEventsInEachSortOrder() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        EarthquakeDao dao = AppDatabase.DatabaseProvider.getInstance(app).earthquakeDao();
        onWorker(() -> dao.insertAll(Arrays.asList(
                event(1, 5.0, 20, 200_000, 1), event(2, 6.5, 5, 300_000, 2), event(3, 4.5, 10, 100_000, 3),
                event(4, 3.0, 10, 100_000, 1),     // below the default magnitude limit (4.0)
                event(5, 5.5, 10, 100_000, 240)))); // older than the default week

        FilterSettings filter = new FilterSettings(app);
        // The rows are indexed by SortField ordinal and follow from the values above: newest
        // first, highest magnitude first, nearest first and shallowest first.
        long[][] expected = {{1, 2, 3}, {2, 1, 3}, {3, 1, 2}, {2, 3, 1}}; // TIME, MAGNITUDE, DISTANCE, DEPTH
        for (SortField sort : SortField.values()) {
            filter.setSortingType(sort);
            List<Long> ids = originIds(await(dao.observeFiltered(dao.buildFilterQuery(filter, false, false))));
            assertEquals(sort.name(), Arrays.asList(expected[sort.ordinal()][0], expected[sort.ordinal()][1],
                    expected[sort.ordinal()][2]), ids);
        }

        // Distance limit 250 km (position 0) drops event 2, unless the distance is ignored.
        filter.setDistanceFromPreference(app, 0);
        filter.setSortingType(SortField.TIME);
        assertEquals(Arrays.asList(1L, 3L), originIds(await(dao.observeFiltered(dao.buildFilterQuery(filter, false, false)))));
        assertEquals(Arrays.asList(1L, 2L, 3L), originIds(await(dao.observeFiltered(dao.buildFilterQuery(filter, true, false)))));

        // Events 1 and 4 are the newest, one hour old, so the latest update is NOW minus one hour.
        assertEquals(NOW.minusHours(1).toEpochSecond(), onWorker(dao::getLatestUpdate).toEpochSecond());

        // This removes events 3 and 5. Event 2, exactly two hours old, stays, so the cutoff is
        // strictly before the given time.
        onWorker(() -> { dao.deleteBefore(NOW.minusHours(2)); return null; });
        assertEquals(3, (int) onWorker(dao::count)); // events 1, 2 and 4 stay
    }

    @Test
    public void statisticsRowRoundTrips() throws Exception {
        EarthquakeStatDao dao = AppDatabase.DatabaseProvider.getInstance(RuntimeEnvironment.getApplication()).earthquakeStatDao();
        EarthquakeStat stat = new EarthquakeStat(6, "[{\"count\":3,\"date\":\"2024-01-01\"}]");
        onWorker(() -> { dao.insert(stat); return null; });
        // The row read back by magnitude must equal the inserted one under EarthquakeStat's
        // equals.
        assertEquals(stat, await(dao.findByMagnitude(6)));
    }
}
