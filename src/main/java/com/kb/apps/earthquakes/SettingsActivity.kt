/*
 * Settings screen that fills the labels of two list preferences in code, deletes the app's
 * notification channels each time it is created, and starts the background scheduler. Changes to
 * the notification-related keys reschedule the service.
 */
package com.kb.apps.earthquakes

import android.app.NotificationManager
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.view.Menu
import androidx.preference.ListPreference
import logging.Logger
import app.service.ServiceScheduler
import com.solvivex.toolkitx.core.fragment.SettingsFragment

class SettingsActivity(
) : app.activity.SettingsActivity() {

    /**
     * Labels are paired with entryValues by index, so the notification_distances and
     * history_duration arrays must have the same length and order as these labels; a preference
     * that is not found is skipped.
     */
    override fun onPreferencesCreated(settingsFragment: SettingsFragment) {
        Logger.debug("settings fragment is creating")

        (settingsFragment.findPreference<ListPreference>("notification_distance"))?.also {
            it.setEntries(
                arrayOf(
                    "250 ${resources.getString(R.string.text_km)}",
                    "500 ${resources.getString(R.string.text_km)}",
                    "1000 ${resources.getString(R.string.text_km)}",
                    "2000 ${resources.getString(R.string.text_km)}",
                    "∞"
                )
            )
            it.entryValues = it.context.resources.getTextArray(R.array.notification_distances)
        }

        (settingsFragment.findPreference<ListPreference>("history_duration"))?.also {
            it.setEntries(
                arrayOf(
                    resources.getQuantityString(R.plurals.text_duration_days, 3, 3),
                    resources.getQuantityString(R.plurals.text_duration_days, 7, 7),
                    resources.getQuantityString(R.plurals.text_duration_days, 30, 30),
                    resources.getString(R.string.text_6_month)
                )
            )
            it.entryValues = it.context.resources.getTextArray(R.array.history_duration)
        }


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Notification channels exist from API 26; every existing channel is deleted each time
        // this screen is created, before the scheduler starts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val nm = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val channels = nm.notificationChannels

            for (nc in channels) {
                nm.deleteNotificationChannel(nc.id)
            }
        }

        ServiceScheduler.start(this)
    }

    /**
     * Returns true without inflating anything, so no option items appear.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        super.onSharedPreferenceChanged(sharedPreferences, key)

        // Only these three keys trigger a reschedule; a null key never matches.
        if (listOf(
                "notification",
                "notification_distance",
                "notification_magnitude"
            )
                .contains(key)
        ) {
            ServiceScheduler.update(baseContext)
        }
    }
}
