package app.firebase.bridge;

import app.firebase.bridge.a_2;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import g8.c0_2;

/**
 * Holds one d call's arguments so they can be replayed on the instance the provider delivers.
 */
public final class DeferredLogEntry implements Deferred.DeferredHandler {
    public final String sessionId, message;
    public final long timestamp;
    public final c0_2 details;

    public DeferredLogEntry(String sessionId, String message, long timestamp, c0_2 details) {
            this.sessionId = sessionId;
            this.message = message;
            this.timestamp = timestamp;
            this.details = details;
        }

        @Override
        public final void handle(Provider provider) {
            ((a_2) provider.get()).d(sessionId, message, timestamp, details);
        }
    }
