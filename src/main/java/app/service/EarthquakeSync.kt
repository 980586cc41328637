/*
 * Fetches earthquake events and statistics from a remote service into the local database. process
 * limits fetches to one per five minutes, requests only events newer than the latest stored
 * update, and passes a successful response to storeRecords, which purges old records, inserts the
 * new ones and recomputes distances when a location is known. processStat replaces the statistics
 * table. Errors in both fetch paths are logged, not thrown.
 */
package app.service

import android.content.Context
import android.net.TrafficStats
import androidx.preference.PreferenceManager
import app.flatbuffer.AppUtils
import app.location2.LocationViewModel
import logging.Logger
import retrofit2.Response
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.kb.apps.earthquakes.R
import com.kb.apps.earthquakes.database.AppDatabase
import com.kb.apps.earthquakes.model.aggregator.EarthquakeEvent
import com.kb.apps.earthquakes.model.aggregator.EarthquakeService
import earthquake.data.EarthquakeStat
import java.time.OffsetDateTime
import java.util.Random

object EarthquakeSync {

    fun storeRecords(
        context: Context,
        response: Response<List<EarthquakeEvent>>
    ) {
        val settings = context.getSharedPreferences(
            context.packageName + "_preferences",
            Context.MODE_PRIVATE
        )
        // The history setting is a string of days; a non-numeric value throws here, and process
        // catches and logs it.
        val history = settings.getString(
            "history_duration",
            context.getString(R.string.history_duration_default)
        )?.toLong() ?: 7
        // Old records are purged before the body is checked, so a response with no body still
        // trims the table.
        AppDatabase.DatabaseProvider.getInstance(context)
            .earthquakeDao()
            .deleteBefore(OffsetDateTime.now().minusDays(history))
        val data = response.body()
        if (data == null) {
            Logger.warn("response from remote source is empty, skip update database")
            return
        }
        Logger.info("process %d records", data.size)
        // Events are inserted in reverse order, 50 per batch; events without a magnitude are
        // dropped, so a batch may insert fewer than 50 rows, or none.
        for (batch in data.asReversed().chunked(50)) {
            val records = AppDatabase.DatabaseProvider.getInstance(context)
                .earthquakeDao()
                .insertAll(batch.filter { it.mag != null }
                    .map { it.toEarthquakeRecord() })
            Logger.info("insert records $records")
        }
        val lastKnownLocation = LocationViewModel.RecentLocation.getRecentLocation(context)
        // Distances are refreshed only when a recent location exists; otherwise the distance
        // column is left untouched.
        if (lastKnownLocation != null) {
            val currentLocation = LatLng(lastKnownLocation.latitude, lastKnownLocation.longitude)
            updateDistances(context, currentLocation)
        }
    }

    fun updateDistances(context: Context, currentLocation: LatLng) {
        Logger.debug("update distance for current location ($currentLocation)")
        val dao = AppDatabase.DatabaseProvider.getInstance(context).earthquakeDao()
        val total = dao.count()
        // Offsets advance by 50 up to the row count read once before the loop: with 120 rows
        // getPage receives 0, 50 and 100.
        for (i in 0 until total step 50) {
            Logger.debug("update distance for records from $i to ${i + 50}")
            val records = dao
                .getPage(i)
                .map {
                    it.distance = AppUtils.haversineDistance(
                        currentLocation,
                        LatLng(it.latitude, it.longitude)
                    )
                    it
                }.toList()

            dao.updateAll(
                records
            )
        }
    }

    suspend fun process(context: Context) {
        Logger.info("starting fetch service")

        val preferences = context.getSharedPreferences(
            context.packageName + "_preferences",
            Context.MODE_PRIVATE
        )

        val lastUpdateTimestamp = preferences.getLong("lastUpdateTimestamp", 0)
        // 1000 * 60 * 5 is 300000 ms, so a call two minutes after the last successful update
        // returns here; with no saved timestamp the default 0 lets the first call through.
        if ((System.currentTimeMillis() - lastUpdateTimestamp) < (1000 * 60 * 5)) {
            Logger.info("skip processing update, wait for update threshold")
            return
        }

        try {
            TrafficStats.setThreadStatsTag(Random().nextInt())
            Logger.debug("traffic tag %s", TrafficStats.getThreadStatsTag())

            Logger.info("get latest timestamp from database")

            val timestamp = AppDatabase.DatabaseProvider.getInstance(context)
                .earthquakeDao()
                .getLatestUpdate()

            Logger.info("get update from remote source from $timestamp")

            // With an empty database the latest update is null and 0 is sent, requesting events
            // from the epoch onward.
            val response = EarthquakeService.Factory
                .create()
                .fetchEarthquakes(
                    timestamp?.toEpochSecond() ?: 0L
                )

            // A failed status returns before the timestamp is saved at the end of the try, so the
            // next call is not throttled; the same holds when storage throws.
            if (response.code() !in 200..299) {
                Logger.error("update from remote source failed - ${response.message()}")
                return
            }

            Logger.info("processing response from remote source")
            storeRecords(context, response)

            context.getSharedPreferences(
                context.packageName + "_preferences",
                Context.MODE_PRIVATE
            )
                .edit().putLong(
                    "lastUpdateTimestamp",
                    System.currentTimeMillis()
                ).apply()
        } catch (e: Exception) {
            Logger.error("error during database refresh - ${e.message}", e)
        }
    }

    suspend fun processStat(context: Context) {
        Logger.info("starting fetch-stat service")
        try {
            TrafficStats.setThreadStatsTag(Random().nextInt())
            Logger.debug("traffic tag %s", TrafficStats.getThreadStatsTag())

            val gson = Gson()
            val response = EarthquakeService.Factory
                .create()
                .fetchEarthquakeStats()

            if (response.code() !in 200..299) {
                Logger.error("update from remote source failed - ${response.message()}")
                return
            }

            // Stats are deleted before the body is read; a null body leaves the table empty, and
            // an exception in the loop keeps only the rows inserted so far.
            AppDatabase
                .DatabaseProvider.getInstance(context)
                .earthquakeStatDao()
                .deleteAll()

            // Each key must parse as an Int; the value is stored as its Gson JSON text.
            response.body()?.forEach { (key, value) ->
                Logger.info("process stats for $key - $value")
                AppDatabase
                    .DatabaseProvider.getInstance(context)
                    .earthquakeStatDao()
                    .insert(EarthquakeStat(key.toInt(), gson.toJson(value)))
            }
        } catch (e: Exception) {
            Logger.error("error during stat update - ${e.message}", e)
        }
    }
}
