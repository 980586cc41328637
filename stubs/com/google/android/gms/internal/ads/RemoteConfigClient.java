// Stand-in for Firebase Remote Config (not served here), under the name the code calls. It keeps the values
// that a run or test sets (store.defaultConfigs, fetchedConfigs) and answers the fetch with them.
package com.google.android.gms.internal.ads;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import app.configstore.ConfigContainer;
import app.configstore.ConfigStore;

public final class RemoteConfigClient {

    private static RemoteConfigClient instance;

    public final ConfigStore store = new ConfigStore();

    /** The values the next fetch answers with; while none are set, the fetch fails. */
    public ConfigContainer fetchedConfigs;

    public static synchronized RemoteConfigClient getInstance() {
        if (instance == null) {
            instance = new RemoteConfigClient();
        }
        return instance;
    }

    /** No host to set up: the values are the ones kept here. */
    public void initialize() {
    }

    /** Fetch and activate: the fetched values become the active ones. */
    public Task<Boolean> refresh() {
        if (fetchedConfigs == null) {
            return Tasks.forException(new IllegalStateException("no remote config values to fetch"));
        }
        store.activeConfigs = fetchedConfigs;
        return Tasks.forResult(Boolean.TRUE);
    }
}
