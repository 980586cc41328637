// Gson under its obfuscated name (b is fromJson); hands on to com.google.gson.Gson.
package i9;

import com.google.gson.Gson;

public final class i_2 {
    public final Gson gson = new Gson();

    public <T> T b(Class<T> type, String json) {
        return gson.fromJson(json, type);
    }
}
