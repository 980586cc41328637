/*
 * Returns field c of the wrapped mo0, read again on each zzb call.
 */
package com.google.android.gms.internal.ads;

public final class oo0 implements xn2 {

  public final mo0 a;

  public oo0(final mo0 root) {
    a = root;
  }

  @Override
  public final Object zzb() {
    return a.c;
  }
}
