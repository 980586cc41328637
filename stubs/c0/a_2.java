package c0;

// Stand-in: an ads SDK helper object kept in o00; no member of it is called.
public final class a_2 {
}
