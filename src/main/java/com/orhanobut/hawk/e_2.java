/*
 * Supplies unrelated static helpers with no mutable state shared between them. The first group
 * parses a decimal from a TextInputEditText and range-checks it, with d() calling c(). The second
 * group runs index and range checks whose messages share wording through o(). There are also
 * binary searches over a sorted array prefix and X25519 key handling on Curve25519: k() makes a
 * private key, n() feeds the fixed base point into h(), and h() runs the scalar multiplication on
 * Tink's field arithmetic. Finally, e(), i() and l() choose objects by HPKE identifier. The
 * singleton s and the empty arrays t and u are constants.
 */
package com.orhanobut.hawk;

import android.text.Editable;

import com.google.android.gms.internal.ads.ca2;
import com.google.android.gms.internal.ads.cf2;
import com.google.android.gms.internal.ads.da2;
import com.google.android.gms.internal.ads.ea2;
import com.google.android.gms.internal.ads.ia2;
import com.google.android.gms.internal.ads.ma2;
import com.google.android.gms.internal.measurement.a6_2;
import com.google.android.gms.internal.measurement.b6_2;
import com.google.android.gms.internal.measurement.c6_2;
import com.google.android.gms.internal.measurement.ka_2;
import com.google.android.material.textfield.TextInputEditText;
import com.google.common.base.Strings;
import com.google.crypto.tink.subtle.Curve25519Access;
import com.google.crypto.tink.subtle.Hex;
import com.google.crypto.tink.subtle.Random;

import f6.i1_2;

import java.io.Serializable;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

public class e_2 implements j_2, i1_2 {
    /**
     * Shared instance; the class has no instance fields, so one object serves every caller of
     * zza_5().
     */
    public static final e_2 s = new e_2();
    public static final int[] t;
    public static final Object[] u;

    static {
        // Zero-length arrays hold no elements, so sharing them through public fields exposes
        // nothing that can be changed.
        u = new Object[0];
        t = new int[0];
    }

    /**
     * Accepts either '.' or ',' as the decimal separator by rewriting every occurrence to '.'
     * before parsing, so "3,5" gives 3.5. Grouping separators are not understood: "1,234.5"
     * becomes "1.234.5", and parseDouble throws NumberFormatException, as it also does for empty
     * text.
     */
    public static final double c(final TextInputEditText field) {
        Intrinsics.checkNotNullParameter(field, "<this>");
        final Editable text = field.getText();
        Intrinsics.checkNotNullExpressionValue(text, "text");
        final Pattern pattern = Pattern.compile("[.,]");
        Intrinsics.checkNotNullExpressionValue(pattern, "compile(pattern)");
        final String normalized = pattern.matcher(text).replaceAll(".");
        Intrinsics.checkNotNullExpressionValue(normalized, "nativePattern.matcher(in\u2026).replaceAll(replacement)");
        return Double.parseDouble(normalized);
    }

    /**
     * Both bounds are exclusive. With min 0 and max 10, the text "10" fails and the field shows
     * the error "0.0 - 10.0", built from the concatenated doubles, while "9,5" passes and clears
     * any error. Text that c() cannot parse returns false without changing the error shown.
     */
    public static final boolean d(final TextInputEditText field, final double min, final double max) {
        Intrinsics.checkNotNullParameter(field, "<this>");
        try {
            boolean inRange = false;
            final double value = c(field);
            if (value > min && value < max) {
                inRange = true;
            }
            if (inRange) {
                field.setError(null);
                return true;
            } else {
                field.setError(min + " - " + max);
            }
        } catch (final Exception ignored) {
            return false;
        }
        return false;
    }

    /**
     * Element-index check: index must lie in [0, size). A negative index is reported before a
     * negative size, so g(-1, -3) throws IndexOutOfBoundsException about the index, while g(2, -3)
     * throws IllegalArgumentException. g(5, 5) throws "index (5) must be less than size (5)".
     */
    public static void g(final int index, final int size) {
        if (index >= 0 && index < size) {
            return;
        }
        final String message;
        if (index >= 0) {
            if (size < 0) {
                throw new IllegalArgumentException("negative size: " + size);
            }
            message = Strings.lenientFormat("%s (%s) must be less than size (%s)", "index", index, size);
        } else {
            message = Strings.lenientFormat("%s (%s) must not be negative", "index", index);
        }
        throw new IndexOutOfBoundsException(message);
    }

    /**
     * Position-index check: unlike g(), index equal to size is allowed, so j(5, 5) passes and j(6,
     * 5) throws with the message built by o().
     */
    public static void j(final int index, final int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(o(index, size, "index"));
        }
    }

    /**
     * Checks that [start, end) lies within [0, size]. The message names start if it is outside [0,
     * size], otherwise end if that is, and only when both are in bounds reports their order. For
     * example, m(3, 2, 5) gives "end index (2) must not be less than start index (3)".
     */
    public static void m(final int start, final int end, final int size) {
        if (start < 0 || end < start || end > size) {
            throw new IndexOutOfBoundsException((start < 0 || start > size) ? o(start, size, "start index") : ((end < 0 || end > size) ? o(end, size, "end index") : Strings.lenientFormat("end index (%s) must not be less than start index (%s)", new Object[]{Integer.valueOf(end), Integer.valueOf(start)})));
        }
    }

    /**
     * Makes 32 random bytes, sets the low three bits of byte 0, clears the top two bits of byte 31
     * and then sets its top bit. h() clears bits 0–2 of byte 0 and bit 7 of byte 31 and sets bit 6
     * on its own copy, so none of these changed bits reach the ladder. The result can go straight
     * to n() to get the matching public key.
     */
    public static byte[] k() {
        final byte[] bytes = Random.randBytes(32);
        bytes[0] |= 7;
        bytes[31] &= 63;
        bytes[31] |= (byte) 128;
        return bytes;
    }

    /**
     * Public key for a 32-byte private key: h() multiplies the fixed base point, whose encoding
     * has byte 0 = 9 and all other bytes zero, by the private key.
     */
    public static byte[] n(final byte[] privateKey) throws InvalidKeyException {
        if (privateKey.length != 32) {
            throw new InvalidKeyException("Private key must have 32 bytes.");
        }
        final byte[] basePoint = new byte[32];
        basePoint[0] = 9;
        return h(privateKey, basePoint);
    }

    // Montgomery ladder over the clamped scalar, then a check of the result against the curve equation.
    public static byte[] h(final byte[] privateKey, final byte[] publicKey) throws InvalidKeyException {
        // The private key is checked before the public key, so a wrong private-key length is
        // reported even when the public key is also malformed.
        if (privateKey.length != 32) {
            throw new InvalidKeyException("Private key must have 32 bytes.");
        }
        final long[] result = new long[11];
        // Clamps a copy, leaving the caller's array untouched: bits 0–2 of byte 0 are cleared,
        // making the scalar a multiple of 8, and bit 7 of byte 31 is cleared and bit 6 set, fixing
        // its highest bit.
        final byte[] clamped = Arrays.copyOf(privateKey, 32);
        clamped[0] &= 0xf8;
        final int highByte = clamped[31] & 0x7f;
        clamped[31] = (byte) highByte;
        clamped[31] = (byte) (highByte | 0x40);
        if (publicKey.length != 32) {
            throw new InvalidKeyException("Public key length is not 32-byte");
        }
        // Bit 7 of the public key's last byte is ignored, both for the banned-key comparison and
        // for the limbs loaded below, so keys differing only in that bit behave alike.
        final byte[] copy = Arrays.copyOf(publicKey, 32);
        copy[31] &= 0x7f;
        // Compares the masked copy with the first seven entries of BANNED_PUBLIC_KEYS and rejects
        // any match before doing arithmetic.
        for (int i = 0; i < 7; i++) {
            final byte[][] banned = Curve25519Access.BANNED_PUBLIC_KEYS;
            if (MessageDigest.isEqual(banned[i], copy)) {
                throw new InvalidKeyException("Banned public key: ".concat(Hex.encode(banned[i])));
            }
        }
        // Unpacks the 255-bit x-coordinate into 10 limbs. Each limb reads four little-endian bytes
        // starting at EXPAND_START[i], shifts right by EXPAND_SHIFT[i], and masks with MASK[0] on
        // even limbs and MASK[1] on odd ones.
        final long[] pointX = new long[10];
        for (int i = 0; i < 10; i++) {
            final int offset = Curve25519Access.EXPAND_START[i];
            final long low = copy[offset] & 0xff | (long) (copy[offset + 1] & 0xff) << 8 | (long) (copy[offset + 2] & 0xff) << 16;
            pointX[i] = ((long) (copy[offset + 3] & 0xff) << 24 | low) >> Curve25519Access.EXPAND_SHIFT[i] & Curve25519Access.MASK[i & 1];
        }
        // Ladder state in projective X:Z form: (nqX:nqZ) starts at (1:0) and (nqpqX:nqpqZ) at
        // (pointX:1), and the arrays ending in 2 receive each step's output. The arrays have 19
        // slots because the product of two 10-limb values has up to 19 coefficients before
        // reduction.
        long[] nqpqX = new long[19];
        long[] nqpqZ = new long[19];
        nqpqZ[0] = 1L;
        long[] nqX = new long[19];
        nqX[0] = 1L;
        long[] nqZ = new long[19];
        long[] nqpqX2 = new long[19];
        long[] nqpqZ2 = new long[19];
        nqpqZ2[0] = 1L;
        long[] nqX2 = new long[19];
        long[] nqZ2 = new long[19];
        nqZ2[0] = 1L;
        System.arraycopy(pointX, 0, nqpqX, 0, 10);
        // Scans the clamped scalar from its most significant bit, bit 7 of byte 31, down to bit 0
        // of byte 0, 256 steps in all. Clamping cleared that top bit, so the first step always
        // runs with bit = 0.
        for (int byteIndex = 0; byteIndex < 32; byteIndex++) {
            final int scalarByte = clamped[32 - byteIndex - 1] & 0xff;
            for (int bitIndex = 0; bitIndex < 8; bitIndex++) {
                final int bit = scalarByte >> 7 - bitIndex & 1;
                // When bit is 1 the two points are swapped, so the doubling below always works on
                // nq; the swaps at the end of the step put them back.
                Curve25519Access.swapConditional(nqX, nqpqX, bit);
                Curve25519Access.swapConditional(nqZ, nqpqZ, bit);
                final long[] origX = Arrays.copyOf(nqX, 10);
                final long[] zzz = new long[19];
                final long[] xx = new long[19];
                final long[] zz = new long[19];
                final long[] xxPrime = new long[19];
                final long[] zzPrime = new long[19];
                final long[] zzzPrime = new long[19];
                final long[] xxxPrime = new long[19];
                // nqX becomes x+z and nqZ becomes x−z. origX keeps the old x because nqX is
                // overwritten first, and the next three lines do the same for the other point.
                Curve25519Access.sum(nqX, nqX, nqZ);
                Curve25519Access.sub(nqZ, origX, nqZ);
                final long[] origXPrime = Arrays.copyOf(nqpqX, 10);
                Curve25519Access.sum(nqpqX, nqpqX, nqpqZ);
                Curve25519Access.sub(nqpqZ, origXPrime, nqpqZ);
                // xxPrime = (x'+z')(x−z) and zzPrime = (x+z)(x'−z'). Their sum squared becomes the
                // new X', and their difference squared times pointX becomes the new Z'. pointX
                // suffices because the two points always differ by the input point, whose Z is 1.
                Curve25519Access.product(xxPrime, nqpqX, nqZ);
                Curve25519Access.product(zzPrime, nqX, nqpqZ);
                Curve25519Access.reduceSizeByModularReduction(xxPrime);
                Curve25519Access.reduceCoefficients(xxPrime);
                Curve25519Access.reduceSizeByModularReduction(zzPrime);
                Curve25519Access.reduceCoefficients(zzPrime);
                final long[] previousNqpqX = nqpqX;
                // origXPrime is reused as scratch to keep xxPrime, because the next line
                // overwrites xxPrime with the sum.
                System.arraycopy(xxPrime, 0, origXPrime, 0, 10);
                Curve25519Access.sum(xxPrime, xxPrime, zzPrime);
                Curve25519Access.sub(zzPrime, origXPrime, zzPrime);
                Curve25519Access.square(xxxPrime, xxPrime);
                Curve25519Access.square(zzzPrime, zzPrime);
                Curve25519Access.product(zzPrime, zzzPrime, pointX);
                Curve25519Access.reduceSizeByModularReduction(zzPrime);
                Curve25519Access.reduceCoefficients(zzPrime);
                System.arraycopy(xxxPrime, 0, nqpqX2, 0, 10);
                System.arraycopy(zzPrime, 0, nqpqZ2, 0, 10);
                // Doubling: nqX2 = (x+z)²(x−z)². zz then becomes (x+z)² − (x−z)² = 4xz, and nqZ2 =
                // 4xz·((x+z)² + 121665·4xz). Here 121665 = (486662 − 2) / 4, from the curve
                // constant A used in the check at the end.
                Curve25519Access.square(xx, nqX);
                Curve25519Access.square(zz, nqZ);
                Curve25519Access.product(nqX2, xx, zz);
                Curve25519Access.reduceSizeByModularReduction(nqX2);
                Curve25519Access.reduceCoefficients(nqX2);
                Curve25519Access.sub(zz, xx, zz);
                Arrays.fill(zzz, 10, 18, 0L);
                for (int i = 0; i < 10; i++) {
                    zzz[i] = zz[i] * 121665L;
                }
                Curve25519Access.reduceCoefficients(zzz);
                Curve25519Access.sum(zzz, zzz, xx);
                Curve25519Access.product(nqZ2, zz, zzz);
                Curve25519Access.reduceSizeByModularReduction(nqZ2);
                Curve25519Access.reduceCoefficients(nqZ2);
                // Undoing the swap on the outputs leaves nq holding the multiple selected by the
                // bits read so far.
                Curve25519Access.swapConditional(nqX2, nqpqX2, bit);
                Curve25519Access.swapConditional(nqZ2, nqpqZ2, bit);
                // the freshly computed values become the current ladder state
                nqpqX = nqpqX2;
                // Rotating references instead of copying lets the old arrays serve as the next
                // step's output buffers.
                nqpqX2 = previousNqpqX;
                final long[] swapZ = nqZ;
                nqZ = nqZ2;
                nqZ2 = swapZ;
                final long[] swapX = nqX;
                nqX = nqX2;
                nqX2 = swapX;
                final long[] swapPqZ = nqpqZ;
                nqpqZ = nqpqZ2;
                nqpqZ2 = swapPqZ;
            }
        }
        // Computes zInverse = nqZ^(p−2) with p = 2^255 − 19, which by Fermat's little theorem is
        // 1/nqZ mod p. Each zA_B_0 holds nqZ^(2^A − 2^B); for example, z2_5_0 = z11² · z9 = z^31 =
        // z^(2^5 − 1).
        final long[] zInverse = new long[10];
        final long[] z2 = new long[10];
        final long[] z9 = new long[10];
        final long[] z11 = new long[10];
        final long[] z2_5_0 = new long[10];
        final long[] z2_10_0 = new long[10];
        final long[] z2_20_0 = new long[10];
        final long[] z2_50_0 = new long[10];
        final long[] z2_100_0 = new long[10];
        final long[] t0 = new long[10];
        final long[] t1 = new long[10];
        Curve25519Access.square(z2, nqZ);
        Curve25519Access.square(t1, z2);
        Curve25519Access.square(t0, t1);
        Curve25519Access.mult(z9, t0, nqZ);
        Curve25519Access.mult(z11, z9, z2);
        Curve25519Access.square(t0, z11);
        Curve25519Access.mult(z2_5_0, t0, z9);
        Curve25519Access.square(t0, z2_5_0);
        Curve25519Access.square(t1, t0);
        Curve25519Access.square(t0, t1);
        Curve25519Access.square(t1, t0);
        Curve25519Access.square(t0, t1);
        Curve25519Access.mult(z2_10_0, t0, z2_5_0);
        Curve25519Access.square(t0, z2_10_0);
        Curve25519Access.square(t1, t0);
        // Ten squarings in all, two before the loop and eight in its four passes, turn z^(2^10 −
        // 1) into z^(2^20 − 2^10); multiplying by z2_10_0 then gives z^(2^20 − 1).
        for (int i = 2; i < 10; i += 2) {
            Curve25519Access.square(t0, t1);
            Curve25519Access.square(t1, t0);
        }
        Curve25519Access.mult(z2_20_0, t1, z2_10_0);
        Curve25519Access.square(t0, z2_20_0);
        Curve25519Access.square(t1, t0);
        for (int i = 2; i < 20; i += 2) {
            Curve25519Access.square(t0, t1);
            Curve25519Access.square(t1, t0);
        }
        // Twenty squarings then times z2_20_0 leave z^(2^40 − 1) in t0. Ten more squarings and
        // z2_10_0 give z2_50_0 = z^(2^50 − 1), and the same doubling pattern reaches z2_100_0 and
        // then z^(2^200 − 1).
        Curve25519Access.mult(t0, t1, z2_20_0);
        Curve25519Access.square(t1, t0);
        Curve25519Access.square(t0, t1);
        for (int i = 2; i < 10; i += 2) {
            Curve25519Access.square(t1, t0);
            Curve25519Access.square(t0, t1);
        }
        Curve25519Access.mult(z2_50_0, t0, z2_10_0);
        Curve25519Access.square(t0, z2_50_0);
        Curve25519Access.square(t1, t0);
        for (int i = 2; i < 50; i += 2) {
            Curve25519Access.square(t0, t1);
            Curve25519Access.square(t1, t0);
        }
        Curve25519Access.mult(z2_100_0, t1, z2_50_0);
        Curve25519Access.square(t1, z2_100_0);
        Curve25519Access.square(t0, t1);
        for (int i = 2; i < 100; i += 2) {
            Curve25519Access.square(t1, t0);
            Curve25519Access.square(t0, t1);
        }
        Curve25519Access.mult(t1, t0, z2_100_0);
        Curve25519Access.square(t0, t1);
        Curve25519Access.square(t1, t0);
        for (int i = 2; i < 50; i += 2) {
            Curve25519Access.square(t0, t1);
            Curve25519Access.square(t1, t0);
        }
        // t0 becomes z^(2^250 − 1). The five squarings that follow give z^(2^255 − 2^5), and
        // multiplying by z11 gives z^(2^255 − 21), which is exactly p − 2.
        Curve25519Access.mult(t0, t1, z2_50_0);
        Curve25519Access.square(t1, t0);
        Curve25519Access.square(t0, t1);
        Curve25519Access.square(t1, t0);
        Curve25519Access.square(t0, t1);
        Curve25519Access.square(t1, t0);
        Curve25519Access.mult(zInverse, t1, z11);
        // Affine x-coordinate X/Z of the scalar multiple; result has 11 slots and is contracted to
        // 32 bytes on return.
        Curve25519Access.mult(result, nqX, zInverse);
        // With x = result, x1 = pointX and (X':Z') = (nqpqX:nqpqZ), left = 4·x1·x·X'·((x1 + x +
        // A)·Z' + X') and right = ((x1·x − 1)·Z' + (x1 + x)·X')². The two sides are compared after
        // contract(), and any difference throws IllegalStateException naming the public key.
        final long[] product = new long[10];
        final long[] sum = new long[10];
        final long[] left = new long[11];
        final long[] right = new long[11];
        final long[] scratch = new long[11];
        Curve25519Access.mult(product, pointX, result);
        Curve25519Access.sum(sum, pointX, result);
        final long[] curveA = new long[10];
        curveA[0] = 486662L;
        Curve25519Access.sum(right, sum, curveA);
        Curve25519Access.mult(right, right, nqpqZ);
        Curve25519Access.sum(right, right, nqpqX);
        Curve25519Access.mult(right, right, product);
        Curve25519Access.mult(right, right, nqpqX);
        for (int i = 0; i < 10; i++) {
            left[i] = right[i] * 4L;
        }
        Curve25519Access.reduceCoefficients(left);
        Curve25519Access.mult(right, product, nqpqZ);
        Curve25519Access.sub(right, right, nqpqZ);
        Curve25519Access.mult(scratch, sum, nqpqX);
        Curve25519Access.sum(right, right, scratch);
        Curve25519Access.square(right, right);
        if (!MessageDigest.isEqual(Curve25519Access.contract(left), Curve25519Access.contract(right))) {
            throw new IllegalStateException("Arithmetic error in curve multiplication with the public key: "
                    .concat(Hex.encode(publicKey)));
        }
        return Curve25519Access.contract(result);
    }

    /**
     * Message builder for j() and m(). A negative index yields a message even when size is
     * negative; only a non-negative index with a negative size throws IllegalArgumentException.
     */
    public static String o(final int index, final int size, final String desc) {
        if (index < 0) {
            return Strings.lenientFormat("%s (%s) must not be negative", desc, index);
        } else if (size < 0) {
            throw new IllegalArgumentException("negative size: " + size);
        } else {
            return Strings.lenientFormat("%s (%s) must not be greater than size (%s)", desc, index, size);
        }
    }

    /**
     * Returns false only for bytes 0x80–0xBF read unsigned, because −65 as a signed byte is 0xBF.
     * So 0x7F (127) and 0xC0 (−64) pass, while 0x80 (−128) and 0xBF (−65) fail.
     */
    public static boolean p(final byte b) {
        return b > (byte)(-65);
    }

    /**
     * Binary search over array[0..size), which must be ascending. It returns the index of some
     * element equal to value, or −(insertion point) − 1. With {2, 5, 9} and value 6, lo ends at 2
     * and the result is ~2 = −3; size 0 returns −1.
     */
    public static int b(final long[] array, final int size, final long value) {
        int lo = 0;
        int hi = size - 1;
        while (lo <= hi) {
            // (lo + hi) >>> 1 treats the sum as unsigned, so the midpoint stays correct even when
            // lo + hi overflows int.
            final int mid = lo + hi >>> 1;
            final long midVal = array[mid];
            if (midVal < value) {
                lo = mid + 1;
            } else {
                if (midVal <= value) {
                    return mid;
                }
                hi = mid - 1;
            }
        }
        return ~lo;
    }

    /**
     * The same search as b() over int values, with size first and the array last.
     */
    public static int a(final int size, final int value, final int[] array) {
        int lo = 0;
        int hi = size - 1;
        while (lo <= hi) {
            final int mid = lo + hi >>> 1;
            final int midVal = array[mid];
            if (midVal < value) {
                lo = mid + 1;
            } else {
                if (midVal <= value) {
                    return mid;
                }
                hi = mid - 1;
            }
        }
        return ~lo;
    }

    /**
     * Wraps supplier in b6_2 when it is Serializable and in c6_2 otherwise. A value that already
     * is either type is returned unchanged, so calling f() twice never wraps twice.
     */
    public static a6_2 f(final a6_2 supplier) {
        return (a6_2) (!(supplier instanceof c6_2) && !(supplier instanceof b6_2) ?
                (supplier instanceof Serializable ? new b6_2(supplier) : new c6_2(supplier)) : supplier);
    }

    /**
     * Returns zza() of the object from ka_2.t.zza_3(), using no state of this instance.
     */
    @Override
    public Object zza_5() {
        return ka_2.t.zza_3().zza();
    }

    /**
     * Chooses by the identifier from B(): 3 gives ca2(16), 4 gives ca2(32) and 5 gives da2. Any
     * other value throws IllegalArgumentException, and B() is called again for each comparison.
     */
    public static ea2 e(final cf2 $this$createAead) throws InvalidAlgorithmParameterException {
        if ($this$createAead.B() == 3) {
            return new ca2(16);
        }
        if ($this$createAead.B() == 4) {
            return new ca2(32);
        }
        if ($this$createAead.B() == 5) {
            return new da2();
        }
        throw new IllegalArgumentException("Unrecognized HPKE AEAD identifier");
    }

    /**
     * KEM identifier 3 is X25519, and 4 to 6 map to ma2.a arguments 1 to 3; any other value throws
     * IllegalArgumentException.
     */
    public static ia2 i(final cf2 $this$createKem) {
        if ($this$createKem.D() == 3) {
            // Identifier 3 wraps the same kind of HmacSha256 object that l() returns for KDF
            // identifier 3.
            return new t4.e_2(new h1.c_2(7, "HmacSha256"));
        }
        if ($this$createKem.D() == 4) {
            return ma2.a(1);
        }
        if ($this$createKem.D() == 5) {
            return ma2.a(2);
        }
        if ($this$createKem.D() == 6) {
            return ma2.a(3);
        }
        throw new IllegalArgumentException("Unrecognized HPKE KEM identifier");
    }

    /**
     * Maps C() values 3, 4 and 5 to h1.c_2 objects named HmacSha256, HmacSha384 and HmacSha512,
     * each built with first argument 7; any other value throws IllegalArgumentException.
     */
    public static h1.c_2 l(final cf2 $this$createKdf) {
        if ($this$createKdf.C() == 3) {
            return new h1.c_2(7, "HmacSha256");
        }
        if ($this$createKdf.C() == 4) {
            return new h1.c_2(7, "HmacSha384");
        }
        if ($this$createKdf.C() == 5) {
            return new h1.c_2(7, "HmacSha512");
        }
        throw new IllegalArgumentException("Unrecognized HPKE KDF identifier");
    }
}
