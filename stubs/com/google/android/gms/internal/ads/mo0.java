package com.google.android.gms.internal.ads;

// Stand-in: the ads SDK's component root, read for the value it holds in c.
public final class mo0 {
    public Object c;
}
