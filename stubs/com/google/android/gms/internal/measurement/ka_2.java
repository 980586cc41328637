// Stand-in for play-services-measurement (analytics host, not served): a flag group whose flags
// keep their default value, off.
package com.google.android.gms.internal.measurement;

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
