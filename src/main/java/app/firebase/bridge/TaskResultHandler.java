package app.firebase.bridge;

import android.util.Log;

import app.firebase.bridge.a_2;

import c9.l0_2;
import c9.m0_2;
import c9.o0_2;

import j6.d0_2;
import j6.k_2;
import j6.l_2;
import j6.m_2;
import j6.o_2;

import org.json.JSONArray;
import org.json.JSONException;

// Shared callback: the type of target depends on which of the interfaces this instance serves.
public final class TaskResultHandler implements w8.a_2.a_3,
    k_2, j6.c_2, a6.a_2.e_2, a6.a_2.g_2
{
    /**
     * Which interface calls this instance decides what target must be: a DeferredCrashlytics for
     * b, a String for then(Object), and an f9.b_2 for then(l_2). A mismatch throws
     * ClassCastException.
     */
    public final Object target;
    public TaskResultHandler(Object target) {
        this.target = target;
    }

    @Override
    public final void b(w8.b_2 provider) {
        DeferredCrashlytics owner = (DeferredCrashlytics) target;
        a_2 deferred = (a_2) provider.get();
        Log.isLoggable("FirebaseCrashlytics", Log.DEBUG);
        // Once this is set, DeferredCrashlytics stops answering with its defaults and forwards
        // calls to the delivered instance.
        owner.delegate.set(deferred);
    }

    @Override
    public final l_2 then(Object value) {
        final String topic = (String) target;
        o0_2 client = (o0_2) value;
        l0_2 operation = new l0_2("U", topic);
        m0_2 store = client.h;
        // The operation is recorded in the store under the store's own lock before the client
        // receives it.
        synchronized (store) {
            store.b.a(operation.c);
        }
        m_2 completion = new m_2<>();
        client.a(operation, completion);
        d0_2 result = completion.a;
        client.g();
        return result;
    }

    @Override
    public final Object then(l_2 task) {
        final f9.b_2 manager = (f9.b_2) target;
        // If o() is false, nothing is changed and false is returned.
        if (task.o()) {
            final g9.d_2 cache = manager.d;
            synchronized (cache) {
                // c is reset while holding the cache lock, before b.a() runs.
                cache.c = o_2.e(null);
            }
            cache.b.a();

            if (task.k() != null) {
                final JSONArray abtExperiments = ((g9.e_2) task.k()).d;

                if (manager.b != null) {
                    try {
                        manager.b.b(
                                f9.b_2.c(abtExperiments));
                    } catch (JSONException ex) {
                        // A parse failure is only logged. A t7.a_2 is dropped. In both cases true
                        // is still returned.
                        Log.e("FirebaseRemoteConfig", "Could not parse ABT experiments from the JSON response.", ex);
                    } catch (t7.a_2 ex) {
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
