package app.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.work.WorkManager;

import com.kb.apps.earthquakes.R;
import com.kb.apps.earthquakes.service.UpdateJob;

/**
 * Sets up what the earthquake alerts and updates need: the notification channel MessagingService posts to,
 * and the update work.
 */
public final class ServiceScheduler {

    public static final String CHANNEL_ID = "com.kb.apps.earthquakes.notification_channel";

    /** Recreates the channel (SettingsActivity deletes all channels before calling this) and updates. */
    public static void start(Context context) {
        update(context);
    }

    /**
     * Makes sure the channel exists (so alerts pushed before the settings were ever opened are shown) and
     * schedules the earthquake update (kept when one is already pending).
     */
    public static void update(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, context.getString(R.string.app_title),
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
        UpdateJob.UpdateJobScheduler.schedule(WorkManager.getInstance(context));
    }
}
