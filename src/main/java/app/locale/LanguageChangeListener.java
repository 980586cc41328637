/*
 * Listens for shared preference changes and acts only on the "language" key. It reapplies the
 * stored locale, then relaunches the app's launch activity. The relaunch uses clear-top and
 * new-task flags and marks the intent with localeChanged=true. Changes to any other key are
 * ignored.
 */
package app.locale;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

public final class LanguageChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final Activity activity;

    public LanguageChangeListener(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // areEqual compares without throwing when key is null.
        if (Intrinsics.areEqual(key, "language")) {
            // Apply the new locale
            LocaleHelper.applyStoredLocale(activity.getBaseContext());

            // Force restart of the launcher activity
            PackageManager packageManager = activity.getBaseContext().getPackageManager();
            // Without a package manager or launch intent, the locale is still applied but no
            // restart happens.
            if (packageManager != null) {
                Intent intent = packageManager.getLaunchIntentForPackage(
                        activity.getBaseContext().getPackageName()
                );
                if (intent != null) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("localeChanged", true);
                    activity.startActivity(intent);
                }
            }
        }
    }
}
