package com.kb.apps.earthquakes.service;

import android.app.Notification;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.preference.e_2;

import app.flatbuffer.AppUtils;

import c9.d0_2;

import com.google.android.gms.internal.ads.gd0;
import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.kb.apps.earthquakes.DetailsActivity;
import com.kb.apps.earthquakes.MainActivity;
import com.kb.apps.earthquakes.R;
import com.kb.apps.earthquakes.database.AppDatabase;
import com.kb.apps.earthquakes.model.EarthquakeItem;
import com.kb.apps.earthquakes.model.NotificationData;
import com.kb.apps.earthquakes.model.aggregator.EarthquakeEvent;

import d0.i0_2;
import d0.o_2;
import d0.r;
import d0.s_2;
import d0.y_2;

import earthquake.data.Earthquake;

import i9.i_2;

import java.time.OffsetDateTime;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

import app.location2.LocationViewModel;

import logging.Logger2;


import vb.h_2;

import z1.c0_2;

public final class MessagingService extends FirebaseMessagingService {

    @Override
    public void e(String token) {
        h_2.f(token, "token");
    }

    /**
     * Messages with an empty payload or no "event" key are dropped silently. Nothing is notified,
     * stored or scheduled.
     */
    @Override
    public void d(d0_2 remoteMessage) {
        Logger2.instance.log("receive new message from " + remoteMessage.s.getString("from"));
        Map<String, String> data = remoteMessage.r();
        h_2.e(data, "remoteMessage.data");
        if (!((t.h_2) data).isEmpty()) {
            if (((t.h_2) remoteMessage.r()).containsKey("event")) {
                Logger2.instance.log("process new message with payload - " + remoteMessage.r());
                final i_2 gson = new i_2();
                Earthquake earthquake = ((EarthquakeEvent) gson.b(EarthquakeEvent.class,
                        (String) ((t.h_2) remoteMessage.r()).getOrDefault("event", null))).toEarthquakeRecord();
                OffsetDateTime time = OffsetDateTime.MIN;
                h_2.e(time, "MIN");
                // Every pushed earthquake is stored with OffsetDateTime.MIN rather than a time
                // taken from the event.
                earthquake.updatedAt = time;
                // With no recent location the distance stays 0.0, so any non-negative radius lets
                // the notification through.
                double distance = 0.0;
                Location currentLocation = LocationViewModel.RecentLocation.getRecentLocation(this);
                if (currentLocation != null) {
                    distance = AppUtils.haversineDistance(
                            new LatLng(earthquake.latitude, earthquake.longitude),
                            new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude())
                    );
                }
                SharedPreferences sharedPreferences = getSharedPreferences(e_2.a(this), 0);
                String notificationDistance = sharedPreferences.getString(
                        "notification_distance", getString(R.string.notification_distance_default)
                );
                // A setting that is not a number makes parseDouble throw here. The message is then
                // neither stored nor scheduled.
                h_2.c(notificationDistance);
                // Example: a setting of "50" gives a radius of 50 * 1050.0 = 52500.0, compared
                // directly with the computed distance.
                double radius = Double.parseDouble(notificationDistance) * 1050.0;
                if (distance <= radius) {
                    String text = EarthquakeItem.Factory.from(earthquake).describe(this);
                    List idList = gd0.f(earthquake.id);
                    NotificationData notificationData = new NotificationData(text, idList);

                    // Back stack: parents of MainActivity, MainActivity itself, then the details screen
                    ArrayList<Intent> intents = new ArrayList<>();
                    ComponentName parent = new ComponentName(this, MainActivity.class);
                    // insertAt stays 0, so each parent found is pushed to the front. The farthest
                    // ancestor ends up first and becomes the task root.
                    int insertAt = intents.size();
                    try {
                        while (true) {
                            Intent parentIntent = o_2.b(this, parent);
                            if (parentIntent == null) {
                                break;
                            }
                            intents.add(insertAt, parentIntent);
                            parent = parentIntent.getComponent();
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        Log.e("TaskStackBuilder", "Bad ComponentName while traversing activity parent metadata");
                        throw new IllegalArgumentException(e);
                    }
                    intents.add(new Intent(this, MainActivity.class));
                    Intent detailsIntent = new Intent(this, DetailsActivity.class);
                    // The details screen receives the same id that is later used as the
                    // notification id.
                    detailsIntent.putExtra("origin_id", ((Number) CollectionsKt.first(notificationData.getIdList())).longValue());
                    intents.add(detailsIntent);

                    s_2 builder = new s_2(this, "com.kb.apps.earthquakes.notification_channel");
                    builder.j = 3;
                    Notification builderNotification = builder.s;
                    builderNotification.defaults = 6;
                    builderNotification.flags |= 1;
                    int sdk = Build.VERSION.SDK_INT;
                    builderNotification.icon = sdk > 21 ? R.drawable.ic_launcher_foreground : R.drawable.ic_notification_icon;
                    builder.e = s_2.b(getString(R.string.text_earthquake));
                    builder.f = s_2.b(notificationData.getText());
                    r style = new r();
                    style.b = s_2.b(notificationData.getText());
                    builder.e(style);
                    builder.c(true);
                    // The pending-intent flag value depends on the SDK level.
                    int pendingIntentFlags = sdk >= 23 ? 201326592 : 134217728;
                    if (intents.isEmpty()) {
                        throw new IllegalStateException("No intents added to TaskStackBuilder; cannot getPendingIntent");
                    }
                    Intent[] intentArray = intents.toArray(new Intent[0]);
                    Intent rootIntent = intentArray[0];
                    // Only the root intent gets the extra flags. It is copied first so the list
                    // entry itself is not modified.
                    intentArray[0] = new Intent(rootIntent).addFlags(268484608);
                    builder.g = i0_2.a_2.a(this, 0, intentArray, pendingIntentFlags, null);
                    builder.k = true;
                    builder.o = -65536;
                    Notification notification = builder.a();
                    h_2.e(notification, "Builder(context, CHANNEL\u2026\n                .build()");
                    Logger2.instance.log("send new notification - " + notification);

                    y_2 notificationManager = new y_2(this);
                    // Several earthquakes posting the same id replace each other's notification
                    // instead of stacking.
                    int notificationId = (int) ((Number) CollectionsKt.first(notificationData.getIdList())).longValue();
                    Bundle extras = notification.extras;
                    // Notifications flagged for the side channel are handed to the side channel instead of posted
                    if (extras != null && extras.getBoolean("android.support.useSideChannel")) {
                        String packageName = getPackageName();
                        y_2.a_2 task = new y_2.a_2(packageName, notificationId, notification);
                        // The lock makes sure the shared side-channel handler is created once,
                        // even when messages arrive concurrently.
                        synchronized (y_2.f) {
                            if (y_2.g == null) {
                                Context applicationContext = getApplicationContext();
                                y_2.g = new y_2.c_2(applicationContext);
                            }
                            y_2.g.t.obtainMessage(0, task).sendToTarget();
                        }
                        // Any notification already posted under this id is removed so it does not
                        // appear twice.
                        notificationManager.b_4.cancel(null, notificationId);
                    } else {
                        notificationManager.b_4.notify(null, notificationId, notification);
                    }
                } else {
                    Logger2.instance.log("skip notification, far away from current location - " + distance + ", limit - " + radius);
                }
                // Storing and rescheduling happen whether or not a notification was shown,
                // including for far-away events.
                Logger2.instance.log("save database earthquake in database");
                AppDatabase.DatabaseProvider.getInstance(this).earthquakeDao().insert(earthquake);
                c0_2 workManager = c0_2.d(this.getApplication());
                h_2.e(workManager, "getInstance(application)");
                UpdateJob.UpdateJobScheduler.schedule(workManager);
            }
        }
    }

}
