/*
 * Records one throwable as suppressed by another, using the platform's Throwable.addSuppressed
 * when the API level allows it and the inherited fallback otherwise. ApiLevel reads the level
 * once, in its static initializer, and addSuppressed consults that cached value on each call.
 */
package app.errors;

import android.os.Build;

import java.lang.reflect.Field;

import kotlin.internal.PlatformImplementations;

public class SuppressAwareHandler extends PlatformImplementations {

    @Override
    public final void addSuppressed(Throwable cause, Throwable exception) {
        // Level 19 and above, or an unknown level, take the platform path.
        boolean isSupported = ApiLevel.SDK_INT == null || ApiLevel.SDK_INT >= Build.VERSION_CODES.KITKAT;
        if (isSupported) {
            cause.addSuppressed(exception);
        } else {
            super.addSuppressed(cause, exception);
        }
    }

    public static final class ApiLevel {

        // Platform API level read reflectively; null when it cannot be determined.
        public static final Integer SDK_INT;

        static {
            Integer sdkInt = null;
            try {
                Field field = Class.forName("android.os.Build$VERSION").getField("SDK_INT");
                Object value = field.get(null);
                if (value instanceof Integer) {
                    sdkInt = (Integer) value;
                }
            } catch (Throwable ignored) {
            }
            // Values of zero or below count as unknown, the same as a failed lookup.
            SDK_INT = (sdkInt != null && sdkInt > 0) ? sdkInt : null;
        }
    }
}
