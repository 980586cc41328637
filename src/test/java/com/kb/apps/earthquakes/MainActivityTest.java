package com.kb.apps.earthquakes;

import static database.DbTestSupport.storeEvent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.kb.apps.earthquakes.database.AppDatabase;


import host.Device;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import server.EarthquakeServer;

/** The main screen (J3 list, J4 filter, J5 sort, J22 deep links, J23 notification permission) over events stored in the database. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The Robolectric application, used for permissions, the location service and Device start and
     * settle.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Database ids in storage order, so index 1 is the M 4.6 event.
     */
    private final List<Long> ids = new ArrayList<>();
    private EarthquakeServer server;

    /** Events (magnitude, minutes ago, depth km); the M 3.0 one is below the default filter (M 4.0+, 7 days). */
    @Before
    public void storeEvents() throws Exception {
        // Dropping the database handle gives each test its own database.
        AppDatabase.instance = null;
        // the sync the screen schedules asks the stand-in server, which holds nothing
        server = new EarthquakeServer(0).useFromThisProcess();
        Device.start(app);
        // The origin ids come from the growing list size, 100 to 103; for example the first row
        // becomes origin 100, M 5.1, 60 minutes old, 5 km deep.
        double[][] events = {{5.1, 60, 5}, {4.6, 120, 30}, {6.5, 180, 8}, {3.0, 30, 5}};
        for (double[] e : events)
            ids.add(storeEvent(100 + ids.size(), (long) e[1], 35.5, 139.25, e[2], e[0]));
    }

    /** The screen's sync, list diffs and location work end in this test, not in the next one's set-up. */
    @After
    public void settleAndStopServer() throws Exception {
        Device.settle(app, 20000);
        server.stop();
    }

    /**
     * setup takes the activity through create, start, resume and visible.
     */
    private static MainActivity start(Intent intent) {
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /** What read gives once done accepts it (or after 5 s), running the main looper before each read. */
    private static <T> T poll(Supplier<T> read, Predicate<T> done) throws InterruptedException {
        T shown = null;
        // A null reading counts as not done; 500 rounds of 10 ms give about five seconds.
        for (int i = 0; i < 500 && (shown == null || !done.test(shown)); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            shown = read.get();
        }
        return shown;
    }

    /** The magnitudes the list's rows show, once they are the expected ones (or after 5 s). */
    private static List<String> rows(MainActivity activity, String... expected) throws InterruptedException {
        RecyclerView list = activity.findViewById(R.id.list);
        // Only the laid-out children are read, so the result is the rows actually on screen.
        return poll(() -> {
            List<String> shown = new ArrayList<>();
            for (int row = 0; row < list.getChildCount(); row++)
                shown.add(((TextView) list.getChildAt(row).findViewById(R.id.magnitude)).getText().toString());
            return shown;
        }, Arrays.asList(expected)::equals);
    }

    private static String summary(MainActivity activity) {
        return ((TextView) activity.findViewById(R.id.filterSummary)).getText().toString();
    }

    @Test
    public void listShowsTheFilteredEventsNewestFirstAndAClickOpensDetails() throws Exception {
        MainActivity activity = start(new Intent());
        // Newest first by age (60, 120 and 180 minutes) gives 5.1, 4.6, 6.5, while the newer M 3.0
        // event is filtered out.
        assertEquals(Arrays.asList("5.1", "4.6", "6.5"), rows(activity, "5.1", "4.6", "6.5"));

        ((RecyclerView) activity.findViewById(R.id.list)).getChildAt(1).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        // The second row carries the database id of the M 4.6 event.
        assertEquals((long) ids.get(1), details.getLongExtra("id", -1));
    }

    @Test
    public void sortDialogsMagnitudeChoiceReordersTheList() throws Exception {
        MainActivity activity = start(new Intent());
        rows(activity, "5.1", "4.6", "6.5");
        // Item position 1 in the sort dialog is the magnitude choice, which orders rows by
        // magnitude from the highest down.
        shadowOf(activity).clickMenuItem(R.id.sorting);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        assertEquals(Arrays.asList("6.5", "5.1", "4.6"), rows(activity, "6.5", "5.1", "4.6"));
    }

    @Test
    public void filterDialogNarrowsTheListAndUpdatesTheSummary() throws Exception {
        MainActivity activity = start(new Intent());
        rows(activity, "5.1", "4.6", "6.5");
        shadowOf(activity).clickMenuItem(R.id.filter);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // the magnitude slider: 6.0 (from 4.0); the depth spinner: 10 km
        SeekBar magnitude = dialog.findViewById(R.id.sliderMagnitude);
        // The default M 4.0 limit reads as progress 2, and moving it to 4 is what the summary
        // later reports as 6.0+.
        assertEquals(2, magnitude.getProgress());
        magnitude.setProgress(4);
        ((Spinner) dialog.findViewById(R.id.spinnerNearDistance)).setSelection(1);
        // Idling lets the spinner's selection callback run before OK is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Only the 6.5 event, 8 km deep, passes both limits; 5.1 is shallow enough but below M
        // 6.0.
        assertEquals(Arrays.asList("6.5"), rows(activity, "6.5"));
        assertTrue(summary(activity), summary(activity).startsWith("Magnitude: 6.0+"));
        assertTrue(summary(activity), summary(activity).contains("Depth: <10.0 km"));

        // Cancel keeps the saved limits, and a new screen starts with them
        shadowOf(activity).clickMenuItem(R.id.filter);
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((SeekBar) dialog.findViewById(R.id.sliderMagnitude)).setProgress(2);
        // Cancel drops the slider move back to progress 2, so the saved limits stay at 6.0 and 10
        // km.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // A new screen reads the saved filter, so it starts narrowed to the one event.
        MainActivity restarted = start(new Intent());
        assertTrue(summary(restarted), summary(restarted).startsWith("Magnitude: 6.0+"));
        assertEquals(Arrays.asList("6.5"), rows(restarted, "6.5"));
    }

    /** The first row's summary line, once it matches pattern (or after 5 s). */
    private static String firstSummary(MainActivity activity, String pattern) throws InterruptedException {
        // With no rows the reading is an empty string, which fails the pattern and keeps the
        // polling going.
        RecyclerView list = activity.findViewById(R.id.list);
        return poll(() -> list.getChildCount() == 0 ? "" : ((TextView) list.getChildAt(0).findViewById(R.id.summary)).getText().toString(),
                shown -> shown.matches(pattern));
    }

    /** A fix an hour after the last one (the location manager drops fixes that come too fast). */
    private void deviceAt(double latitude, double longitude) {
        // The clock moves on an hour and the fix is stamped with the new elapsed time, so each fix
        // counts as newer than the one before.
        ShadowSystemClock.advanceBy(Duration.ofHours(1));
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
    }

    @Test
    public void shownRowsShowTheDistanceFromEachNewLocation() throws Exception {
        // With the permissions held, the screen listens for location fixes.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity activity = start(new Intent());
        rows(activity, "5.1", "4.6", "6.5");
        // the events lie some 45 km from Tokyo and some 17,000 km from Santiago
        deviceAt(35.68, 139.69);
        // Waits until the first row's summary shows a two-digit distance in km.
        String tokyo = firstSummary(activity, ".*, \\d\\d km, .*");
        assertTrue(tokyo, tokyo.matches(".*, \\d\\d km, .*"));
        deviceAt(-33.45, -70.67);
        // From Santiago the distance grows to five digits.
        String santiago = firstSummary(activity, ".*, \\d{5} km, .*");
        assertTrue(santiago, santiago.matches(".*, \\d{5} km, .*"));
    }

    @Test
    public void deepLinkOpensTheMapTabAndTheMagnitudeExtraSetsTheFilter() throws Exception {
        // The deep link aims at the recent map, and the magnitude extra sets the filter limit.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://127.0.0.1/recent_map")).putExtra("magnitude", 3);
        MainActivity activity = start(intent);
        // Page 1 of the view pager is the map tab.
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.viewPager)).getCurrentItem());
        assertTrue(summary(activity), summary(activity).startsWith("Magnitude: 5.0+"));
        // Under the limit the extra set, only the 5.1 and 6.5 events remain, newest first.
        assertEquals(Arrays.asList("5.1", "6.5"), rows(activity, "5.1", "6.5"));
    }

    @Test
    public void notificationPermissionIsRequestedAndItsAnswerKept() {
        // the location permission is held, so the screen's last request is the notification one
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity activity = start(new Intent());
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.POST_NOTIFICATIONS), Arrays.asList(request.requestedPermissions));

        // The shadow grant makes later permission checks agree with the granted result passed
        // below.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED});
        // Idling lets the view model post the new notification state before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PackageManager.PERMISSION_GRANTED, (int) activity.getListViewModel().getNotificationState().getValue());
    }
}
