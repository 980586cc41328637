package json;

import android.util.JsonReader;

import java.io.IOException;

// Stand-in: the crash report's JSON parsing under its other name: a Decoder parses one object; parse reads one
// JSON value (see JsonDecoder).
public final class JsonParser {
    public interface Decoder {
        Object parseJson(JsonReader reader) throws IOException;
    }

    public static Object parse(JsonReader reader) throws IOException {
        return JsonDecoder.decode(reader);
    }
}
