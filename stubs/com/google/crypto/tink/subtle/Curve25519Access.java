package com.google.crypto.tink.subtle;

// Stand-in: opens Tink's package-private Field25519 and Curve25519 (tink-android) to the Curve25519 copy in
// com.orhanobut.hawk.e_2, through the names Field25519 and og2.
public final class Curve25519Access {
    private Curve25519Access() {}

    public static void sum(long[] output, long[] in, long[] in2) { Field25519.sum(output, in, in2); }

    public static void sub(long[] output, long[] in, long[] in2) { Field25519.sub(output, in, in2); }

    public static void product(long[] output, long[] in, long[] in2) { Field25519.product(output, in, in2); }

    public static void reduceSizeByModularReduction(long[] output) { Field25519.reduceSizeByModularReduction(output); }

    public static void reduceCoefficients(long[] output) { Field25519.reduceCoefficients(output); }

    public static void mult(long[] output, long[] in, long[] in2) { Field25519.mult(output, in, in2); }

    public static void square(long[] output, long[] in) { Field25519.square(output, in); }

    public static byte[] contract(long[] in) { return Field25519.contract(in); }

    public static byte[][] bannedPublicKeys() { return Curve25519.BANNED_PUBLIC_KEYS; }

    public static void swapConditional(long[] a, long[] b, int iswap) { Curve25519.swapConditional(a, b, iswap); }
}
