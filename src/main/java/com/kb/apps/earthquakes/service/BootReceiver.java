/*
 * Restarts the app's scheduled background work once the device finishes booting: a boot-completed
 * broadcast hands the context to ServiceScheduler.start, and any other action is ignored.
 */
package com.kb.apps.earthquakes.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.service.ServiceScheduler;
import kotlin.jvm.internal.Intrinsics;

public final class BootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        if (Intrinsics.areEqual(intent.getAction(), Intent.ACTION_BOOT_COMPLETED)) {
            ServiceScheduler.start(context);
        }
    }
}
