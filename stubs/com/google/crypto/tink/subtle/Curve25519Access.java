package com.google.crypto.tink.subtle;

// Stand-in: opens Tink's package-private Field25519 (arithmetic modulo 2^255 - 19 on ten 25.5-bit limbs) and
// Curve25519 (banned public keys, constant-time swap) of tink-android to the X25519 copy in com.orhanobut.hawk.e_2.
public final class Curve25519Access {
    /** Byte offset and bit shift of each limb in a 32-byte little-endian value, and the limb masks. */
    public static final int[] EXPAND_START = new int[10];
    public static final int[] EXPAND_SHIFT = new int[10];
    public static final int[] MASK = {0x3ffffff, 0x1ffffff};

    public static final byte[][] BANNED_PUBLIC_KEYS = Curve25519.BANNED_PUBLIC_KEYS;

    static {
        int bit = 0;
        for (int i = 0; i < 10; i++) {
            EXPAND_START[i] = bit >> 3;
            EXPAND_SHIFT[i] = bit & 7;
            bit += (i & 1) == 0 ? 26 : 25;
        }
    }

    private Curve25519Access() {}

    public static void sum(long[] output, long[] in, long[] in2) { Field25519.sum(output, in, in2); }

    public static void sub(long[] output, long[] in, long[] in2) { Field25519.sub(output, in, in2); }

    public static void product(long[] output, long[] in, long[] in2) { Field25519.product(output, in, in2); }

    public static void reduceSizeByModularReduction(long[] output) { Field25519.reduceSizeByModularReduction(output); }

    public static void reduceCoefficients(long[] output) { Field25519.reduceCoefficients(output); }

    public static void mult(long[] output, long[] in, long[] in2) { Field25519.mult(output, in, in2); }

    public static void square(long[] output, long[] in) { Field25519.square(output, in); }

    public static byte[] contract(long[] in) { return Field25519.contract(in); }

    public static void swapConditional(long[] a, long[] b, int iswap) { Curve25519.swapConditional(a, b, iswap); }
}
