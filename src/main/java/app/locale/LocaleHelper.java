/*
 * Builds a Context whose resources use the language and country saved in default shared
 * preferences. When no language is stored, whether missing or empty, the given context comes back
 * unchanged. Otherwise the saved pair becomes the default Locale and, on API 24 and later, the
 * default LocaleList. A configuration context carrying that locale is returned.
 */
package app.locale;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.LocaleList;

import androidx.preference.PreferenceManager;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class LocaleHelper {

    public static Context applyStoredLocale(Context context) {
        // The current default language and country are read first so they can stand in for
        // preference values that are missing.
        String language = Locale.getDefault().getLanguage();

        Intrinsics.checkNotNullExpressionValue(language, "getDefault().language");
        String country = Locale.getDefault().getCountry();

        Intrinsics.checkNotNullExpressionValue(country, "getDefault().country");

        Intrinsics.checkNotNullParameter(context, "contextSource");
        Context appContext = context.getApplicationContext();
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(appContext);

        String storedLanguage = sharedPreferences.getString("language", "");
        Intrinsics.checkNotNull(storedLanguage);
        // Example: a stored language of "" returns the input context and leaves the default Locale
        // untouched.
        if (storedLanguage.length() == 0) {
            return context;
        } else {
            String savedLanguage = sharedPreferences.getString("language", language);
            // If only the language is stored, the country falls back to the current default; saved
            // "de" with default country "US" gives de_US.
            String savedCountry = sharedPreferences.getString("country", country);
            Intrinsics.checkNotNull(savedLanguage);
            Intrinsics.checkNotNull(savedCountry);
            Locale locale = new Locale(savedLanguage, savedCountry);

            Locale.setDefault(locale);
            Configuration config = context.getResources().getConfiguration();
            // Working on a copy leaves the input context's own configuration unchanged.
            Configuration conf = new Configuration(config);

            conf.setLocale(locale);
            // LocaleList exists only from API 24 (N); older versions rely on setLocale alone.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                LocaleList localeList = new LocaleList(locale);

                LocaleList.setDefault(localeList);
                conf.setLocales(localeList);
            }

            Context ctx = context.createConfigurationContext(conf);
            Intrinsics.checkNotNullExpressionValue(ctx, "context.createConfigurationContext(configuration)");

            return ctx;
        }
    }
}
