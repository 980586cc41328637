package com.google.android.gms.internal.measurement;

import java.io.Serializable;

// Stand-in: the measurement SDK's copy of Guava's memoizing Supplier for serializable delegates: the
// delegate is asked once, on the first zza().
public final class b6_2 implements a6_2, Serializable {
    private final a6_2 delegate;
    private transient volatile boolean initialized;
    private transient Object value;

    public b6_2(a6_2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object zza() {
        if (!initialized) {
            synchronized (this) {
                if (!initialized) {
                    value = delegate.zza();
                    initialized = true;
                }
            }
        }
        return value;
    }
}
