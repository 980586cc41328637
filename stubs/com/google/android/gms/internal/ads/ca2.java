package com.google.android.gms.internal.ads;

// Stand-in: the HPKE AES-GCM AEAD (Tink's AesGcmHpkeAead in the ads SDK's copy), with its key length in bytes.
public final class ca2 implements ea2 {
    public final int a;

    public ca2(int keyLength) {
        a = keyLength;
    }
}
