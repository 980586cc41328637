package com.google.android.gms.internal.ads;

// Stand-in: a merged holder of a kind (a) and a value (b); kind 5 is firebase-crashlytics' origin analytics event
// logger over the analytics connector.
public final class ma_2 {
    public final int a;
    public final Object b;

    public ma_2(int kind, Object value) {
        a = kind;
        b = value;
    }
}
