/*
 * Drives the app's navigation screens under Robolectric: the statistics screen's toolbar and
 * drawer, its drawer and options menu items, the applications submenu built from remote settings
 * with icon downloads from a local icon server, the rate dialog on the main screen, and a stored
 * language applied to a screen. An earthquake server started once for the class serves the
 * screens' data syncs, and the Device rule wraps each test. The helpers start a screen and drain
 * the main looper, poll a condition while draining it, and open the rate library's preference
 * file.
 */
package app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.Menu;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.preference.PreferenceManager;

import com.kb.apps.earthquakes.MainActivity;
import com.kb.apps.earthquakes.R;
import com.kb.apps.earthquakes.StatisticActivity;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.time.Duration;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import app.actions.AppIcons;
import app.locale.LanguageChangeListener;
import app.startup.StartupCallbacks;
import hotchemi.android.rate.AppRate;
import host.Device;
import server.EarthquakeServer;
import server.IconServer;

/** The shell on the app's screens: the statistics screen, and the main screen (the drawer screen) for rating. */
@RunWith(RobolectricTestRunner.class)
public class NavigationShellTest {

    @BeforeClass
    public static void earthquakeServer() throws Exception {
        // Started once for the whole class, before any screen is built, so the first screen's sync
        // already finds it.
        EarthquakeServer.start(0, EarthquakeServer.DATA).useFromThisProcess(); // the screens' syncs reach it
    }

    @Rule
    public final TestRule device = Device.perTest();

    /**
     * Runs the screen through setup and then drains what that posted to the main looper, so menus
     * and observers are filled before the test reads them.
     */
    private static <T extends BaseNavigationActivity> T start(Class<T> screen) {
        T activity = Robolectric.buildActivity(screen).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Polls up to 400 times with 50 ms sleeps, about 20 seconds, draining the main looper after
     * each sleep so results posted from background threads are delivered; the final assertTrue
     * fails the test if the condition never held.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * The rate library's own preference file, opened by name; mode 0 is private mode.
     */
    private static SharedPreferences ratePrefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("android_rate_pref_file", 0);
    }

    @Test
    public void screenStartsWithToolbarAndDrawerThatTheMenuKeyOpens() {
        StatisticActivity activity = start(StatisticActivity.class);
        assertEquals("Statistics", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
        DrawerLayout drawer = activity.findViewById(R.id.drawer);
        assertFalse(drawer.isDrawerOpen(activity.getNavigationView()));
        activity.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        // Advancing the looper clock by a second runs the drawer's scheduled slide steps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll(); // no frames are drawn here: settle the slide
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(drawer.isDrawerOpen(activity.getNavigationView()));
    }

    /** What each action starts is AppLauncherTest's; here the menus reach them. */
    @Test
    public void drawerAndOptionsItemsStartTheirIntents() {
        StatisticActivity activity = start(StatisticActivity.class);
        ShadowActivity shadow = shadowOf(activity);
        Menu menu = activity.getNavigationView().getMenu();
        // Selecting the statistics item on the statistics screen still starts a new
        // StatisticActivity.
        activity.onNavigationItemSelected(menu.findItem(R.id.app_menu_statistic));
        assertEquals(StatisticActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        // Each remaining item must report handled and start some activity; getNextStartedActivity
        // consumes the intent it returns, so each check sees only the intent from its own item.
        for (int id : new int[]{R.id.app_menu_map, R.id.app_menu_settings, R.id.app_menu_share, R.id.app_menu_rate,
                R.id.app_menu_privacy}) {
            assertTrue(activity.onNavigationItemSelected(menu.findItem(id)));
            assertNotNull(shadow.getNextStartedActivity());
        }
        // The options menu handles the same share id, here through a fake menu item rather than an
        // inflated one.
        assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(R.id.app_menu_share)));
        assertNotNull(shadow.getNextStartedActivity());
    }

    @Test
    public void applicationsSettingFillsSubmenuAndDownloadsMissingIcons() throws Exception {
        IconServer server = new IconServer(new File(IconServer.ICONS), 0);
        // Points the app's icon downloads at the local icon server; the property is cleared and
        // the server stopped in finally.
        System.setProperty("launcher.url", server.launcherUrl());
        try {
            StatisticActivity activity = start(StatisticActivity.class);
            // a failed download leaves an empty icon file
            assertTrue(AppIcons.getIconFile(activity, "tides").createNewFile());
            // A copy of the current settings is changed and set as a new value so observers see a
            // change: a plain package, a chooser package naming two packages, and tides, whose
            // icon file already exists but is empty.
            Map<String, String> settings = new HashMap<>(activity.getSettingsViewModel().settings.getValue());
            settings.put("applications", "[{\"package\":\"com.example.weather\",\"code\":\"weather\",\"url\":\"u\","
                    + "\"title\":{\"en\":\"Weather\"}},{\"package\":\"chooser://com.example.volcano|com.example.lava\","
                    + "\"code\":\"volcano\",\"url\":\"u\",\"title\":{\"en\":\"Volcano\"}},"
                    + "{\"package\":\"com.example.tides\",\"code\":\"tides\",\"url\":\"u\",\"title\":{\"en\":\"Tides\"}}]");
            activity.getSettingsViewModel().settings.setValue(settings);

            Menu apps = activity.getNavigationView().getMenu().findItem(R.id.app_menu_applications).getSubMenu();
            File volcano = AppIcons.getIconFile(activity, "volcano");
            // Waits for all three submenu items, the downloaded volcano icon, and a selected app
            // set on the menu view model.
            await(() -> apps.size() == 3 && volcano.isFile() && activity.getMenuViewModel().selectedApp.getValue() != null);
            assertEquals("Weather", apps.getItem(0).getTitle().toString());
            assertEquals("Volcano", apps.getItem(1).getTitle().toString());
            assertTrue(AppIcons.getIconFile(activity, "weather").isFile());
            assertEquals(Intent.ACTION_VIEW, apps.getItem(0).getIntent().getAction());
            assertTrue(apps.getItem(0).getIcon() instanceof BitmapDrawable);
            // The tides item, whose icon file was left empty, gets no bitmap icon, while Weather's
            // downloaded file does.
            assertFalse(apps.getItem(2).getIcon() instanceof BitmapDrawable);
        } finally {
            System.clearProperty("launcher.url");
            server.stop();
        }
    }

    /** Rating runs on a screen with the navigation drawer: the main screen. */
    @Test
    public void rateDialogShowsOnceLaunchesAndDaysAreReached() {
        // Resetting the library singleton makes this test start from a fresh rating state rather
        // than one kept from an earlier test.
        AppRate.singleton = null;
        AtomicInteger callbacks = new AtomicInteger();
        // Counts startup callbacks, one per main screen start as the asserts below show.
        StartupCallbacks.instance.getValue().callbacks.add(callbacks::incrementAndGet);
        // Install date eight days back and eight recorded launches, so that the dialog appears on
        // the second start below and not the first.
        ratePrefs().edit()
                .putLong("android_rate_install_date", System.currentTimeMillis() - 8L * 24 * 60 * 60 * 1000)
                .putInt("android_rate_launch_times", 8).apply();

        start(MainActivity.class);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(1, callbacks.get());

        start(MainActivity.class);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(2, callbacks.get());
        // The negative button turns off later dialogs in the library's preferences, read back once
        // the click has been processed.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ratePrefs().getBoolean("android_rate_is_agree_show_dialog", true));
        // Removes the counter so starts in later tests do not reach it.
        StartupCallbacks.instance.getValue().callbacks.clear();
    }

    @Test
    public void storedLanguageWrapsTheScreenAndAChangeRestartsTheApp() {
        // commit writes synchronously, so the stored language and country are in place before the
        // screen is built.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("language", "de").putString("country", "AT").commit();
        StatisticActivity activity = start(StatisticActivity.class);
        assertEquals(new Locale("de", "AT"), activity.getResources().getConfiguration().getLocales().get(0));

        // The listener is called directly, with no preferences object and only the changed key, as
        // a preference change would call it.
        new LanguageChangeListener(activity).onSharedPreferenceChanged(null, "language");
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertTrue(restart.getBooleanExtra("localeChanged", false));
        assertEquals("com.kb.apps.earthquakes.MainActivity", restart.getComponent().getClassName());
    }
}
