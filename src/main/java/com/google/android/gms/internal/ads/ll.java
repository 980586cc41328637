/*
 * Immutable holder for one request's name, ad unit id, extras JSON and synchronous flag, plus a
 * format string.
 */
package com.google.android.gms.internal.ads;

import org.json.JSONObject;

public final class ll {
  public final JSONObject  b;
  public final String      c;
  public final String      a;
  public final String      d;
  public final boolean     e;

  public ll(final String name, final ta0 adFormat, final String adUnitId,
      final JSONObject extras, final boolean synchronous
  ) {
    // Only field s of adFormat is kept, and a null adFormat throws NullPointerException here.
    this.d = adFormat.s;
    this.b = extras;
    this.c = name;
    this.a = adUnitId;
    this.e = synchronous;
  }
}
