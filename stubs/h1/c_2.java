package h1;

// Stand-in: a merged holder of a kind (a) and a value (b); kind 7 is the HPKE HKDF (Tink's HkdfHpkeKdf in the
// ads SDK's copy) with its MAC algorithm name.
public final class c_2 {
    public final int a;
    public final Object b;

    public c_2(int kind, Object value) {
        a = kind;
        b = value;
    }
}
