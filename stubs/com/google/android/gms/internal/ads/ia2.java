package com.google.android.gms.internal.ads;

// Stand-in: an HPKE KEM (Tink's HpkeKem in the ads SDK's copy); no member of it is called here.
public interface ia2 {
}
