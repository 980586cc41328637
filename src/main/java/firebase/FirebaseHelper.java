package firebase;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.kb.apps.earthquakes.Application;

/**
 * The app's analytics instance, for callers that have no context of their own.
 */
public final class FirebaseHelper {

    public static FirebaseAnalytics analytics() {
        return FirebaseAnalytics.getInstance(Application.instance);
    }
}
