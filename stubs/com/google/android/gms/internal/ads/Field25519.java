package com.google.android.gms.internal.ads;

import com.google.crypto.tink.subtle.Curve25519Access;

// Stand-in: Tink's Field25519 (arithmetic modulo 2^255 - 19 on ten 25.5-bit limbs), which the Curve25519 copy in
// com.orhanobut.hawk.e_2 calls; hands on to tink-android.
public class Field25519 {
    /** Byte offset (w) and bit shift (x) of each limb in a 32-byte little-endian value; limb masks (y). */
    public static final int[] w = new int[10];
    public static final int[] x = new int[10];
    public static final int[] y = {0x3ffffff, 0x1ffffff};

    static {
        int bit = 0;
        for (int i = 0; i < 10; i++) {
            w[i] = bit >> 3;
            x[i] = bit & 7;
            bit += (i & 1) == 0 ? 26 : 25;
        }
    }

    public static void j(long[] output, long[] in, long[] in2) { Curve25519Access.sum(output, in, in2); }

    public static void i(long[] output, long[] in, long[] in2) { Curve25519Access.sub(output, in, in2); }

    public static void e(long[] output, long[] in, long[] in2) { Curve25519Access.product(output, in, in2); }

    public static void g(long[] output) { Curve25519Access.reduceSizeByModularReduction(output); }

    public static void f(long[] output) { Curve25519Access.reduceCoefficients(output); }

    public static void c(long[] output, long[] in, long[] in2) { Curve25519Access.mult(output, in, in2); }

    public static void h(long[] output, long[] in) { Curve25519Access.square(output, in); }

    public static byte[] k(long[] in) { return Curve25519Access.contract(in); }
}
