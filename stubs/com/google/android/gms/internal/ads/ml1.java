package com.google.android.gms.internal.ads;

import android.content.Context;

// Stand-in: the ads SDK's input to the dynamite-info task in ll1: the context (b) and the SDK version (c.s).
public final class ml1 {
    public final Context b;
    public final Version c;

    public ml1(Context context, Version version) {
        b = context;
        c = version;
    }

    public static final class Version {
        public final String s;

        public Version(String version) {
            s = version;
        }
    }
}
