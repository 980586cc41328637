/*
 * Immutable value holding magnitude and json, equal only when both fields match; the constructor
 * rejects a null json.
 */
package earthquake.data;

import kotlin.jvm.internal.Intrinsics;

public final class EarthquakeStat {

    public final int magnitude;

    public final String json;

    public EarthquakeStat(int magnitude, String json) {
        Intrinsics.checkNotNullParameter(json, "json");
        this.magnitude = magnitude;
        this.json = json;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EarthquakeStat)) {
            return false;
        }
        EarthquakeStat earthquakeStat = (EarthquakeStat) obj;
        return this.magnitude == earthquakeStat.magnitude && Intrinsics.areEqual(this.json, earthquakeStat.json);
    }

    public final int hashCode() {
        // Consistent with equals: for example, magnitude 3 adds 93 to the json hash, so equal
        // stats hash alike.
        return this.json.hashCode() + (this.magnitude * 31);
    }

    public final String toString() {
        return "EarthquakeStat(magnitude=" + this.magnitude + ", json=" + this.json + ")";
    }
}
