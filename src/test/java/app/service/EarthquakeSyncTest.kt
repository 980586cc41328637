package app.service

import android.app.Application
import android.app.NotificationManager
import androidx.lifecycle.LiveData
import androidx.preference.PreferenceManager
import app.location2.LocationPrefs
import com.google.android.gms.maps.model.LatLng
import com.kb.apps.earthquakes.database.AppDatabase
import earthquake.data.Earthquake
import earthquake.data.EarthquakeStat
import host.Device
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.EarthquakeServer
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter.ISO_LOCAL_DATE_TIME

/** The earthquake sync (J2) and the statistics sync (J8) against the stand-in server on 127.0.0.1. */
@RunWith(RobolectricTestRunner::class)
class EarthquakeSyncTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val now = LocalDateTime.now(ZoneOffset.UTC).withNano(0)
    private lateinit var server: EarthquakeServer

    @Before
    fun startServer() {
        // each test is a fresh process: no database handle of an earlier one
        AppDatabase.instance = null
        server = EarthquakeServer(0).useFromThisProcess()
    }

    @After
    fun stopServer() = server.stop()

    private fun event(id: Int, updated: LocalDateTime, place: String = "place $id", mag: Double = 5.0, lat: Double = 10.0): String {
        val time = updated.format(ISO_LOCAL_DATE_TIME) // always with seconds, as the server sends them (toString drops ":00")
        return """{"id":"$id","latitude":$lat,"longitude":20.0,"altitude":-12.5,"mag":$mag,"place":"$place",""" +
            """"originTime":"$time","updateAt":"$time"}"""
    }

    private fun serve(vararg events: String) = server.add(events.joinToString(",", "[", "]"))

    /** A sync as UpdateJob runs it; the 5-minute pause between syncs is lifted first. */
    private fun sync() {
        PreferenceManager.getDefaultSharedPreferences(app).edit().remove("lastUpdateTimestamp").commit()
        runBlocking(Dispatchers.IO) { EarthquakeSync.process(app) }
    }

    /** The stored events by their server id (Room refuses the main thread). */
    private fun stored(): Map<Long, Earthquake> = runBlocking(Dispatchers.IO) {
        AppDatabase.DatabaseProvider.getInstance(app).earthquakeDao().getPage(0).associateBy { it.originId }
    }

    private fun <T> value(data: LiveData<T>): T {
        var result: T? = null
        data.observeForever { result = it }
        repeat(200) {
            if (result == null) {
                Thread.sleep(20)
                org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
            }
        }
        return result!!
    }

    @Test
    fun updateJobFillsTheDatabaseFromTheServer() {
        serve(event(1, now.minusHours(3)), event(2, now.minusHours(1), mag = 6.1))
        Device.start(app)
        ServiceScheduler.start(app)
        Device.settle(app, 20000)
        // the channel the push alerts are posted to
        assertTrue(app.getSystemService(NotificationManager::class.java)!!.getNotificationChannel(ServiceScheduler.CHANNEL_ID) != null)
        assertEquals(setOf(1L, 2L), stored().keys)
        assertEquals(6.1, stored().getValue(2).magnitude, 0.0)
        assertEquals(12.5, stored().getValue(2).depth, 0.0)
    }

    @Test
    fun aSecondSyncAsksOnlyForNewerEvents() {
        serve(event(1, now.minusHours(3)))
        sync()
        // event 1 changes on the server without a newer update time; event 2 is newer than all stored
        serve(event(1, now.minusHours(3), place = "changed"), event(2, now.minusHours(1)))
        sync()
        assertEquals("place 1", stored().getValue(1).place)
        assertEquals("place 2", stored().getValue(2).place)
    }

    @Test
    fun eventsOlderThanTheHistoryDurationArePruned() {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("history_duration", "3").commit()
        serve(event(1, now.minusDays(5)), event(2, now.minusDays(1)))
        sync()
        sync()
        assertEquals(setOf(2L), stored().keys)
    }

    @Test
    fun distancesAreComputedFromTheRecentLocation() {
        val prefs = PreferenceManager.getDefaultSharedPreferences(app)
        prefs.edit().putBoolean("custom_location", true).commit()
        LocationPrefs.saveLatLng(prefs, "custom_location", LatLng(10.0, 20.0))
        serve(event(1, now.minusHours(2), lat = 10.0), event(2, now.minusHours(1), lat = 11.0))
        sync()
        assertEquals(0.0, stored().getValue(1).distance, 1.0)
        // one degree of latitude is about 111 km
        assertEquals(111_195.0, stored().getValue(2).distance, 100.0)
    }

    @Test
    fun aServerErrorLeavesTheDatabaseAsItWas() {
        serve(event(1, now.minusHours(2)))
        sync()
        // an event the server cannot read makes it answer 500
        serve(event(2, now.minusHours(1)), """{"id":"3","updateAt":"not a time"}""")
        sync()
        assertEquals(setOf(1L), stored().keys)
    }

    @Test
    fun theStatisticsSyncStoresOneRowPerMagnitude() {
        // both at one time, so that they fall in one month even just after a month begins
        val time = now.minusHours(1)
        serve(event(1, time, mag = 6.5), event(2, time, mag = 4.0))
        runBlocking(Dispatchers.IO) { EarthquakeSync.processStat(app) }
        val month = time.toLocalDate().withDayOfMonth(1)
        val dao = AppDatabase.DatabaseProvider.getInstance(app).earthquakeStatDao()
        for ((magnitude, count) in mapOf(6 to 1, 1 to 2)) {
            @Suppress("UNCHECKED_CAST")
            val row = value(dao.findByMagnitude(magnitude) as LiveData<EarthquakeStat>)
            assertTrue(row.json, row.json == """[{"count":$count,"date":"$month"}]""")
        }
    }
}
