// Stand-in: Firebase Remote Config's value store under the names the code reads (active and default values,
// the listeners told of each active value read, and the executor they run on).
package app.configstore;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import app.listeners.ConfigListener;

public final class ConfigStore {

    public ConfigContainer activeConfigs;
    public ConfigContainer defaultConfigs;
    public final HashSet<ConfigListener> listeners = new HashSet<>();
    public final Executor executor = Executors.newSingleThreadExecutor();

    public static Set<String> getKeys(ConfigContainer container) {
        Set<String> keys = new HashSet<>();
        if (container != null) {
            Iterator<String> iterator = container.configs.keys();
            while (iterator.hasNext()) {
                keys.add(iterator.next());
            }
        }
        return keys;
    }

    public static ConfigContainer getContainer(ConfigContainer container) {
        return container;
    }
}
