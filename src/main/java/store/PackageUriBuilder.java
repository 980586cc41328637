package store;

import android.net.Uri;

/**
 * Builds the store link (https) of a package. origin goes into the link's referrer, so the entry
 * point that opened the store can be told apart.
 */
public final class PackageUriBuilder {
    public static Uri build(String packageName, String origin) {
        return Uri.parse("https://play.google.com/store/apps/details").buildUpon()
                .appendQueryParameter("id", packageName)
                .appendQueryParameter("referrer", "utm_source=" + origin)
                .build();
    }
}
