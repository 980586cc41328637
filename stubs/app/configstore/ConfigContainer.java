// Stand-in: Firebase Remote Config's container of key-to-value configs (a JSON object).
package app.configstore;

import org.json.JSONObject;

public final class ConfigContainer {

    public final JSONObject configs;

    public ConfigContainer(JSONObject configs) {
        this.configs = configs;
    }
}
