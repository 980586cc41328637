// Stand-in: Firebase Remote Config's value with its source (0 static, 1 default, 2 remote).
package app.configstore;

import app.configapi.ConfigResult;

public final class ConfigValue implements ConfigResult {

    public final String value;
    public final int source;

    public ConfigValue(String value, int source) {
        this.value = value;
        this.source = source;
    }

    @Override
    public String asString() {
        return value;
    }
}
