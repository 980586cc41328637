/*
 * Holds one count paired with a date string, the element type of the per-key lists returned by
 * EarthquakeService's stats call. Both fields are final, and the no-argument constructor sets them
 * to 0 and an empty string. equals and hashCode both use count and date, so equal stats always
 * hash alike.
 */
package com.kb.apps.earthquakes.model.aggregator;

import kotlin.jvm.internal.Intrinsics;

public final class EarthquakeEventStat {
    private final int count;
    private final String date;

    public EarthquakeEventStat() {
        this.count = 0;
        this.date = "";
    }

    public final int getCount() {
        return this.count;
    }

    public final String getDate() {
        return this.date;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EarthquakeEventStat)) {
            return false;
        }
        EarthquakeEventStat other = (EarthquakeEventStat) obj;
        return this.count == other.count && Intrinsics.areEqual(this.date, other.date);
    }

    @Override
    public final int hashCode() {
        return this.date.hashCode() + (this.count * 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("EarthquakeEventStat(count=");
        builder.append(this.count);
        builder.append(", date=");
        builder.append(this.date);
        builder.append(")");
        return builder.toString();
    }
}
