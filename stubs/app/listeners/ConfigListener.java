// Stand-in: Firebase Remote Config's listener told of each active value read (key and its container).
package app.listeners;

import app.configstore.ConfigContainer;

public interface ConfigListener {
    void onUpdate(String key, ConfigContainer container);
}
