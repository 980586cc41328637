package com.google.android.gms.internal.ads;

// Stand-in: the ads SDK's dynamite-info result built by ll1.
public final class nl1 {
    public final boolean a;
    public final boolean b;
    public final String c;
    public final boolean d;
    public final int e;
    public final int f;
    public final int g;

    public nl1(boolean instantApp, boolean init, String version, boolean systemUid, int targetSdk,
            int remoteVersion, int localVersion) {
        a = instantApp;
        b = init;
        c = version;
        d = systemUid;
        e = targetSdk;
        f = remoteVersion;
        g = localVersion;
    }
}
