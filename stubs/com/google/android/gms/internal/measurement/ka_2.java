package com.google.android.gms.internal.measurement;

// Stand-in: the measurement SDK's holder of its server-set flags (t); the flags host cannot run here, so each
// flag reads as off.
public final class ka_2 {
    public static final ka_2 t = new ka_2();

    private final Flags flags = new Flags();

    public Flags zza_3() {
        return flags;
    }

    public static final class Flags {
        public Object zza() {
            return Boolean.FALSE;
        }

        public Object zzc() {
            return Boolean.FALSE;
        }
    }
}
