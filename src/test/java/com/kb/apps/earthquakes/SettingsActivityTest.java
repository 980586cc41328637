/*
 * Drives the settings screen under Robolectric as a device would run it. Each test gets a fresh
 * device and a local earthquake server, starts SettingsActivity and takes the SettingsFragment it
 * places in the content view. Tests read preferences, labels and summaries, or change values
 * through the preference objects. They then idle the main looper so listeners run before the
 * shared preferences, the unique "UpdateJob" work or the started activities are checked. Tear-down
 * waits for scheduled work before it stops the server.
 */
package com.kb.apps.earthquakes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.preference.ListPreference;
import androidx.preference.PreferenceManager;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.google.android.material.tabs.TabLayout;
import com.kb.apps.earthquakes.database.AppDatabase;
import com.solvivex.toolkitx.core.fragment.SettingsFragment;
import com.solvivex.toolkitx.view.preference.TimePickerPreference;

import host.Device;
import server.EarthquakeServer;

import java.time.LocalTime;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The settings screen (J9) and the language setting (J10), started as the preferences action starts it. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    /**
     * Robolectric's Application for the current test, used for preferences, WorkManager and
     * package info.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private EarthquakeServer server;

    /**
     * Device.start must run before the activity so that WorkManager and the content providers
     * start afresh. Clearing AppDatabase.instance drops any database object left from an earlier
     * test's Application.
     */
    @Before
    public void device() throws Exception {
        // the screen schedules the earthquake sync: it runs against the stand-in server
        server = new EarthquakeServer(0).useFromThisProcess();
        Device.start(app);
        AppDatabase.instance = null;
    }

    /**
     * Waits up to 20 seconds for enqueued or running work and for the main looper to go quiet, and
     * only then stops the server, so work the screen scheduled can still reach the server while it
     * runs.
     */
    @After
    public void settle() throws Exception {
        Device.settle(app, 20000);
        server.stop();
    }

    /**
     * setup() takes the activity through create, start and resume, and the idle runs fragment
     * transactions posted to the main looper. After that the fragment sits in
     * android.R.id.content; anything else there fails the cast.
     */
    private SettingsFragment start() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return (SettingsFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    /**
     * Collects the ids of all work under the unique name, blocking on the future; callers compare
     * two snapshots of this list.
     */
    private List<UUID> updateWork() throws Exception {
        return WorkManager.getInstance(app).getWorkInfosForUniqueWork("UpdateJob").get().stream()
                .map(WorkInfo::getId).collect(Collectors.toList());
    }

    /**
     * On a fresh start all fourteen keys must exist. The distance summary must read 1000 km, its
     * fifth entry must be the infinity sign, and the fourth history entry must be six months. More
     * than ten adapter items shows the list was bound.
     */
    @Test
    public void startsAndListsItsPreferencesWithTheirLabels() {
        SettingsFragment fragment = start();
        for (String key : new String[]{"notification", "notification_distance", "notification_magnitude",
                "notification_time", "sound", "history_duration", "language", "version", "share", "rate", "privacy",
                "ads_store", "ads_inapp", "applications"}) {
            assertNotNull(key, fragment.findPreference(key));
        }
        ListPreference distance = fragment.findPreference("notification_distance");
        assertEquals("1000 km", distance.getSummary().toString());
        assertEquals("∞", distance.getEntries()[4].toString());
        ListPreference history = fragment.findPreference("history_duration");
        assertEquals("6 months", history.getEntries()[3].toString());
        assertTrue(fragment.getListView().getAdapter().getItemCount() > 10);
    }

    @Test
    public void versionTitleIsFormattedFromThePackageInfo() {
        // The package info is changed before start() so that the fragment builds the version row
        // from these values.
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        info.versionName = "2.5";
        info.setLongVersionCode(42);
        SettingsFragment fragment = start();

        DisplayMetrics metrics = app.getResources().getDisplayMetrics();
        // The expected title is the version name, the default locale, then the density and the
        // screen width and height in dp, each cut to an int. For example, density 2.0, 720 x 1280
        // px and locale en_US give "2.5 en_US, 2x360x640".
        assertEquals(String.format(Locale.getDefault(), "2.5 %s, %dx%dx%d", Locale.getDefault(), (int) metrics.density,
                        (int) (metrics.widthPixels / metrics.density), (int) (metrics.heightPixels / metrics.density)),
                fragment.findPreference("version").getTitle().toString());
        assertEquals("build: 42, android: " + Build.VERSION.SDK_INT, fragment.findPreference("version").getSummary().toString());
    }

    @Test
    public void changingTheDistanceSchedulesTheUpdate() throws Exception {
        ListPreference distance = start().findPreference("notification_distance");
        // Cancelling first and waiting on its result, then taking a snapshot, means only work
        // scheduled by the change below is counted; cancelled entries can still be listed under
        // the name.
        WorkManager.getInstance(app).cancelUniqueWork("UpdateJob").getResult().get();
        List<UUID> before = updateWork();

        distance.setValue("500");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("500", PreferenceManager.getDefaultSharedPreferences(app).getString("notification_distance", null));
        List<UUID> after = updateWork();
        // What is left are the ids added since the snapshot: exactly one new work item for one
        // distance change.
        after.removeAll(before);
        assertEquals(1, after.size());
    }

    /** The time preference opens its dialog through the fragment; OK stores "HH:mm" and the summary shows it. */
    @Test
    public void timeDialogStoresTheChosenTimeAndTheSummaryShowsIt() {
        SettingsFragment fragment = start();
        // before any choice the preferences' default time is stored
        assertEquals("10:00", PreferenceManager.getDefaultSharedPreferences(app).getString("notification_time", null));
        TimePickerPreference preference = fragment.findPreference("notification_time");
        preference.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog dialog = (AlertDialog) ((DialogFragment) fragment.getParentFragmentManager()
                .findFragmentByTag("SettingsDialog")).getDialog();
        // The TimePicker is the first child of the dialog's custom frame.
        TimePicker picker = (TimePicker) ((ViewGroup) dialog.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);
        picker.setHour(7);
        picker.setMinute(5);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The time is stored zero-padded as "07:05". The summary goes through the locale-dependent
        // formatter, so it is compared against that formatter's own output.
        assertEquals("07:05", PreferenceManager.getDefaultSharedPreferences(app).getString("notification_time", null));
        assertEquals(TimePickerPreference.localizedTimeFormatter.format(LocalTime.of(7, 5)), preference.getSummary().toString());
    }

    @Test
    public void choosingALanguageRelaunchesTheLauncherInIt() {
        SettingsFragment fragment = start();
        ListPreference language = fragment.findPreference("language");
        language.setValue("de");
        shadowOf(Looper.getMainLooper()).idle();

        // The change relaunches MainActivity with a localeChanged flag and switches the default
        // locale. The relaunched screen is then built from that very intent to check its German
        // texts.
        Intent relaunch = shadowOf(fragment.requireActivity()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), relaunch.getComponent().getClassName());
        assertTrue(relaunch.getBooleanExtra("localeChanged", false));
        assertEquals("de", Locale.getDefault().getLanguage());

        MainActivity relaunched = Robolectric.buildActivity(MainActivity.class, relaunch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Erdbeben", relaunched.getTitle().toString());
        TabLayout tabs = relaunched.findViewById(R.id.tabLayout);
        assertEquals("Aktuell", tabs.getTabAt(0).getText().toString());
        assertEquals("Karte", tabs.getTabAt(1).getText().toString());
        String summary = ((TextView) relaunched.findViewById(R.id.filterSummary)).getText().toString();
        assertTrue(summary, summary.contains("Tiefe: <"));
    }
}
