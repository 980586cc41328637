/*
 * Cluster item for one earthquake that holds its id, magnitude and map position.
 * ClusterRefreshCallback compares markers by their id.
 */
package app.config;

import com.google.android.gms.maps.model.LatLng;

import java.util.Arrays;
import java.util.Locale;

import maps.cluster.ClusterItem;

import kotlin.jvm.internal.Intrinsics;

public final class EarthquakeMarker implements ClusterItem {
    public final long quakeId;

    public final double magnitude;

    public final LatLng position;

    @Override
    public final LatLng getPosition() {
        return this.position;
    }

    @Override
    public final String getTitle() {
        // Formats with the default locale to two decimals: a magnitude of 5.678 gives "M: 5.68",
        // and locales that use a comma give "M: 5,68".
        String format = String.format(Locale.getDefault(),
                                      "M: %.2f",
                                      Arrays.copyOf(new Object[]{Double.valueOf(this.magnitude)}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(locale, format, *args)");
        return format;
    }

    @Override
    public final Float getClusterWeight() {
        // Every marker adds a weight of 1 to the cluster it joins, whatever its magnitude.
        return 1.0f;
    }

    /**
     * The marker has no mutable state, so there is nothing to reset.
     */
    @Override
    public final void reset() {
    }

    public EarthquakeMarker(long id, double latitude, double longitude, double magnitude) {
        this.quakeId = id;
        this.magnitude = magnitude;
        this.position = new LatLng(latitude, longitude);
    }
}
