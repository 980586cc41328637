package com.google.android.gms.internal.ads;

// Stand-in: an ads SDK singleton (t) kept in o00; no member of it is called.
public final class x3_2 {
    public static final x3_2 t = new x3_2();
}
