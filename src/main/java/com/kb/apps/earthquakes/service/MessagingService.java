/*
 * Handles incoming push messages that carry an earthquake event as JSON under the "event" key.
 * onMessageReceived parses the event into an Earthquake record and measures its distance from the
 * most recent device location. If the event lies within the user's notification radius, it posts a
 * notification that opens the details screen on top of MainActivity. Whatever the distance, the
 * record is then inserted into the local database and an update job is scheduled through
 * WorkManager. Messages with an empty data map or no "event" key are ignored.
 */
package com.kb.apps.earthquakes.service;

import android.app.Notification;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.os.Build;
import android.app.PendingIntent;
import android.util.Log;

import androidx.collection.ArrayMap;
import androidx.core.app.NavUtils;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.preference.PreferenceManager;

import app.flatbuffer.AppUtils;

import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.kb.apps.earthquakes.DetailsActivity;
import com.kb.apps.earthquakes.MainActivity;
import com.kb.apps.earthquakes.R;
import com.kb.apps.earthquakes.database.AppDatabase;
import listitem.EarthquakeItem;
import com.kb.apps.earthquakes.model.NotificationData;
import com.kb.apps.earthquakes.model.aggregator.EarthquakeEvent;

import earthquake.data.Earthquake;

import java.time.OffsetDateTime;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

import app.location2.LocationViewModel;

import logging.Logger;

import androidx.work.WorkManager;
import kotlin.jvm.internal.Intrinsics;

public final class MessagingService extends FirebaseMessagingService {

    @Override
    public void onNewToken(String token) {
        Intrinsics.checkNotNullParameter(token, "token");
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Logger.log("receive new message from " + remoteMessage.getFrom());
        Map<String, String> data = remoteMessage.getData();
        Intrinsics.checkNotNullExpressionValue(data, "remoteMessage.data");
        // Empty data and messages without an "event" key fall through, so nothing is notified,
        // stored or scheduled for them.
        if (!data.isEmpty()) {
            if (remoteMessage.getData().containsKey("event")) {
                Logger.log("process new message with payload - " + remoteMessage.getData());
                final Gson gson = new Gson();
                // The "event" value is read from the data map, parsed by Gson as an
                // EarthquakeEvent, and converted into the Earthquake row that is stored below.
                Earthquake earthquake = gson.fromJson(
                        (String) ((ArrayMap) remoteMessage.getData()).getOrDefault("event", null), EarthquakeEvent.class).toEarthquakeRecord();
                OffsetDateTime time = OffsetDateTime.MIN;
                Intrinsics.checkNotNullExpressionValue(time, "MIN");
                // updatedAt is the sync cursor (the latest stored updatedAt): the pushed row gets the
                // minimum so the next sync still fetches past it. The event's own time is createdAt.
                earthquake.updatedAt = time;
                // With no recent location the distance stays 0.0, which is within any non-negative
                // radius, so the notification is still posted.
                double distance = 0.0;
                Location currentLocation = LocationViewModel.RecentLocation.getRecentLocation(this);
                if (currentLocation != null) {
                    distance = AppUtils.haversineDistance(
                            new LatLng(earthquake.latitude, earthquake.longitude),
                            new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude())
                    );
                }
                // A missing setting falls back to the default string resource; a value that is not
                // a number makes parseDouble throw, and then neither the notification nor the
                // insert happens.
                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
                String notificationDistance = sharedPreferences.getString(
                        "notification_distance", getString(R.string.notification_distance_default)
                );
                Intrinsics.checkNotNull(notificationDistance);
                // Example: a setting of "50" gives a radius of 50 * 1000.0 = 50000.0, compared
                // directly with the computed distance.
                double radius = Double.parseDouble(notificationDistance) * 1000.0;
                // The boundary is inclusive: an event exactly at the radius still produces a
                // notification.
                if (distance <= radius) {
                    String text = EarthquakeItem.Factory.from(earthquake).describe(this);
                    // The id list holds only the event's originId; its first element is read back
                    // for the details extra and for the notification id.
                    List idList = CollectionsKt.listOf(earthquake.originId);
                    NotificationData notificationData = new NotificationData(text, idList);

                    // Back stack: parents of MainActivity, MainActivity itself, then the details screen
                    ArrayList<Intent> intents = new ArrayList<>();
                    // Walks the parent-activity metadata upward from MainActivity; because every
                    // parent is inserted at the same index 0, the outermost ancestor ends up first
                    // in the list.
                    ComponentName parent = new ComponentName(this, MainActivity.class);
                    int insertAt = intents.size();
                    try {
                        while (true) {
                            Intent parentIntent = NavUtils.getParentActivityIntent(this, parent);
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
                    // The details screen receives the event's originId under the "origin_id"
                    // extra.
                    detailsIntent.putExtra("origin_id", ((Number) CollectionsKt.first(notificationData.getIdList())).longValue());
                    intents.add(detailsIntent);

                    NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "com.kb.apps.earthquakes.notification_channel");
                    builder.setPriority(3);
                    builder.setDefaults(NotificationCompat.DEFAULT_VIBRATE | NotificationCompat.DEFAULT_LIGHTS);
                    int sdk = Build.VERSION.SDK_INT;
                    // Devices above Lollipop use the launcher foreground drawable as the small
                    // icon; Lollipop and older use the dedicated notification icon.
                    builder.setSmallIcon(sdk > Build.VERSION_CODES.LOLLIPOP ? R.drawable.ic_launcher_foreground : R.drawable.ic_notification_icon);
                    builder.setContentTitle(getString(R.string.text_earthquake));
                    builder.setContentText(notificationData.getText());
                    NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
                    style.bigText(notificationData.getText());
                    builder.setStyle(style);
                    builder.setAutoCancel(true);
                    // FLAG_IMMUTABLE is added only from API 23 (M) on; FLAG_UPDATE_CURRENT is used
                    // on every version.
                    int pendingIntentFlags = sdk >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT;
                    // On this path the list always holds at least the MainActivity and details
                    // intents, so an empty array never reaches getActivities.
                    if (intents.isEmpty()) {
                        throw new IllegalStateException("No intents added to TaskStackBuilder; cannot getPendingIntent");
                    }
                    Intent[] intentArray = intents.toArray(new Intent[0]);
                    Intent rootIntent = intentArray[0];
                    // Only the root intent is copied and flagged: NEW_TASK and CLEAR_TASK replace
                    // any existing task with this back stack, and TASK_ON_HOME returns to the home
                    // screen when it is left.
                    intentArray[0] = new Intent(rootIntent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_TASK_ON_HOME);
                    // getActivities starts all intents together, with the last one, the details
                    // screen, on top.
                    builder.setContentIntent(PendingIntent.getActivities(this, 0, intentArray, pendingIntentFlags, null));
                    builder.setShowWhen(true);
                    builder.setColor(Color.RED);
                    Notification notification = builder.build();
                    Intrinsics.checkNotNullExpressionValue(notification, "Builder(context, CHANNEL\u2026\n                .build()");
                    Logger.log("send new notification - " + notification);

                    NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
                    // The event's own id: a later message for the same event replaces its notification.
                    int notificationId = (int) ((Number) CollectionsKt.first(notificationData.getIdList())).longValue();
                    // The tag is null, so only the int id tells notifications apart; the long
                    // originId keeps just its low 32 bits in that id, for example 4294967297
                    // becomes 1.
                    notificationManager.notify(null, notificationId, notification);
                } else {
                    // Far-away events are only logged here; they are still stored and the update
                    // job is still scheduled below.
                    Logger.log("skip notification, far away from current location - " + distance + ", limit - " + radius);
                }
                Logger.log("save database earthquake in database");
                // Stored whether or not a notification was posted, with updatedAt already set to
                // MIN.
                AppDatabase.DatabaseProvider.getInstance(this).earthquakeDao().insert(earthquake);
                WorkManager workManager = WorkManager.getInstance(this.getApplication());
                Intrinsics.checkNotNullExpressionValue(workManager, "getInstance(application)");
                // Scheduled through the application's WorkManager after each processed event.
                UpdateJob.UpdateJobScheduler.schedule(workManager);
            }
        }
    }

}
