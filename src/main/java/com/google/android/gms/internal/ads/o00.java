/*
 * Shared constants: the UTF-8 charset and two other shared instances.
 */
package com.google.android.gms.internal.ads;

import java.nio.charset.Charset;

public final class o00 {

  public static final Charset         a = Charset.forName("UTF-8");

  public static final c0.a_2 b = new c0.a_2();
  public static final x3_2    c = x3_2.t;
}
