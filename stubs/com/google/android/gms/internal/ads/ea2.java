package com.google.android.gms.internal.ads;

// Stand-in: an HPKE AEAD (Tink's HpkeAead in the ads SDK's copy); no member of it is called here.
public interface ea2 {
}
