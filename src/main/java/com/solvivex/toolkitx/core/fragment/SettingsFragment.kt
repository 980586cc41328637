/*
 * Builds the settings screen from an XML preference resource, attaches click listeners to entries
 * by key, and fills the version entry from package info and display metrics. Three activity-scoped
 * view models drive the live parts: billing purchases and products toggle and wire the "ads_inapp"
 * entry, and remote config settings are passed to the apps view model, whose app list rebuilds the
 * "applications" category. A language listener is registered on default shared preferences in
 * onCreatePreferences and unregistered in onDestroy. A SettingsActivity host is told once the
 * preferences are wired.
 */
package com.solvivex.toolkitx.core.fragment

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.fragment.app.activityViewModels
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceDialogFragmentCompat
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceManager

import com.kb.apps.earthquakes.R

import app.activity.SettingsActivity
import app.activity.ValueObserverOne
import app.activity.ValueObserverThree
import app.activity.ValueObserverTwo
import app.activity.ValueObserverFour
import app.data.SettingsHandler
import app.launcher.AppLauncher
import app.launcher.AppMenu
import app.launcher.AppReferenceViewModel
import app.actions.AppIcons
import app.billing.BillingViewModel
import app.location.SettingsObserver
import app.locale.LanguageChangeListener
import app.locale.VersionInfoHelper
import app.settings.RemoteConfigRepository
import app.settings.RemoteConfigViewModel
import app.settings2.PaidVersionClickListener
import app.settings2.RemoveAdsClickListener
import rating.RateClickListener
import version.VersionClickListener
import sound.SoundClickListener

import ads.AdsInAppClickListener

import logging.Logger

import java.util.Locale

class SettingsFragment : PreferenceFragmentCompat() {

    /**
     * activityViewModels scopes these to the host activity, so other fragments of the same
     * activity see the same instances and data.
     */
    private val settingsModel by activityViewModels<RemoteConfigViewModel>()
    val inAppViewModel by activityViewModels<BillingViewModel>()
    private val appsViewModel by activityViewModels<AppReferenceViewModel>()

    /**
     * Created in onCreatePreferences and handed to unregister in onDestroy, so both callbacks must
     * see the same instance.
     */
    private var languageChangeListener: LanguageChangeListener? = null

    companion object {
        /**
         * Request code passed to setTargetFragment when showing custom preference dialogs.
         */
        const val DEFAULT_INDEX = 0
    }

    @Suppress("DEPRECATION")
    override fun onDisplayPreferenceDialog(preference: Preference) {
        var handled = false
        parentFragmentManager.let { fm ->
            if (RemoteConfigRepository.dialogAdapter.containsKey(preference.javaClass)) {
                val dialogFragment =
                    RemoteConfigRepository.dialogAdapter[preference.javaClass]!!.newInstance() as PreferenceDialogFragmentCompat
                handled = true
                val args = Bundle(1)
                args.putString("key", preference.key)
                dialogFragment.arguments = args
                dialogFragment.setTargetFragment(this, DEFAULT_INDEX)
                dialogFragment.show(fm, "SettingsDialog")
            }
        }
        // Returning here keeps super from also handling a preference that already has a dialog.
        if (handled) {
            return
        }
        if (requireActivity() is SettingsActivity) {
            Logger.debug("settings fragment is displaying dialog")
        }
        super.onDisplayPreferenceDialog(preference)
    }

    @Suppress("DEPRECATION")
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // Must run first: every findPreference call below returns null until the hierarchy is
        // inflated.
        setPreferencesFromResource(R.xml.preferences, rootKey)

        val activity = requireActivity()
        languageChangeListener = LanguageChangeListener(activity)
        // The intent extra defaults to true, so the language listener is registered unless the
        // launcher explicitly passes false.
        val listenForLanguage = requireActivity().intent.getBooleanExtra("OnLanguageChangeListener", true)
        if (listenForLanguage) {
            val context = requireActivity()
            PreferenceManager.getDefaultSharedPreferences(context)
                .registerOnSharedPreferenceChangeListener(languageChangeListener)
        }

        val version = findPreference<Preference>("version")
        val hostActivity = requireActivity()
        val context = hostActivity
        if (version != null) {
            val packageName = context.packageName
            // getIdentifier returns 0 when the package has no string named version_suffix, and the
            // suffix is then empty.
            val identifier =
                hostActivity.getResources().getIdentifier("version_suffix", "string", packageName)
            val localSuffix = if (identifier != 0) {
                hostActivity.getString(identifier)
            } else {
                ""
            }

            val density = context.resources.displayMetrics.density
            try {
                val pInfo = context.packageManager.getPackageInfo(packageName, 0)
                // Density is truncated and pixel sizes are divided by density before truncation.
                // With versionName "2.3", an empty suffix, density 2.75 and a 1080x2400 screen,
                // the title is "2.3 <versionInfo>, 2x392x872". A null versionName prints as 1.
                version.title =
                    String.format(
                        Locale.getDefault(),
                        "%s%s %s, %dx%dx%d",
                        pInfo.versionName ?: 1,
                        localSuffix,
                        VersionInfoHelper.versionInfo(context),
                        density.toInt(),
                        (context.resources.displayMetrics.widthPixels / density).toInt(),
                        (context.resources.displayMetrics.heightPixels / density).toInt()
                    )

                // Uses longVersionCode on API 28 and up, otherwise the int versionCode. It falls
                // back to 1 when the package manager or package info is null or the package is not
                // found, so the summary reads like "build: 57, android: 33".
                val buildNumber = try {
                    if (hostActivity.packageManager != null) {
                        val buildInfo: PackageInfo? = hostActivity.packageManager.getPackageInfo(
                            hostActivity.packageName,
                            0
                        )
                        if (buildInfo != null) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                buildInfo.longVersionCode
                            } else {
                                buildInfo.versionCode.toLong()
                            }
                        } else {
                            1L
                        }
                    } else {
                        1L
                    }
                } catch (e: PackageManager.NameNotFoundException) {
                    1L
                }
                version.summary = "build: $buildNumber, android: ${Build.VERSION.SDK_INT}"
            } catch (e: PackageManager.NameNotFoundException) {
                // the version preference keeps its default texts
            }
        }

        findPreference<Preference>("share")?.onPreferenceClickListener = SettingsHandler(3, this)

        val rateClickListener = RateClickListener(fragment = this)
        this.findPreference<Preference>("rate")?.onPreferenceClickListener = rateClickListener

        (this.findPreference<Preference>("privacy"))?.onPreferenceClickListener = SettingsObserver(this)
        (this.findPreference<Preference>("version"))?.onPreferenceClickListener = VersionClickListener(fragment = this)

        val sound = findPreference<Preference>("sound")
        val proStore = findPreference<Preference>("ads_store")
        val adsInApp: Preference? = this.findPreference("ads_inapp")
        // The sound entry is shown only on API 26 (O) and higher.
        sound?.isVisible = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

        val soundClickListener = SoundClickListener(fragment = this)
        sound?.onPreferenceClickListener = soundClickListener

        // The paid-version entry is hidden whenever the app_package_paid string resource is empty.
        proStore?.isVisible =
            getString(R.string.app_package_paid).isNotEmpty()
        val paidVersionClickListener = PaidVersionClickListener(this)
        proStore?.onPreferenceClickListener = paidVersionClickListener

        // This listener stays in place until the products observer finds a no-ads product and
        // replaces it.
        adsInApp?.onPreferenceClickListener = AdsInAppClickListener(fragment = this)

        // Called after every listener is attached, so the activity receives a fully wired screen.
        if (requireActivity() is SettingsActivity) {
            val activity = requireActivity() as SettingsActivity
            activity.onPreferencesCreated(this)
        }
    }

    override fun onDestroy() {
        // The language listener registered in onCreatePreferences goes with the fragment.
        PreferenceManager.getDefaultSharedPreferences(requireContext())
            .unregisterOnSharedPreferenceChangeListener(languageChangeListener)
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // transparent divider without height
        val colorDrawable = ColorDrawable(Color.TRANSPARENT)
        setDivider(colorDrawable)
        setDividerHeight(0)

        // Purchases and products both recompute the "ads_inapp" visibility, because a change to
        // either can change hasProductsWithoutPurchases.
        inAppViewModel.purchases.observe(viewLifecycleOwner,
            ValueObserverOne({

                findPreference<Preference>("ads_inapp")?.let {
                    it.isVisible = inAppViewModel.hasProductsWithoutPurchases()
                }

            }, 1))

        inAppViewModel.products.observe(viewLifecycleOwner, ValueObserverTwo({

            findPreference<Preference>("ads_inapp")?.let {
                it.isVisible = inAppViewModel.hasProductsWithoutPurchases()

                // The remove-ads listener is attached only when findNoAdsProduct returns a
                // product. Otherwise the AdsInAppClickListener set in onCreatePreferences remains.
                val product = inAppViewModel.findNoAdsProduct()
                product?.let { localProduct ->
                    val removeAdsClickListener = RemoveAdsClickListener(this, localProduct)
                    it.onPreferenceClickListener = removeAdsClickListener
                }
            }

        }, 1))

        settingsModel.settings.observe(viewLifecycleOwner, ValueObserverThree(1) { settings: Map<String, Any?> ->
            Logger.debug("preferences settings model - settings update - $settings")

            // The "applications" entry is cast to String?. A missing key passes null, but a
            // non-string value throws ClassCastException.
            appsViewModel.updateFromJson(resources, settings["applications"] as String?, requireContext().packageName)
        })

        // The emitted value is cast unchecked to a list of AppReference.
        appsViewModel.apps.observe(viewLifecycleOwner, ValueObserverFour({ any -> @Suppress("UNCHECKED_CAST") val list = any as List<app.launcher.AppReference>
            findPreference<Preference>("applications")?.let {
                val category = it as PreferenceCategory
                val context = requireContext()
                category.run {
                    // Every ".debug" is stripped, so "com.x.app.debug" is compared as "com.x.app"
                    // when AppMenu.isAllowedFor filters entries.
                    val defaultPackage = context.packageName.replace(".debug", "")
                    // The category is cleared first, so each new list replaces the old rows
                    // instead of appending duplicates.
                    this.removeAll()
                    list.filter {
                        return@filter AppMenu.isAllowedFor(it.packageName, defaultPackage)
                    }.forEach {
                        // A boolean resource, when given, decides visibility alone: false skips
                        // the entry.
                        if (it.visibilityResId != null && context.resources.getBoolean(it.visibilityResId!!).not()) return@forEach
                        // Without a resource, the visibility map is read by the current language
                        // with the "en" value as fallback. For language "de", {en:false} skips the
                        // entry and {de:true, en:false} shows it. A null map or null result also
                        // shows it.
                        if (it.visibilityResId == null && it.visibility?.getOrDefault(Locale.getDefault().language, it.visibility?.get("en")) == false) return@forEach

                        // The launch intent is resolved from the package name and becomes the
                        // row's click target.
                        val intent = AppLauncher.resolveIntent(
                            context,
                            null,
                            it.packageName
                        )
                        val preference = Preference(context)
                        preference.intent = intent
                        // The title comes from the resource when present, otherwise from
                        // localizedTitle. The icon follows the same rule, falling back to AppIcons
                        // by code.
                        if (it.titleResId != null) {
                            preference.title = preference.context.getString(it.titleResId!!)
                        }
                        if (it.titleResId == null) {
                            preference.title = it.localizedTitle
                        }

                        if (it.iconResId != null) {
                            preference.setIcon(it.iconResId!!)
                        }
                        if (it.iconResId == null) {
                            val drawable = AppIcons.getLauncherIcon(context, it.code)
                            preference.icon = drawable
                        }
                        // Reserving icon space keeps row titles aligned whether or not an icon
                        // drawable was set.
                        preference.isIconSpaceReserved = true
                        addPreference(preference)
                    }
                }
            }
        }, 1))
        // This log line is written only when the host is a SettingsActivity.
        if (requireActivity() is SettingsActivity) {
            Logger.debug("settings fragment is ready")
        }
    }
}
