/*
 * Holds one earthquake as read from JSON by Gson (EarthquakeService returns lists of it) and
 * converts it into the Earthquake data record. Conversion parses the two timestamp strings as UTC,
 * turns altitude into depth, and replaces missing optional numbers with 0 and missing strings with
 * empty strings. id, originTime, updateAt, latitude and longitude have no fallback, so conversion
 * throws when any of them is absent or malformed. equals, hashCode and toString all cover the same
 * sixteen fields in the same order.
 */
package com.kb.apps.earthquakes.model.aggregator;

import earthquake.data.Earthquake;

import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class EarthquakeEvent {
    private String alert;
    private Double altitude;
    private Double cdi;
    /**
     * createAt and tz take part in equals, hashCode and toString but are not passed into the
     * Earthquake record.
     */
    private String createAt;

    /**
     * Gson matches each field to the JSON key of the same name; these annotations name that key
     * explicitly with the same spelling.
     */
    @SerializedName("id")
    private String id;

    @SerializedName("latitude")
    private Double latitude;

    @SerializedName("longitude")
    private Double longitude;
    private Double mag;
    private String magType;
    private Double mmi;
    private String originTime;
    private String place;
    private Integer sig;
    private Integer tz;
    private String updateAt;
    private String url;

    /**
     * Several Earthquake arguments are literals rather than event data (0L, 999, 0, 0 and
     * 9.9999999E7), so only the remaining positions reflect this event.
     */
    public final Earthquake toEarthquakeRecord() {
        // id must be a decimal long string; Long.parseLong throws NumberFormatException for
        // anything else, including null.
        long eventId = Long.parseLong(this.id);
        String urlValue = this.url;
        if (urlValue == null) {
            urlValue = "";
        }
        String originTime = this.originTime;
        // The incoming string carries no zone, so "Z" is appended for Instant.parse to read it as
        // UTC; a null value throws NullPointerException on concat, and a string that already ends
        // in an offset fails with DateTimeParseException.
        OffsetDateTime originDate = Instant.parse(originTime.concat("Z")).atOffset(ZoneOffset.UTC);
        String updateAt = this.updateAt;
        // updateAt follows the same parsing rule and failure cases as originTime.
        OffsetDateTime updateDate = Instant.parse(updateAt.concat("Z")).atOffset(ZoneOffset.UTC);
        Double cdi = this.cdi;
        // cdi, mmi, sig and mag all fall back to 0, so after conversion an absent value cannot be
        // told apart from a real zero.
        double cdiValue = cdi != null ? cdi.doubleValue() : 0.0d;
        Double mmi = this.mmi;
        double mmiValue = mmi != null ? mmi.doubleValue() : 0.0d;
        Integer sig = this.sig;
        int sigValue = sig != null ? sig.intValue() : 0;
        String alert = this.alert;
        String alertValue = alert == null ? "" : alert;
        Double latitude = this.latitude;
        // Unboxing throws NullPointerException when latitude or longitude is missing from the
        // JSON.
        double latitudeValue = latitude.doubleValue();
        Double longitude = this.longitude;
        double longitudeValue = longitude.doubleValue();
        Double altitude = this.altitude;
        // A negative altitude becomes a positive depth; a missing or non-negative one gives 0
        double depth = (altitude == null || altitude.doubleValue() >= 0.0d) ? 0.0d : -this.altitude.doubleValue();
        Double mag = this.mag;
        double magValue = mag != null ? mag.doubleValue() : 0.0d;
        String magType = this.magType;
        String magTypeValue = magType == null ? "" : magType;
        String place = this.place;
        // Many arguments here share a type (latitude, longitude, depth and mag are consecutive
        // doubles, as are cdi and mmi), so a reordering would still compile while storing values
        // in the wrong fields.
        return new Earthquake(0L, 999, urlValue, eventId, originDate, updateDate, 0, latitudeValue, longitudeValue, depth, magValue, magTypeValue, cdiValue, mmiValue, sigValue, alertValue, place == null ? "" : place, 0, 9.9999999E7d);
    }

    @Override
    public final String toString() {
        String id = this.id;
        Double longitude = this.longitude;
        Double latitude = this.latitude;
        Double altitude = this.altitude;
        Double mag = this.mag;
        String magType = this.magType;
        Integer sig = this.sig;
        Double cdi = this.cdi;
        Double mmi = this.mmi;
        String place = this.place;
        String originTime = this.originTime;
        String createAt = this.createAt;
        String updateAt = this.updateAt;
        Integer tz = this.tz;
        String url = this.url;
        String alert = this.alert;
        StringBuilder builder = new StringBuilder("EarthquakeEvent(id=");
        builder.append(id);
        builder.append(", longitude=");
        builder.append(longitude);
        builder.append(", latitude=");
        builder.append(latitude);
        builder.append(", altitude=");
        builder.append(altitude);
        builder.append(", mag=");
        builder.append(mag);
        builder.append(", magType=");
        builder.append(magType);
        builder.append(", sig=");
        builder.append(sig);
        builder.append(", cdi=");
        builder.append(cdi);
        builder.append(", mmi=");
        builder.append(mmi);
        builder.append(", place=");
        builder.append(place);
        builder.append(", originTime=");
        builder.append(originTime);
        builder.append(", createAt=");
        builder.append(createAt);
        builder.append(", updateAt=");
        builder.append(updateAt);
        builder.append(", tz=");
        builder.append(tz);
        builder.append(", url=");
        builder.append(url);
        builder.append(", alert=");
        builder.append(alert);
        builder.append(")");
        return builder.toString();
    }

    public final Double getMag() {
        return this.mag;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EarthquakeEvent)) {
            return false;
        }
        EarthquakeEvent other = (EarthquakeEvent) obj;
        return Intrinsics.areEqual(this.id, other.id) && Intrinsics.areEqual(this.longitude, other.longitude) && Intrinsics.areEqual(this.latitude, other.latitude) && Intrinsics.areEqual(this.altitude, other.altitude) && Intrinsics.areEqual(this.mag, other.mag) && Intrinsics.areEqual(this.magType, other.magType) && Intrinsics.areEqual(this.sig, other.sig) && Intrinsics.areEqual(this.cdi, other.cdi) && Intrinsics.areEqual(this.mmi, other.mmi) && Intrinsics.areEqual(this.place, other.place) && Intrinsics.areEqual(this.originTime, other.originTime) && Intrinsics.areEqual(this.createAt, other.createAt) && Intrinsics.areEqual(this.updateAt, other.updateAt) && Intrinsics.areEqual(this.tz, other.tz) && Intrinsics.areEqual(this.url, other.url) && Intrinsics.areEqual(this.alert, other.alert);
    }

    @Override
    public final int hashCode() {
        // Folds the same sixteen fields as equals into a multiply-by-31 chain, with null fields
        // contributing 0, so equal events hash alike; id is dereferenced directly, so a null id
        // throws NullPointerException here.
        int result = this.id.hashCode() * 31;
        Double longitude = this.longitude;
        result = (result + (longitude == null ? 0 : longitude.hashCode())) * 31;
        Double latitude = this.latitude;
        result = (result + (latitude == null ? 0 : latitude.hashCode())) * 31;
        Double altitude = this.altitude;
        result = (result + (altitude == null ? 0 : altitude.hashCode())) * 31;
        Double mag = this.mag;
        result = (result + (mag == null ? 0 : mag.hashCode())) * 31;
        String magType = this.magType;
        result = (result + (magType == null ? 0 : magType.hashCode())) * 31;
        Integer sig = this.sig;
        result = (result + (sig == null ? 0 : sig.hashCode())) * 31;
        Double cdi = this.cdi;
        result = (result + (cdi == null ? 0 : cdi.hashCode())) * 31;
        Double mmi = this.mmi;
        result = (result + (mmi == null ? 0 : mmi.hashCode())) * 31;
        String place = this.place;
        result = (result + (place == null ? 0 : place.hashCode())) * 31;
        String originTime = this.originTime;
        result = (result + (originTime == null ? 0 : originTime.hashCode())) * 31;
        String createAt = this.createAt;
        result = (result + (createAt == null ? 0 : createAt.hashCode())) * 31;
        String updateAt = this.updateAt;
        result = (result + (updateAt == null ? 0 : updateAt.hashCode())) * 31;
        Integer tz = this.tz;
        result = (result + (tz == null ? 0 : tz.hashCode())) * 31;
        String url = this.url;
        result = (result + (url == null ? 0 : url.hashCode())) * 31;
        String alert = this.alert;
        return result + (alert != null ? alert.hashCode() : 0);
    }
}
