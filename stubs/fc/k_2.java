// OkHttp's ConnectionSpec under its obfuscated name: e is the TLS spec EarthquakeService allows.
package fc;

public final class k_2 {
    public static final okhttp3.ConnectionSpec e = okhttp3.ConnectionSpec.COMPATIBLE_TLS;
}
