/*
 * Declares two password-keyed string transforms; either may throw IOException or s2.a_2.
 */
package com.orhanobut.hawk;

import java.io.IOException;

public interface c_2 {
  String c(String decrypted, String password) throws IOException, s2.a_2;

  String d(String original, String password) throws IOException, s2.a_2;
}
