// OkHttp's OkHttpClient and its Builder under the obfuscated names EarthquakeService uses (c connection specs,
// i cache); hands on to okhttp3.OkHttpClient.
package fc;

import java.util.List;

public final class x_2 {
    public final okhttp3.OkHttpClient client;

    public x_2(b_2 builder) {
        okhttp3.OkHttpClient.Builder real = new okhttp3.OkHttpClient.Builder();
        if (builder.c != null) real.connectionSpecs(builder.c);
        client = real.cache(builder.i).build();
    }

    public static final class b_2 {
        public List<okhttp3.ConnectionSpec> c;
        public okhttp3.Cache i;
    }
}
