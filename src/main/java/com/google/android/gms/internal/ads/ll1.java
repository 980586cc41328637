/*
 * Callable whose int selector picks its work when it is called. 0 reads device and module facts
 * from the Context held by an ml1 and packs them into an nl1. Any other value wraps field C of an
 * f6.v2_2 in an sc_2.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.google.android.gms.common.wrappers.Wrappers;
import com.google.android.gms.dynamite.DynamiteModule;

import java.util.concurrent.Callable;

public final class ll1 implements Callable {

  public final int a;
  public final Object      b;

  @Override
  public final Object call() {

    switch (a) {
      case 0: {
        // b must match the selector's branch, and a mismatch only shows up here, as a
        // ClassCastException.
        final ml1 params = (ml1) b;
        final Context context = params.b;

        final boolean isInstantApp = Wrappers.packageManager(context).isCallerInstantApp();
        final o4.n1_2 helper = l4.s_2.A.c;
        final boolean init = o4.n1_2.a(context);
        final String dynamiteVersion = params.c.s;
        final int uid = android.os.Process.myUid();
        // 0 is the root uid.
        final boolean isSystemUid = uid == 0 || uid == android.os.Process.SYSTEM_UID;
        final ApplicationInfo appInfo = context.getApplicationInfo();
        // A null ApplicationInfo gives a target SDK of 0.
        final int targetSdk =  appInfo == null ? 0 : appInfo.targetSdkVersion;
        final int remoteModuleVersion = DynamiteModule.getRemoteVersion(context, "com.google.android.gms.ads.dynamite");
        final int localModuleVersion = DynamiteModule.getLocalVersion(context, "com.google.android.gms.ads.dynamite");

        return new nl1(isInstantApp, init, dynamiteVersion, isSystemUid, targetSdk,
            remoteModuleVersion, localModuleVersion);
      }
      default: {
        final f6.v2_2 request = (f6.v2_2) b;
        return new com.google.android.gms.internal.measurement.sc_2(request.C);
      }
    }
  }


  /**
   * The selector and data are stored without checks, and all work waits until call.
   */
  public ll1(final int type, final Object data) {
    a = type;
    b = data;
  }
}
