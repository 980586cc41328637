package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;

import com.google.firebase.messaging.FcmBroadcastProcessor;

import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowService;

/**
 * The push platform's part of delivering a data message (a host): the intent the platform hands to
 * firebase-messaging's receiver (com.google.android.c2dm.intent.RECEIVE with the data as extras, sent with
 * high priority) goes through the library's broadcast processor, which starts the app's messaging service;
 * the service started by it is created and handed its start command, and this waits until it stops itself.
 */
public final class Push {

    public static void deliver(Application app, Map<String, String> data) throws Exception {
        Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE")
                .setPackage(app.getPackageName())
                .addFlags(Intent.FLAG_RECEIVER_FOREGROUND)
                .putExtra("from", "/topics/earthquakes")
                .putExtra("google.message_id", "0:" + System.nanoTime());
        for (Map.Entry<String, String> entry : data.entrySet()) message.putExtra(entry.getKey(), entry.getValue());
        new FcmBroadcastProcessor(app).process(message);
        Intent started = null;
        for (long end = System.currentTimeMillis() + 10000; started == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(app).getNextStartedService();
            if (started == null) Thread.sleep(20);
        }
        if (started == null) throw new IllegalStateException("the messaging service was not started");
        @SuppressWarnings("unchecked")
        Class<? extends Service> type = (Class<? extends Service>) Class.forName(started.getComponent().getClassName());
        ServiceController<? extends Service> service = Robolectric.buildService(type, started).create().startCommand(0, 1);
        ShadowService shadow = shadowOf(service.get());
        for (long end = System.currentTimeMillis() + 10000; !shadow.isStoppedBySelf() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
