package rating

import androidx.preference.Preference
import app.launcher.AppLauncher
import com.kb.apps.earthquakes.R
import com.solvivex.toolkitx.core.fragment.SettingsFragment

/** The settings' rate entry: runs the rate action registered under app_menu_rate. */
class RateClickListener(val fragment: SettingsFragment) : Preference.OnPreferenceClickListener {
    override fun onPreferenceClick(preference: Preference): Boolean =
        AppLauncher.runAppAction(fragment.requireActivity(), R.id.app_menu_rate, fragment.activity?.localClassName)
}
