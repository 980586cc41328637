package app.location;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * Looks up the channel with id "offline_notification_channel". The platform's
 * getNotificationChannel returns null if no channel with that id has been created.
 */
public final class NotificationChannelHelper {
    public static NotificationChannel getOfflineChannel(NotificationManager service) {
        return service.getNotificationChannel("offline_notification_channel");
    }
}
