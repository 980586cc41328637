package o4;

import android.content.Context;

// Stand-in: the ads SDK's utility object; a(context) asks the ads host, which cannot run here, so it answers false.
public final class n1_2 {
    public static boolean a(Context context) {
        return false;
    }
}
