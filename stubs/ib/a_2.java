// Stand-in for the rate prompt library (Android-Rate, not served) under its shortened name: the shared
// manager; its counts live in the "android_rate_pref_file" preferences that SettingsStartHandler reads.
package ib;

import android.content.Context;

public final class a_2 {
    /** The shared instance, built once by the first caller. */
    public static volatile a_2 e;

    public final Context a;
    public final e_2 b = new e_2();
    /** Days after install before the prompt. */
    public int c;
    /** Launches before the prompt. */
    public int d;

    public a_2(Context context) {
        this.a = context.getApplicationContext();
    }
}
