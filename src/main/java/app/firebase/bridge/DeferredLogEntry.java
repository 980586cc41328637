/*
 * Holds the arguments of one prepareNativeSession call. DeferredCrashlytics passes an instance to
 * Deferred.whenAvailable, and handle then forwards the four stored values unchanged to the
 * component the provider returns.
 */
package app.firebase.bridge;

import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent;
import com.google.firebase.crashlytics.internal.model.StaticSessionData;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

/**
 * Holds one prepareNativeSession call's arguments so they can be replayed on the instance the provider delivers.
 */
public final class DeferredLogEntry implements Deferred.DeferredHandler {
    public final String sessionId, message;
    public final long timestamp;
    public final StaticSessionData details;

    public DeferredLogEntry(String sessionId, String message, long timestamp, StaticSessionData details) {
            this.sessionId = sessionId;
            this.message = message;
            this.timestamp = timestamp;
            this.details = details;
        }

        /**
         * The provider's value is cast to CrashlyticsNativeComponent, so any other type throws
         * ClassCastException here.
         */
        @Override
        public final void handle(Provider provider) {
            ((CrashlyticsNativeComponent) provider.get()).prepareNativeSession(sessionId, message, timestamp, details);
        }
    }
