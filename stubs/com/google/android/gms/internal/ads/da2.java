package com.google.android.gms.internal.ads;

// Stand-in: the HPKE ChaCha20-Poly1305 AEAD (Tink's ChaCha20Poly1305HpkeAead in the ads SDK's copy).
public final class da2 implements ea2 {
}
