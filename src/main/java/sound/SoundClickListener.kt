/*
 * Opens the system settings page of this app's CHANNEL_ID notification channel when the preference
 * is clicked. requireActivity throws if the fragment is no longer attached.
 */
package sound

import android.content.Intent
import android.provider.Settings
import androidx.preference.Preference
import app.service.ServiceScheduler.CHANNEL_ID
import com.solvivex.toolkitx.core.fragment.SettingsFragment

/** The settings' sound entry (API 26+): opens the system settings of the alerts' notification channel. */
class SoundClickListener(val fragment: SettingsFragment) : Preference.OnPreferenceClickListener {
    override fun onPreferenceClick(preference: Preference): Boolean {
        val activity = fragment.requireActivity()
        activity.startActivity(
            Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
                .putExtra(Settings.EXTRA_CHANNEL_ID, CHANNEL_ID)
        )
        // Returning true tells the preference framework that the click was handled.
        return true
    }
}
