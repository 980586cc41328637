/*
 * Wraps a Crashlytics native component that arrives later through a Deferred. The constructor
 * registers a TaskResultHandler, which stores the delivered component in delegate. Each read
 * method takes a fresh snapshot of delegate and falls back to noOp or false while it is still
 * null. prepareNativeSession never reads delegate. It queues its arguments on the provider
 * instead.
 */
package app.firebase.bridge;

import android.util.Log;

import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent;
import com.google.firebase.crashlytics.internal.NativeSessionFileProvider;
import com.google.firebase.crashlytics.internal.model.StaticSessionData;
import com.google.firebase.inject.Deferred;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Sends calls to the CrashlyticsNativeComponent set by TaskResultHandler. Until that happens, the file provider is
 * the no-op handler and the crash data checks answer false.
 */
public final class DeferredCrashlytics implements CrashlyticsNativeComponent {
    public static final NoOpHandler noOp = new NoOpHandler();

    /**
     * Stays null until TaskResultHandler.handle sets it. The AtomicReference makes that write
     * visible to threads calling the read methods.
     */
    public final AtomicReference<CrashlyticsNativeComponent> delegate =
            new AtomicReference<>(null);
    public final Deferred<CrashlyticsNativeComponent> deferredProvider;

    public DeferredCrashlytics(Deferred<CrashlyticsNativeComponent> deferredProvider) {
        (this.deferredProvider = deferredProvider).whenAvailable(new TaskResultHandler(this));
    }

    @Override
    public final NativeSessionFileProvider getSessionFileProvider(String sessionId) {
        final CrashlyticsNativeComponent handler = this.delegate.get();
        // Reading delegate once into a local means the null check and the call act on the same
        // value, even if handle sets the reference in between.
        return handler == null? noOp: handler.getSessionFileProvider(sessionId);
    }

    @Override
    public final boolean hasCrashDataForCurrentSession() {
        final CrashlyticsNativeComponent handler = this.delegate.get();
        return handler != null && handler.hasCrashDataForCurrentSession();
    }

    @Override
    public final boolean hasCrashDataForSession(String sessionId) {
        final CrashlyticsNativeComponent handler = this.delegate.get();
        return handler != null && handler.hasCrashDataForSession(sessionId);
    }

    @Override
    public final void prepareNativeSession(String sessionId, String message, long timestamp, StaticSessionData details) {
        Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE);
        // Going through whenAvailable rather than delegate means a call made before the component
        // exists is still handed to it later, as a DeferredLogEntry.
        this.deferredProvider.whenAvailable(new DeferredLogEntry(
                sessionId, message, timestamp, details));
    }

    public static final class NoOpHandler implements NativeSessionFileProvider { }
}
