package com.google.android.gms.internal.measurement;

// Stand-in: the measurement SDK's copy of Guava's Supplier.
public interface a6_2 {
    Object zza();
}
