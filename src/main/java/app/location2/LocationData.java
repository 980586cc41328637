/*
 * An immutable value type for a location fix: permission tag, bearing, speed, altitude,
 * coordinates, provider and time. toLocation rebuilds an Android Location from it and puts the
 * permission tag in the extras bundle. equals, hashCode and toString compare, hash and print all
 * eight fields. Floats and doubles are compared with Float.compare and Double.compare, so NaN
 * equals NaN and 0.0 differs from -0.0, which matches the bit-based hash.
 */
package app.location2;

import android.location.Location;
import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

public final class LocationData
{
    /**
     * May be null; in that case toLocation attaches no extras bundle at all.
     */
    public final String permission;
    public final float bearing;
    public final float speed;
    public final double altitude;
    public final double longitude;
    public final double latitude;
    public final String provider;
    /**
     * Passed to Location.setTime, so it uses that method's unit of milliseconds since the epoch.
     */
    public final long time;

    public LocationData(final String permission, final float bearing, final float speed, final double altitude, final double longitude, final double latitude, final String provider, final long time) {
        this.permission = permission;
        this.bearing = bearing;
        this.speed = speed;
        this.altitude = altitude;
        this.longitude = longitude;
        this.latitude = latitude;
        this.provider = provider;
        this.time = time;
    }

    public final Location toLocation() {
        final Location location = new Location(this.provider);
        location.setTime(this.time);
        location.setLatitude(this.latitude);
        location.setLongitude(this.longitude);
        location.setAltitude(this.altitude);
        location.setSpeed(this.speed);
        location.setBearing(this.bearing);
        final String permission = this.permission;
        // Stays null when there is no permission, so the Location gets no extras rather than an
        // empty bundle.
        Bundle extras = null;
        if (permission != null) {
            extras = new Bundle();
            extras.putString("permission", permission);
        }
        location.setExtras(extras);
        return location;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LocationData)) {
            return false;
        }
        final LocationData locationData = (LocationData)o;
        final String permission = this.permission;
        final String permission2 = locationData.permission;
        // Compares field by field and stops at the first mismatch; areEqual treats two null
        // strings as equal.
        return Intrinsics.areEqual(permission, permission2) && Float.compare(this.bearing, locationData.bearing) == 0 && Float.compare(this.speed, locationData.speed) == 0 && Double.compare(this.altitude, locationData.altitude) == 0 && Double.compare(this.longitude, locationData.longitude) == 0 && Double.compare(this.latitude, locationData.latitude) == 0 && Intrinsics.areEqual(this.provider, locationData.provider) && this.time == locationData.time;
    }

    @Override
    public final int hashCode() {
        final String permission = this.permission;
        int hashCode;
        if (permission == null) {
            hashCode = 0;
        }
        else {
            hashCode = permission.hashCode();
        }
        // A 31-multiplier chain. For example, with permission null, bearing 0f and speed 0f, n is
        // (0*31+0)*31+0 = 0.
        final int n = (hashCode * 31 + Float.floatToIntBits(this.bearing)) * 31 + Float.floatToIntBits(this.speed);
        final long doubleToLongBits = Double.doubleToLongBits(this.altitude);
        final long doubleToLongBits2 = Double.doubleToLongBits(this.longitude);
        final long doubleToLongBits3 = Double.doubleToLongBits(this.latitude);
        final String provider = this.provider;
        int hashCode2;
        if (provider != null) {
            hashCode2 = provider.hashCode();
        }
        else {
            hashCode2 = 0;
        }
        // Each long is folded to an int by XORing its high and low 32 bits, the same rule
        // Long.hashCode uses, before it joins the chain.
        return (((((n * 31 + (int)(doubleToLongBits ^ doubleToLongBits >>> 32)) * 31 + (int)(doubleToLongBits2 ^ doubleToLongBits2 >>> 32)) * 31 + (int)(doubleToLongBits3 ^ doubleToLongBits3 >>> 32)) * 31 + hashCode2) * 31 + (int)(this.time ^ this.time >>> 32));
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("LocationData(permission=");
        sb.append(this.permission);
        sb.append(", bearing=");
        sb.append(this.bearing);
        sb.append(", speed=");
        sb.append(this.speed);
        sb.append(", altitude=");
        sb.append(this.altitude);
        sb.append(", longitude=");
        sb.append(this.longitude);
        sb.append(", latitude=");
        sb.append(this.latitude);
        sb.append(", provider=");
        sb.append(this.provider);
        sb.append(", time=");
        sb.append(this.time);
        sb.append(")");
        return sb.toString();
    }
}
