package host;

import android.app.Application;
import android.content.ContentProvider;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;
import androidx.startup.AppInitializer;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkQuery;
import androidx.work.impl.WorkManagerImpl;

import java.lang.reflect.Field;

import org.junit.rules.TestRule;
import org.junit.runners.model.Statement;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * What a device does for the installed app and Robolectric leaves out: the app's process carries its package
 * name, the manifest's content providers are installed (androidx.startup's provider initialises WorkManager), and
 * the network is up and validated. Each call is a fresh process, so WorkManager's process-wide instance goes, and
 * so does lifecycle's shared AndroidViewModelFactory (which would keep an earlier test's Application).
 */
public final class Device {

    public static void start(Application app) throws Exception {
        app.getApplicationInfo().processName = app.getPackageName();
        for (String name : new String[]{"sDefaultInstance", "sDelegatedInstance"}) {
            Field field = WorkManagerImpl.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
        Field startup = AppInitializer.class.getDeclaredField("sInstance"); // so the providers initialise again
        startup.setAccessible(true);
        startup.set(null, null);
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        factory.set(null, null);
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        ShadowNetworkCapabilities shadowCapabilities = Shadow.extract(capabilities);
        shadowCapabilities.addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowCapabilities.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowCapabilities.addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        ((ShadowConnectivityManager) Shadow.extract(connectivity))
                .setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS);
        for (ProviderInfo provider : info.providers == null ? new ProviderInfo[0] : info.providers) {
            @SuppressWarnings("unchecked")
            Class<ContentProvider> type = (Class<ContentProvider>) Class.forName(provider.name);
            Robolectric.setupContentProvider(type, provider.authority);
        }
    }

    /** Each test on a fresh device (start), and what its screens started settled before the next test's set-up. */
    public static TestRule perTest() {
        return (test, description) -> new Statement() {
            @Override
            public void evaluate() throws Throwable {
                Application app = RuntimeEnvironment.getApplication();
                start(app);
                try {
                    test.evaluate();
                } finally {
                    settle(app, 20000);
                }
            }
        };
    }

    /** Runs the main looper until no work is enqueued or running (for at most the given time), then until it is quiet. */
    public static void settle(Application app, long millis) throws Exception {
        WorkQuery pending = WorkQuery.fromStates(WorkInfo.State.ENQUEUED, WorkInfo.State.RUNNING);
        long end = System.currentTimeMillis() + millis;
        do {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (WorkManager.getInstance(app).getWorkInfos(pending).get().isEmpty()) break;
            Thread.sleep(50);
        } while (System.currentTimeMillis() < end);
        // its results reach the screen through other threads (Room's invalidation, the view models' coroutines)
        // that post to the main looper: run it until it has had nothing to do for a second
        for (int quiet = 0; quiet < 20 && System.currentTimeMillis() < end + 5000; ) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            quiet = Shadows.shadowOf(Looper.getMainLooper()).isIdle() ? quiet + 1 : 0;
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }
}
