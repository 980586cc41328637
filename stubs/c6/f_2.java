package c6;

// Stand-in: a Maps SDK model object (unidentified) passed to the listeners in a6.a_2.
public final class f_2 {
}
