/*
 * Puts SettingsFragment into the activity's content frame and, between onResume and onPause,
 * registers this activity with the default SharedPreferences. The change callback and
 * onPreferencesCreated are empty here, and Kotlin leaves both open, so a subclass can override
 * them.
 */
package app.activity

import android.content.SharedPreferences
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager
import com.solvivex.toolkitx.core.fragment.SettingsFragment

/**
 * The settings screen: shows SettingsFragment and hears every preference change while in front.
 */
open class SettingsActivity : AppCompatActivity(), SharedPreferences.OnSharedPreferenceChangeListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A saved state means the fragment manager is already restoring the fragment, so adding
        // another one here would put a second copy on screen.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(android.R.id.content, SettingsFragment()).commit()
        }
    }

    /** Called by SettingsFragment once its preferences and listeners are set. */
    open fun onPreferencesCreated(settingsFragment: SettingsFragment) {}

    override fun onResume() {
        super.onResume()
        // Registering in onResume and unregistering in onPause pairs each registration with one
        // removal, so the listener is never registered twice.
        PreferenceManager.getDefaultSharedPreferences(this).registerOnSharedPreferenceChangeListener(this)
    }

    override fun onPause() {
        PreferenceManager.getDefaultSharedPreferences(this).unregisterOnSharedPreferenceChangeListener(this)
        super.onPause()
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {}
}
