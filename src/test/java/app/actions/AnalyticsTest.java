/*
 * Checks that actions run through AppLauncher log an analytics event named after the action and
 * carrying the caller's origin string, and that nothing is logged while Tracking.enabled is false.
 */
package app.actions;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Bundle;
import android.util.Pair;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.kb.apps.earthquakes.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.launcher.AppLauncher;
import tracking.Tracking;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {
    @Test
    public void actionEventsReachAnalyticsOnlyWhileTrackingIsOn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Pair<String, Bundle>> events = FirebaseAnalytics.getInstance(activity).events;
        // The events list belongs to the analytics instance, so clearing it first makes index 0
        // the first action logged below.
        events.clear();

        AppLauncher.runAppAction(activity, R.id.app_menu_rate, "menu at Main");
        AppLauncher.runAppAction(activity, R.id.app_menu_share, "nav at Main");
        assertEquals("rate", events.get(0).first);
        assertEquals("menu at Main", events.get(0).second.getString("origin"));
        // Share logs its event under "method", not under the action's own name.
        assertEquals("method", events.get(1).first);
        assertEquals("nav at Main", events.get(1).second.getString("origin"));

        Tracking.enabled = false;
        try {
            AppLauncher.runAppAction(activity, R.id.app_menu_rate, "menu at Main");
            // Still two events, because the third call added nothing while tracking was off.
            assertEquals(2, events.size());
        } finally {
            // Restored in finally so a failed assertion does not leave tracking off for later
            // tests in the same process.
            Tracking.enabled = true;
        }
    }
}
