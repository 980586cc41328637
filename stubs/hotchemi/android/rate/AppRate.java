// Stand-in for the rate prompt library (Android-Rate, not served): the shared manager; its counts live in the
// "android_rate_pref_file" preferences that SettingsStartHandler reads.
package hotchemi.android.rate;

import android.content.Context;

public final class AppRate {
    /** The shared instance, built once by the first caller. */
    public static volatile AppRate singleton;

    public final Context context;
    public final DialogOptions options = new DialogOptions();
    /** Days after install before the prompt. */
    public int installDays;
    /** Launches before the prompt. */
    public int launchTimes;

    public AppRate(Context context) {
        this.context = context.getApplicationContext();
    }
}
