package tracking;

import android.os.Bundle;

import firebase.FirebaseHelper;
import logging.Logger;

/**
 * Whether analytics events are sent, and the event for an action the user takes.
 */
public final class Tracking {

    public static boolean enabled = true;

    /** Logs the action, and sends it as a "method" event with its value and origin when tracking is on. */
    public static void log(String value, String origin) {
        Logger.info("process " + value + " from " + origin + " with null");
        if (enabled) {
            Bundle bundle = new Bundle();
            bundle.putString("value", value);
            bundle.putString("origin", origin);
            FirebaseHelper.analytics().logEvent("method", bundle);
        }
    }
}
