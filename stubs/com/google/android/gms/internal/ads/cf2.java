package com.google.android.gms.internal.ads;

// Stand-in: HPKE parameters (Tink's HpkeParams in the ads SDK's copy): the AEAD (B), KDF (C) and KEM (D)
// identifiers, each the proto value plus 2 (3 is the first named value).
public final class cf2 {
    private final int aead;
    private final int kdf;
    private final int kem;

    public cf2(int aead, int kdf, int kem) {
        this.aead = aead;
        this.kdf = kdf;
        this.kem = kem;
    }

    public int B() { return aead; }

    public int C() { return kdf; }

    public int D() { return kem; }
}
