package ads

import androidx.preference.Preference
import com.solvivex.toolkitx.core.fragment.SettingsFragment

/**
 * Click on the settings' remove-ads entry before a product is known: there is nothing to buy yet, so the
 * click is only consumed (RemoveAdsClickListener replaces it once a product is known).
 */
class AdsInAppClickListener(val fragment: SettingsFragment) : Preference.OnPreferenceClickListener {
    override fun onPreferenceClick(preference: Preference): Boolean = true
}
