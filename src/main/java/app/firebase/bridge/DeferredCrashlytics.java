package app.firebase.bridge;

import android.util.Log;

import app.firebase.bridge.a_2;
import app.firebase.bridge.f_2;

import com.google.firebase.inject.Deferred;

import g8.c0_2;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Sends calls to the a_2 set by TaskResultHandler. Until that happens, a, b and c return the no-op
 * handler or false.
 */
public final class DeferredCrashlytics implements a_2 {
    public static final NoOpHandler noOp = new NoOpHandler();

    public final AtomicReference<a_2> delegate =
            new AtomicReference<>(null);
    public final Deferred<a_2> deferredProvider;

    public DeferredCrashlytics(Deferred<a_2> deferredProvider) {
        (this.deferredProvider = deferredProvider).whenAvailable(new TaskResultHandler(this));
    }

    @Override
    public final f_2 a(String sessionId) {
        final a_2 handler = this.delegate.get();
        // Before the delegate exists, every session gets the same shared noOp.
        return handler == null? noOp: handler.a(sessionId);
    }

    @Override
    public final boolean b() {
        final a_2 handler = this.delegate.get();
        return handler != null && handler.b();
    }

    @Override
    public final boolean c(String sessionId) {
        final a_2 handler = this.delegate.get();
        return handler != null && handler.c(sessionId);
    }

    @Override
    public final void d(String sessionId, String message, long timestamp, c0_2 details) {
        Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE);
        this.deferredProvider.whenAvailable(new DeferredLogEntry(
                sessionId, message, timestamp, details));
    }

    public static final class NoOpHandler implements f_2 { }
}
