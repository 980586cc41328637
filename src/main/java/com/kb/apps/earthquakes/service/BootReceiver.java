package com.kb.apps.earthquakes.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.service.ServiceScheduler;


import vb.h_2;

public final class BootReceiver extends BroadcastReceiver {

    /**
     * Only the boot-completed action starts the service; any other action delivered here is
     * ignored.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        h_2.f(context, "context");
        h_2.f(intent, "intent");
        boolean equal = h_2.a(intent.getAction(), "android.intent.action.BOOT_COMPLETED");
        if (equal) {
            ServiceScheduler.start(context);
        }
    }
}
