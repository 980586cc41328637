/*
 * Helpers shared by the database tests. onWorker hands a call to one background thread and waits
 * for it, and storeEvent writes an event through the app's DAO that way. await keeps a LiveData
 * observed while idling the main looper until it holds a value.
 */
package database;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.kb.apps.earthquakes.database.AppDatabase;

import earthquake.data.Earthquake;
import earthquake.data.EarthquakeDao;

import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.robolectric.RuntimeEnvironment;

/** Room refuses the main thread (the test's): DAO calls run on a worker, LiveData is awaited. */
public final class DbTestSupport {
    /**
     * One thread serves every test in the run, so DAO calls from different helpers run in the
     * order they are submitted.
     */
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();

    /**
     * Blocks the caller until the call finishes; an exception thrown inside arrives wrapped in
     * ExecutionException.
     */
    public static <T> T onWorker(Callable<T> call) throws Exception {
        return WORKER.submit(call).get();
    }

    /** Stores an event in the app's database, created and updated minutesAgo; returns its row id. */
    public static long storeEvent(long originId, long minutesAgo, double latitude, double longitude, double depth,
            double magnitude) throws Exception {
        EarthquakeDao dao = AppDatabase.DatabaseProvider.getInstance(RuntimeEnvironment.getApplication()).earthquakeDao();
        OffsetDateTime time = OffsetDateTime.now(ZoneOffset.UTC).minusMinutes(minutesAgo);
        return onWorker(() -> dao.insert(new Earthquake(0, 1, "https://127.0.0.1/event?id=" + originId, originId,
                time, time, 0, latitude, longitude, depth, magnitude, "mb", 0, 0, 0, "", "near Tokyo", 0, 0)));
    }

    /**
     * The LiveData needs an observer to become active and load. The first non-null value is
     * returned, or null after 500 rounds of 10 ms, about five seconds.
     */
    public static <T> T await(LiveData<T> data) throws InterruptedException {
        Observer<T> observer = value -> { };
        data.observeForever(observer);
        try {
            for (int i = 0; i < 500 && data.getValue() == null; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            return data.getValue();
        } finally {
            data.removeObserver(observer);
        }
    }
}
