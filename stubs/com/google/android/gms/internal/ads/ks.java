// Stand-in for an ads-library internal value holder (not served); only its value, d(), is read.
package com.google.android.gms.internal.ads;

public interface ks {
    Object d();
}
