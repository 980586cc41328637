package com.google.android.gms.internal.ads;

// Stand-in: the HPKE KEM on a NIST curve (Tink's NistCurvesHpkeKem in the ads SDK's copy); a(curve) with
// 1 = P-256, 2 = P-384, 3 = P-521.
public final class ma2 implements ia2 {
    public final int a;

    private ma2(int curve) {
        a = curve;
    }

    public static ma2 a(int curve) {
        return new ma2(curve);
    }
}
