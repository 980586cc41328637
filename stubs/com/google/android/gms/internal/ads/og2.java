package com.google.android.gms.internal.ads;

import com.google.crypto.tink.subtle.Curve25519Access;

// Stand-in: Tink's Curve25519 (banned public keys, constant-time swap) under the name the Curve25519 copy in
// com.orhanobut.hawk.e_2 calls; hands on to tink-android.
public final class og2 {
    public static final byte[][] a = Curve25519Access.bannedPublicKeys();

    public static void a(long[] a, long[] b, int swap) { Curve25519Access.swapConditional(a, b, swap); }
}
