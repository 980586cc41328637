package playbilling;

// Stand-in for Play Billing's helper: reads the code and message of a service answer.
import android.os.Bundle;
import android.util.Log;

public final class BillingHelper {
    public static int logLevel = Log.WARN;

    public static void logVerbose(String tag, String message) {
        Log.v(tag, message);
    }

    public static int getResponseCode(Bundle bundle, String tag) {
        return bundle == null ? 6 : bundle.getInt("RESPONSE_CODE", 0);
    }

    public static String getDebugMessage(Bundle bundle, String tag) {
        return bundle == null ? "" : bundle.getString("DEBUG_MESSAGE", "");
    }
}
