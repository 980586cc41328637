/*
 * Handles a click on the paid-version preference. It first logs a generate_lead analytics event if
 * the fragment still has a context, then opens the paid app's package through AppLauncher.
 */
package app.settings2;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.kb.apps.earthquakes.R;
import com.solvivex.toolkitx.core.fragment.SettingsFragment;

import app.launcher.AppLauncher;

public final class PaidVersionClickListener implements Preference.OnPreferenceClickListener {
    public final SettingsFragment fragment;

    public PaidVersionClickListener(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        SettingsFragment settingsFragment = this.fragment;
        Bundle bundle = new Bundle();
        bundle.putString("value", "paid version");
        bundle.putString("origin", "from Settings Activity");
        // The analytics event is skipped when the fragment has no context, but requireActivity
        // below still throws in that case.
        if (settingsFragment.getContext() != null) {
            FirebaseAnalytics.getInstance(settingsFragment.requireContext()).logEvent("generate_lead", bundle);
        }
        FragmentActivity requireActivity = settingsFragment.requireActivity();
        String string = settingsFragment.getString(R.string.app_package_paid);
        AppLauncher.launchApp(requireActivity, string);
        // Returning false reports the click as not handled, so the preference goes on with its
        // default click processing.
        return false;
    }
}
