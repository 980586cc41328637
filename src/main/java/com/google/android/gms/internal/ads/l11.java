/*
 * Serializes Android error and info logging on one shared lock and builds log text that puts a
 * throwable's stack trace, indented, under a message. b chains f into a, so an error and its trace
 * go out as one log entry.
 */
package com.google.android.gms.internal.ads;

import android.text.TextUtils;
import android.util.Log;

import java.net.UnknownHostException;

import org.checkerframework.dataflow.qual.Pure;

public final class l11 {

  /**
   * Shared lock for every method here. f also holds it while it walks the cause chain.
   */
  public static final Object a = new Object();

  @Pure
  public static void a(String tag, String message) {
    synchronized (a) {
      Log.e(tag, message);
    }
  }

  @Pure
  public static void b(String tag, String message, Throwable stackTrace) {
    a(tag, f(message, stackTrace));
  }

  @Pure
  public static void c(String tag, String message) {
    synchronized (a) {
      Log.i(tag, message);
    }
  }

  // Only waits for the lock; logs nothing.
  @Pure
  public static void d() {
    synchronized (a) {
    }
  }

  // Formats the exception but does not log it.
  @Pure
  public static void e(String tag, Exception e) {
    f(tag, e);
    d();
  }

  @Pure
  public static String f(String tag, Throwable throwable) {

    String stackString = null;

    synchronized (a) {
      if (throwable != null) {
        Throwable cause = throwable;
        // An UnknownHostException anywhere in the cause chain replaces the whole trace with a
        // short fixed text.
        while (cause != null) {
          if (cause instanceof UnknownHostException) {
            stackString = "UnknownHostException (no network)";
            break;
          }
          cause = cause.getCause();
        }
        if (stackString == null) {
          stackString = Log.getStackTraceString(throwable).trim().replace("\t", "    ");
        }
      }
    }

    if (!TextUtils.isEmpty(stackString)) {
      final String newLine = "\n";
      final String space = "  ";
      // Each trace line gets a two-space indent. For example, "failed" with a trace of lines A and
      // B becomes "failed", "  A" and "  B" on their own lines, ending with a newline. A null
      // throwable returns the message unchanged.
      tag += newLine + space + stackString.replace(newLine, newLine + space) + newLine;
    }
    return tag;
  }
}
