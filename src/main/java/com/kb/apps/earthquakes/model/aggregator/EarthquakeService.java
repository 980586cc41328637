package com.kb.apps.earthquakes.model.aggregator;

import com.google.gson.Gson;
import com.kb.apps.earthquakes.Application;

import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;

import okhttp3.Cache;
import okhttp3.ConnectionSpec;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface EarthquakeService {
    /**
     * Callers reach the builder through EarthquakeService.Factory; the static create method does
     * the work.
     */
    public static final ServiceFactory Factory = ServiceFactory.INSTANCE;

    @GET("/earthquakes")
    Object fetchEarthquakes(@Query("timestamp") long timestamp, Continuation<? super Response<List<EarthquakeEvent>>> continuation);

    @GET("/earthquakes-stat")
    Object fetchEarthquakeStats(Continuation<? super Response<Map<String, List<EarthquakeEventStat>>>> continuation);

    public static final class ServiceFactory {
        private static final String baseUrl = "https://api.example/";
        static final ServiceFactory INSTANCE = new ServiceFactory();

        public EarthquakeService create() {
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            // The lazy value is computed on first access. It must be an okhttp3.Cache, or the cast throws
            // ClassCastException.
            clientBuilder.cache((Cache) Application.httpCacheLazy.getValue());
            clientBuilder.connectionSpecs(CollectionsKt.listOf(ConnectionSpec.COMPATIBLE_TLS));
            OkHttpClient client = clientBuilder.build();
            Gson jsonMapper = new Gson();
            // The base URL must end in "/"; Retrofit rejects any other before a service is made.
            HttpUrl httpUrl = HttpUrl.get(System.getProperty("earthquakes.base.url", baseUrl));
            Retrofit retrofit = new Retrofit.Builder()
                    .client(client)
                    .baseUrl(httpUrl)
                    .addConverterFactory(GsonConverterFactory.create(jsonMapper))
                    .build();
            // The proxy implements only EarthquakeService; Retrofit rejects generic service interfaces.
            return retrofit.create(EarthquakeService.class);
        }
    }
}
