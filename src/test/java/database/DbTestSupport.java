package database;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Room refuses the main thread (the test's): DAO calls run on a worker, LiveData is awaited. */
public final class DbTestSupport {
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();

    public static <T> T onWorker(Callable<T> call) throws Exception {
        return WORKER.submit(call).get();
    }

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
