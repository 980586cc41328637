package t4;

import com.google.android.gms.internal.ads.ia2;

// Stand-in: the HPKE X25519 KEM (Tink's X25519HpkeKem in the ads SDK's copy) over its HKDF.
public class e_2 implements ia2 {
    public final h1.c_2 a;

    public e_2(h1.c_2 kdf) {
        a = kdf;
    }
}
