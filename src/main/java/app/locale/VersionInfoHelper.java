package app.locale;

import android.content.Context;

/** The locale part of the settings' version title, e.g. "en_US". */
public final class VersionInfoHelper {
    public static String versionInfo(Context context) {
        return context.getResources().getConfiguration().getLocales().get(0).toString();
    }
}
