package f6;

// Stand-in: a measurement SDK request, read for its value C.
public final class v2_2 {
    public final Object C;

    public v2_2(Object value) {
        C = value;
    }
}
