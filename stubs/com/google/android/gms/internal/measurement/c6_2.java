package com.google.android.gms.internal.measurement;

// Stand-in: the measurement SDK's copy of Guava's memoizing Supplier: the delegate is asked once, on the
// first zza(), and then released.
public final class c6_2 implements a6_2 {
    private volatile a6_2 delegate;
    private Object value;

    public c6_2(a6_2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object zza() {
        if (delegate != null) {
            synchronized (this) {
                if (delegate != null) {
                    value = delegate.zza();
                    delegate = null;
                }
            }
        }
        return value;
    }
}
