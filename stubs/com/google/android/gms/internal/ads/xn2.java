package com.google.android.gms.internal.ads;

// Stand-in: the ads SDK's provider interface (a Dagger-style Provider): zzb() gives the value.
public interface xn2 {
    Object zzb();
}
