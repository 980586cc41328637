package app.firebase.bridge;

import android.util.Log;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.abt.AbtException;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import org.json.JSONArray;
import org.json.JSONException;

import topics.TopicOperation;
import topics.TopicStore;
import topics.TopicSyncer;

// Shared callback: the type of target depends on which of the interfaces this instance serves.
public final class TaskResultHandler implements Deferred.DeferredHandler,
    SuccessContinuation, Continuation, a6.a_2.e_2, a6.a_2.g_2
{
    /**
     * Which interface calls this instance decides what target must be: a DeferredCrashlytics for
     * handle, a String for then(Object), and an f9.b_2 for then(Task). A mismatch throws
     * ClassCastException.
     */
    public final Object target;
    public TaskResultHandler(Object target) {
        this.target = target;
    }

    @Override
    public final void handle(Provider provider) {
        DeferredCrashlytics owner = (DeferredCrashlytics) target;
        CrashlyticsNativeComponent component = (CrashlyticsNativeComponent) provider.get();
        Log.isLoggable("FirebaseCrashlytics", Log.DEBUG);
        // Once this is set, DeferredCrashlytics stops answering with its defaults and forwards
        // calls to the delivered instance.
        owner.delegate.set(component);
    }

    @Override
    public final Task then(Object value) {
        final String topic = (String) target;
        TopicSyncer client = (TopicSyncer) value;
        TopicOperation operation = new TopicOperation("U", topic);
        TopicStore store = client.store;
        // The operation is recorded in the store under the store's own lock before the client
        // receives it.
        synchronized (store) {
            store.queue.add(operation.serialized);
        }
        TaskCompletionSource completion = new TaskCompletionSource<>();
        client.enqueue(operation, completion);
        Task result = completion.getTask();
        client.startSyncIfNecessary();
        return result;
    }

    @Override
    public final Object then(Task task) {
        final f9.b_2 remoteConfig = (f9.b_2) target;
        // If the task failed, nothing is changed and false is returned.
        if (task.isSuccessful()) {
            final g9.d_2 cache = remoteConfig.d;
            synchronized (cache) {
                // c is reset while holding the cache lock, before b.a() runs.
                cache.c = Tasks.forResult(null);
            }
            cache.b.a();

            if (task.getResult() != null) {
                final JSONArray abtExperiments = ((g9.e_2) task.getResult()).d;

                if (remoteConfig.b != null) {
                    try {
                        remoteConfig.b.b(
                                f9.b_2.c(abtExperiments));
                    } catch (JSONException ex) {
                        // A parse failure is only logged. An AbtException is dropped. In both cases true
                        // is still returned.
                        Log.e("FirebaseRemoteConfig", "Could not parse ABT experiments from the JSON response.", ex);
                    } catch (AbtException ex) {
                        // ignored
                    }
                }
            } else {
                // A null result is only logged and still counts as success.
                Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.");
            }
            return true;
        }
        return false;
    }

    @Override
    public final void a(c6.f_2 mapObject) {
        // nothing to do for this event
    }
}
