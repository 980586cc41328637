/*
 * Starts the billing purchase flow for the stored no-ads product when its preference is clicked,
 * using the fragment's billing view model and host activity.
 */
package app.settings2;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;

import com.solvivex.toolkitx.core.fragment.SettingsFragment;

import app.billing.BillingViewModel;

import billing.local.LocalProduct;

public final class RemoveAdsClickListener implements Preference.OnPreferenceClickListener {
    public final SettingsFragment fragment;
    public final LocalProduct noAdsProduct;

    public RemoveAdsClickListener(SettingsFragment settingsFragment, LocalProduct localProduct) {
        this.fragment = settingsFragment;
        this.noAdsProduct = localProduct;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        SettingsFragment settingsFragment = this.fragment;
        LocalProduct localProduct = this.noAdsProduct;
        BillingViewModel billingViewModel = settingsFragment.getInAppViewModel();
        // requireActivity throws if the fragment is not attached to an activity.
        FragmentActivity requireActivity = settingsFragment.requireActivity();
        billingViewModel.launchBillingFlow(requireActivity, localProduct);
        // True marks the click as handled, so the preference does no further default processing.
        return true;
    }
}
