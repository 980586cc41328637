package version

import androidx.preference.Preference
import app.launcher.AppLauncher
import com.kb.apps.earthquakes.R
import com.solvivex.toolkitx.core.fragment.SettingsFragment

/** The settings' version entry: opens the app's system details page (action app_menu_app_settings). */
class VersionClickListener(val fragment: SettingsFragment) : Preference.OnPreferenceClickListener {
    override fun onPreferenceClick(preference: Preference): Boolean =
        AppLauncher.runAppAction(fragment.requireActivity(), R.id.app_menu_app_settings, fragment.activity?.localClassName)
}
