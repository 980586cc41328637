// Retrofit under its obfuscated name, made from the parts EarthquakeService gathers: hands on to a
// retrofit2.Retrofit with that client, base URL and converters (the library's own built-ins it adds itself).
package sc;

import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.Executor;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class d0_2 {
    public final Retrofit retrofit;
    /** validateEagerly: off, so b is never called. */
    public final boolean g = false;

    public d0_2(fc.x_2 client, fc.t_2 baseUrl, List<?> converterFactories, List<?> callAdapterFactories,
            Executor callbackExecutor) {
        Retrofit.Builder builder = new Retrofit.Builder().client(client.client).baseUrl(baseUrl.url);
        for (Object factory : converterFactories) {
            if (factory instanceof Converter.Factory) builder.addConverterFactory((Converter.Factory) factory);
        }
        if (callbackExecutor != null) builder.callbackExecutor(callbackExecutor);
        retrofit = builder.build();
    }

    /** loadServiceMethod: the real Retrofit loads each method on its first call. */
    public void b(Method method) {
    }
}
