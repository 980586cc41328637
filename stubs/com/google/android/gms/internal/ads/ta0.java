package com.google.android.gms.internal.ads;

// Stand-in: the ads SDK's ad format, read for its name (s).
public final class ta0 {
    public final String s;

    public ta0(String name) {
        s = name;
    }
}
