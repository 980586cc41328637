// Stand-in for the ads library's copy of ExoPlayer's Allocation (not served): a block of bytes.
package com.google.android.gms.internal.ads;

public final class vj {
    public final byte[] a;

    public vj(byte[] a) {
        this.a = a;
    }
}
