package androidx.appcompat.widget;

import java.util.Locale;

/**
 * The details screen's coordinates (given in millionths of a degree) as text.
 */
public final class CoordinateFormat {
    public static String format(long latitudeE6, long longitudeE6) {
        return String.format(Locale.getDefault(), "%.6f, %.6f", latitudeE6 / 1E6, longitudeE6 / 1E6);
    }
}
