package app.callback;

import subscription.Subscription;

import java.util.concurrent.Executor;

/**
 * Registers a ResultCallback to run on an Executor, and unregisters by Subscription.
 */
public interface ListenerRegistrar {
    void register(Executor executor, ResultCallback callback);

    void unregister(Subscription subscription);
}
