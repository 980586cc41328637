package androidx.appcompat.widget;

// h: the details screen's coordinates (given in millionths of a degree) as text.
import java.util.Locale;

public final class o_2 {
    public static String h(long latitudeE6, long longitudeE6) {
        return String.format(Locale.getDefault(), "%.6f, %.6f", latitudeE6 / 1E6, longitudeE6 / 1E6);
    }
}
