/*
 * Checks runtime permissions against the device's API level. A table maps permissions to the level
 * that introduced them, and hasPermissions treats any permission newer than the device as granted.
 * shouldShowRationale asks the platform whether to explain any listed permission. Both methods
 * stop at the first permission that decides the result.
 */
package app.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.collection.SimpleArrayMap;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.os.BuildCompat;

public final class PermissionUtils {

    /**
     * Permissions absent from this table are always checked; those present are checked only on
     * devices at or above the mapped level.
     */
    public static final SimpleArrayMap<String, Integer> PERMISSION_MIN_SDK;

    static {
        PERMISSION_MIN_SDK = new SimpleArrayMap<>(13);
        PERMISSION_MIN_SDK.put("com.android.voicemail.permission.ADD_VOICEMAIL", Build.VERSION_CODES.ICE_CREAM_SANDWICH);
        PERMISSION_MIN_SDK.put("android.permission.READ_CALL_LOG", Build.VERSION_CODES.JELLY_BEAN);
        PERMISSION_MIN_SDK.put("android.permission.READ_EXTERNAL_STORAGE", Build.VERSION_CODES.JELLY_BEAN);
        PERMISSION_MIN_SDK.put("android.permission.WRITE_CALL_LOG", Build.VERSION_CODES.JELLY_BEAN);
        PERMISSION_MIN_SDK.put("android.permission.BODY_SENSORS", Build.VERSION_CODES.KITKAT_WATCH);
        PERMISSION_MIN_SDK.put("android.permission.SYSTEM_ALERT_WINDOW", Build.VERSION_CODES.M);
        PERMISSION_MIN_SDK.put("android.permission.WRITE_SETTINGS", Build.VERSION_CODES.M);
        PERMISSION_MIN_SDK.put("android.permission.READ_PHONE_NUMBERS", Build.VERSION_CODES.O);
        PERMISSION_MIN_SDK.put("android.permission.ANSWER_PHONE_CALLS", Build.VERSION_CODES.O);
        PERMISSION_MIN_SDK.put("android.permission.ACCEPT_HANDOVER", Build.VERSION_CODES.P);
        PERMISSION_MIN_SDK.put("android.permission.ACTIVITY_RECOGNITION", Build.VERSION_CODES.Q);
        PERMISSION_MIN_SDK.put("android.permission.ACCESS_MEDIA_LOCATION", Build.VERSION_CODES.Q);
        PERMISSION_MIN_SDK.put("android.permission.ACCESS_BACKGROUND_LOCATION", Build.VERSION_CODES.Q);
    }

    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            // Example: ACCESS_BACKGROUND_LOCATION maps to level 29, so on a level 28 device it is
            // skipped and does not count against the result.
            Integer minSdk = PERMISSION_MIN_SDK.getOrDefault(permission, null);
            boolean isSupported = minSdk == null || Build.VERSION.SDK_INT >= minSdk;
            if (!isSupported) {
                continue;
            }

            boolean isGranted = false;
            // A RuntimeException from the check is treated as not granted.
            try {
                int status = ContextCompat.checkSelfPermission(context, permission);
                isGranted = PackageManager.PERMISSION_GRANTED == status;
            } catch (RuntimeException ignored) {
            }

            if (!isGranted) {
                return false;
            }
        }
        // Also reached with an empty argument list, so no permissions means true.
        return true;
    }

    public static boolean shouldShowRationale(Activity activity, String... permissions) {
        for (String permission : permissions) {
            // POST_NOTIFICATIONS only counts from Android 13 (Tiramisu); on older versions it is
            // skipped.
            boolean isSupported = BuildCompat.isAtLeastT()
                    || ! TextUtils.equals("android.permission.POST_NOTIFICATIONS", permission);
            // Below level 23 no rationale is reported, so the method returns false there; an empty
            // list also gives false.
            final boolean rationale = isSupported && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                    && ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
            if (rationale) {
                return true;
            }
        }
        return false;
    }
}
