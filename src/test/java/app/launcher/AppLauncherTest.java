/*
 * Checks AppLauncher.runAppAction for each menu id it handles by reading the intent each call
 * starts: a location pick, a share chooser around a send intent, a chooser around a view intent
 * for the privacy page, the store page for this package, the system app-details settings and the
 * app's settings screen. An unknown id returns false, and when started from the application the
 * picker carries the new-task flag.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.kb.apps.earthquakes.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class AppLauncherTest {
    @Test
    public void eachRegisteredIdRunsItsAction() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);

        // Each call returns true when the id is handled; getNextStartedActivity removes the intent
        // it returns, so each read sees the intent from the call just before it.
        assertTrue(AppLauncher.runAppAction(activity, R.id.app_menu_map, "test"));
        Intent pick = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertTrue(pick.hasCategory("com.kb.intent.category.Location"));

        assertTrue(AppLauncher.runAppAction(activity, R.id.app_menu_share, "test"));
        Intent share = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        assertTrue(AppLauncher.runAppAction(activity, R.id.app_menu_privacy, "test"));
        Intent privacy = shadow.getNextStartedActivity();
        // The privacy page opens through a chooser that wraps the view intent.
        assertEquals(Intent.ACTION_VIEW, ((Intent) privacy.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        assertTrue(AppLauncher.runAppAction(activity, R.id.app_menu_rate, "test"));
        // Only checks that the data string names this package's id.
        assertTrue(shadow.getNextStartedActivity().getDataString().contains("id=com.kb.apps.earthquakes"));

        assertTrue(AppLauncher.runAppAction(activity, R.id.app_menu_app_settings, "test"));
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", shadow.getNextStartedActivity().getAction());

        assertTrue(AppLauncher.runAppAction(activity, R.id.app_menu_settings, "test"));
        assertEquals("com.kb.apps.earthquakes.SettingsActivity",
                shadow.getNextStartedActivity().getComponent().getClassName());

        // Id 0 matches no action, so the call reports false.
        assertFalse(AppLauncher.runAppAction(activity, 0, "test"));
    }

    /** Outside an activity the picker starts in a new task, as a plain context requires. */
    @Test
    public void mapPickerFromTheApplicationStartsInANewTask() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(AppLauncher.runAppAction(app, R.id.app_menu_map, "test"));
        Intent pick = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Bitwise test for the flag, which passes whatever other flags are set.
        assertTrue((pick.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
