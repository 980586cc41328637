package l4;

// Stand-in: the ads SDK's registry of shared helpers (A), of which c is the utility object.
public final class s_2 {
    public static final s_2 A = new s_2();

    public final o4.n1_2 c = new o4.n1_2();
}
