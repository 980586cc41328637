package com.kb.apps.earthquakes.model.aggregator

import com.google.gson.Gson
import com.kb.apps.earthquakes.Application
import okhttp3.Cache
import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

interface EarthquakeService {

    @GET("/earthquakes")
    suspend fun fetchEarthquakes(@Query("timestamp") timestamp: Long): Response<List<EarthquakeEvent>>

    @GET("/earthquakes-stat")
    suspend fun fetchEarthquakeStats(): Response<Map<String, List<EarthquakeEventStat>>>

    companion object Factory {
        // The system property earthquakes.base.url points runs and tests at the stand-in server.
        private const val baseUrl = "https://api.example/"

        fun create(): EarthquakeService {
            // The lazy value is computed on first access. It must be an okhttp3.Cache, or the cast
            // throws ClassCastException.
            val client = OkHttpClient.Builder()
                .cache(Application.cacheDirLazy.value as Cache)
                .connectionSpecs(listOf(ConnectionSpec.COMPATIBLE_TLS))
                .build()
            return Retrofit.Builder()
                .client(client)
                .baseUrl(System.getProperty("earthquakes.base.url", baseUrl))
                .addConverterFactory(GsonConverterFactory.create(Gson()))
                .build()
                .create(EarthquakeService::class.java)
        }
    }
}
