// Stand-in for the ads library's copy of ExoPlayer's Util (not served): the platform API level.
package com.google.android.gms.internal.ads;

import android.os.Build;

public final class wk {
    public static final int a = Build.VERSION.SDK_INT;
}
