/*
 * Holds one earthquake as public fields with value-based equality. equals and hashCode both go
 * through values(), which boxes all nineteen fields into a list in constructor order. Two
 * instances are therefore equal only when every field matches, including the mutable updatedAt and
 * distance, so setting either of those changes both the equality result and the hash.
 */
package earthquake.data;

import java.time.OffsetDateTime;
import java.util.Arrays;
import java.util.List;

/**
 * One row of the earthquakes table; the fields follow the column order. updatedAt and distance
 * are set after construction (pushed events, recomputed distances).
 */
public final class Earthquake {
    public final long id;
    public final int origin;
    public final String originUrl;
    public final long originId;
    public final OffsetDateTime createdAt;
    /**
     * Left non-final, yet its value still takes part in equals and hashCode.
     */
    public OffsetDateTime updatedAt;
    public final int tz;
    public final double latitude;
    public final double longitude;
    public final double depth;
    public final double magnitude;
    public final String magnitudeType;
    public final double intensityReported;
    public final double intensityEstimated;
    public final int significance;
    public final String alert;
    public final String place;
    public final int observed;
    public double distance;

    public Earthquake(long id, int origin, String originUrl, long originId, OffsetDateTime createdAt,
            OffsetDateTime updatedAt, int tz, double latitude, double longitude, double depth,
            double magnitude, String magnitudeType, double intensityReported,
            double intensityEstimated, int significance, String alert, String place, int observed,
            double distance) {
        this.id = id;
        this.origin = origin;
        this.originUrl = originUrl;
        this.originId = originId;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.tz = tz;
        this.latitude = latitude;
        this.longitude = longitude;
        this.depth = depth;
        this.magnitude = magnitude;
        this.magnitudeType = magnitudeType;
        this.intensityReported = intensityReported;
        this.intensityEstimated = intensityEstimated;
        this.significance = significance;
        this.alert = alert;
        this.place = place;
        this.observed = observed;
        this.distance = distance;
    }

    /** Value equality over every column, as the entity's data class has it. */
    @Override
    public boolean equals(Object other) {
        // instanceof also rejects null. Doubles are compared as boxed values through
        // Double.equals, so NaN equals NaN and 0.0 does not equal -0.0.
        return other instanceof Earthquake && values().equals(((Earthquake) other).values());
    }

    @Override
    public int hashCode() {
        return values().hashCode();
    }

    /**
     * Autoboxes the primitives into a fresh list on each call, so every equals or hashCode call
     * allocates.
     */
    private List<Object> values() {
        return Arrays.asList(id, origin, originUrl, originId, createdAt, updatedAt, tz, latitude, longitude, depth,
                magnitude, magnitudeType, intensityReported, intensityEstimated, significance, alert, place, observed,
                distance);
    }
}
