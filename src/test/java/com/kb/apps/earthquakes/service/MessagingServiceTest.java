/*
 * Delivers a push data message that carries one event as JSON, then checks what MessagingService
 * leaves behind. It always stores a row in the app's database, and it posts a notification
 * depending on the recent location in the shared preferences and the distance setting. Each test
 * starts on a fresh device through the rule. The helpers read the database on the worker thread
 * and the posted notifications through Robolectric's NotificationManager shadow.
 */
package com.kb.apps.earthquakes.service;

import static database.DbTestSupport.await;
import static database.DbTestSupport.onWorker;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import androidx.preference.PreferenceManager;

import com.kb.apps.earthquakes.DetailsActivity;
import com.kb.apps.earthquakes.MainActivity;
import com.kb.apps.earthquakes.database.AppDatabase;
import listitem.EarthquakeItem;

import earthquake.data.Earthquake;

import host.Device;
import host.Push;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Push alerts (J11): a data message delivered as the platform does reaches MessagingService. */
@RunWith(RobolectricTestRunner.class)
public class MessagingServiceTest {
    /**
     * One event at latitude 37.77, longitude -122.42 with magnitude 5.1. Its origin id 7101 is
     * used both to look the row up and as the notification id.
     */
    private static final String EVENT = "{\"id\":\"7101\",\"latitude\":37.77,\"longitude\":-122.42,\"altitude\":-8.2,"
            + "\"mag\":5.1,\"magType\":\"mw\",\"place\":\"San Francisco Bay Area\",\"originTime\":\"2026-12-16T09:12:40\","
            + "\"createAt\":\"2026-12-16T09:12:40\",\"updateAt\":\"2026-12-16T09:30:02\",\"tz\":-480,"
            + "\"url\":\"https://127.0.0.1/7101\",\"alert\":\"green\"}";
    private final Application app = RuntimeEnvironment.getApplication();

    /** Each push schedules the update work: it ends before the next test's database is set up. */
    @Rule
    public final TestRule device = Device.perTest();

    @Before
    public void database() {
        AppDatabase.instance = null; // each test's application has its own database
    }

    /**
     * Stores the last known location as JSON with permission granted; commit() finishes the write
     * before the push is delivered.
     */
    private void recentLocation(double latitude, double longitude) {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("recent_location", "{\"permission\":\"granted\","
                + "\"latitude\":" + latitude + ",\"longitude\":" + longitude + ",\"provider\":\"fused\",\"time\":1}").commit();
    }

    private List<Notification> notifications() {
        return shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
    }

    private int rows() throws Exception {
        return onWorker(() -> AppDatabase.DatabaseProvider.getInstance(app).earthquakeDao().count());
    }

    @Test
    public void eventNearTheRecentLocationIsStoredAndNotifiedWithItsDetails() throws Exception {
        // About 14 km from the event: 0.03 degrees of latitude is about 3 km, and 0.15 degrees of
        // longitude at this latitude is about 13 km.
        recentLocation(37.80, -122.27);
        Push.deliver(app, Map.of("event", EVENT));

        // Awaiting the row by origin id holds the test until the event is stored. The row is then
        // reused to build the expected notification text.
        Earthquake row = (Earthquake) await(AppDatabase.DatabaseProvider.getInstance(app).earthquakeDao().observeByOriginId(7101));
        assertEquals(1, rows());
        assertEquals(1, notifications().size());
        // posted under the event's own id, with the list item's text
        Notification notification = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(null, 7101);
        assertEquals(EarthquakeItem.Factory.from(row).describe(app),
                notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The content intent carries two intents, MainActivity then DetailsActivity with the
        // event's origin id, so the details open with the main screen beneath them.
        Intent[] stack = shadowOf(notification.contentIntent).getSavedIntents();
        assertEquals(MainActivity.class.getName(), stack[0].getComponent().getClassName());
        assertEquals(DetailsActivity.class.getName(), stack[1].getComponent().getClassName());
        assertEquals(7101L, stack[1].getLongExtra("origin_id", 0));
    }

    @Test
    public void eventFarAwayIsStoredWithoutNotification() throws Exception {
        // This location is about 12,000 km from the event.
        recentLocation(-33.87, 151.21);
        Push.deliver(app, Map.of("event", EVENT));

        assertEquals(1, rows());
        assertEquals(0, notifications().size());
    }

    /** The set distance is in kilometres: an event about 102 km away lies outside a 100 km setting. */
    @Test
    public void eventJustBeyondTheSetDistanceIsNotNotified() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("notification_distance", "100").commit();
        // 0.92 degrees of latitude northward, at about 111 km per degree, gives the 102 km.
        recentLocation(37.77 + 0.92, -122.42);
        Push.deliver(app, Map.of("event", EVENT));

        assertEquals(1, rows());
        assertEquals(0, notifications().size());
    }

    @Test
    public void withNoLocationKnownTheEventIsNotified() throws Exception {
        // No recent_location entry is stored here, yet the event is still notified.
        Push.deliver(app, Map.of("event", EVENT));

        assertEquals(1, notifications().size());
    }

    @Test
    public void messageWithoutAnEventIsDropped() throws Exception {
        Push.deliver(app, Map.of("magnitude", "5"));

        assertEquals(0, notifications().size());
        assertEquals(0, rows());
    }
}
