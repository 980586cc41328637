package com.google.android.gms.internal.measurement;

// Stand-in: a measurement SDK result holding the value it was built with.
public final class sc_2 {
    public final Object a;

    public sc_2(Object value) {
        a = value;
    }
}
