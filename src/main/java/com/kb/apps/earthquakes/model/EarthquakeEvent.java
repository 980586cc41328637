/*
 * Holds one earthquake's times, position, depth, magnitude, place and source link, and turns them
 * into display pieces: an HTML description, a one-line summary, a sized link span, a magnitude
 * icon and a text colour. Instances come from a stored Earthquake entity through
 * Factory.fromEntity. buildDescription and buildSummary both look up the most recent device
 * location through LocationViewModel.RecentLocation; when there is one they add a haversine
 * distance in kilometres, and when there is none they leave the distance out. equals, hashCode and
 * toString cover all nine fields, and no method here reassigns a field after construction.
 */
package com.kb.apps.earthquakes.model;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Build;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.format.DateFormat;
import android.text.format.DateUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.URLSpan;

import androidx.core.content.ContextCompat;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import earthquake.data.Earthquake;
import app.flatbuffer.AppUtils;
import app.location2.LocationViewModel;

import com.google.android.gms.maps.model.LatLng;
import com.kb.apps.earthquakes.R;

import java.time.OffsetDateTime;

import java.net.MalformedURLException;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.Objects;

public final class EarthquakeEvent {
    /**
     * Exposes the factory as a static instance; fromEntity itself is static, so callers can also
     * reach it through the Factory type.
     */
    public static final Factory Companion = new Factory();
    private final OffsetDateTime created_at;
    private final OffsetDateTime updated_at;
    /**
     * tz is carried only through construction, equals, hashCode and toString; no display method
     * reads it.
     */
    private final int tz;
    private final double longitude;
    private final double latitude;
    private final double depth;
    private double magnitude;
    private String place;
    private String url;

    public final SpannableString buildDescription(Context context) {
        String html;
        // An empty place adds nothing; otherwise the place is italicised and followed by a line
        // break, so the depth line starts below it.
        String format = place.length() > 0 ? String.format(Locale.getDefault(), "<i>%s</i><br/>", Arrays.copyOf(new Object[]{place}, 1)) : "";
        Location recentLocation = LocationViewModel.RecentLocation.getRecentLocation(context);
        if (recentLocation != null) {
            // The distance is treated as metres and divided by 1000 below, because it is labelled
            // with the kilometre string.
            double haversineDistance = AppUtils.haversineDistance(new LatLng(latitude, longitude), new LatLng(recentLocation.getLatitude(), recentLocation.getLongitude()));
            Locale locale = Locale.getDefault();
            Object[] args = new Object[7];
            args[0] = format;
            args[1] = context.getString(R.string.text_depth);
            args[2] = Double.valueOf(depth);
            String depthUnit = context.getString(R.string.text_km);
            Locale depthUnitLocale = Locale.getDefault();
            // The unit string from resources is lowercased with the default locale before it is
            // inserted.
            String depthUnitLower = depthUnit.toLowerCase(depthUnitLocale);
            args[3] = depthUnitLower;
            args[4] = context.getString(R.string.text_distance);
            args[5] = Double.valueOf(haversineDistance / 1000.0d);
            String distanceUnit = context.getString(R.string.text_km);
            Locale distanceUnitLocale = Locale.getDefault();
            String distanceUnitLower = distanceUnit.toLowerCase(distanceUnitLocale);
            args[6] = distanceUnitLower;
            // Depth is shown to one decimal and distance to whole kilometres; a depth of 10.04 and
            // a distance of 12345.6 m give "10.0" and "12".
            html = String.format(locale, "%s%s: %.1f %s; %s: %.0f %s", Arrays.copyOf(args, 7));
        } else {
            // With no known location only the optional place and the depth line are produced.
            html = String.format(Locale.getDefault(), "%s%s: %.1f %s", Arrays.copyOf(new Object[]{format, context.getString(R.string.text_depth), Double.valueOf(depth), context.getString(R.string.text_km)}, 4));
        }
        // The HTML parser is chosen by SDK level. API 24 and above use the legacy mode.
        Spanned spanned = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY) : Html.fromHtml(html);
        return SpannableString.valueOf(spanned);
    }

    public final Drawable getMagnitudeIcon(Context context) {
        // Each threshold is strictly greater-than, so a magnitude of exactly 5.0 gets the
        // green_500 circle and 5.1 gets yellow_500. Values of 2.0 or below, and NaN (which fails
        // every comparison), fall through to grey_500.
        return ContextCompat.getDrawable(context, this.magnitude > 8.0d ? R.drawable.circle_red_900 : this.magnitude > 7.0d ? R.drawable.circle_red_500 : this.magnitude > 6.0d ? R.drawable.circle_orange_500 : this.magnitude > 5.0d ? R.drawable.circle_yellow_500 : this.magnitude > 3.0d ? R.drawable.circle_green_500 : this.magnitude > 2.0d ? R.drawable.circle_green_100 : R.drawable.circle_grey_500);
    }

    public int hashCode() {
        // Folds every field with the usual multiply-by-31 scheme. created_at, updated_at and url
        // are dereferenced directly, so they must be non-null when hashing; a null place counts as
        // 0.
        int result = ((((this.created_at.hashCode() * 31) + this.updated_at.hashCode()) * 31) + this.tz) * 31;
        // Each double is hashed from its raw bits with the high and low halves XORed, the same
        // bits that Double.compare in equals distinguishes, so NaN matches NaN and 0.0 differs
        // from -0.0 in both methods.
        long longitudeBits = Double.doubleToLongBits(this.longitude);
        result = (result + ((int) (longitudeBits ^ (longitudeBits >>> 32)))) * 31;
        long latitudeBits = Double.doubleToLongBits(this.latitude);
        result = (result + ((int) (latitudeBits ^ (latitudeBits >>> 32)))) * 31;
        long depthBits = Double.doubleToLongBits(this.depth);
        result = (result + ((int) (depthBits ^ (depthBits >>> 32)))) * 31;
        long magnitudeBits = Double.doubleToLongBits(this.magnitude);
        result = (result + ((int) (magnitudeBits ^ (magnitudeBits >>> 32)))) * 31;
        return this.url.hashCode() + (result + (this.place == null ? 0 : this.place.hashCode())) * 31;
    }

    public final String buildSummary(Context context) {
        String[] parts = new String[4];
        // Epoch seconds times 1000, with the sub-second part dropped.
        long epochMillis = this.created_at.toEpochSecond() * 1000;
        // The relative string is built with minute resolution and switches to an absolute date
        // past one year.
        parts[0] = DateUtils.getRelativeDateTimeString(context, epochMillis, DateUtils.MINUTE_IN_MILLIS, DateUtils.YEAR_IN_MILLIS, DateUtils.FORMAT_SHOW_DATE).toString();
        // formatMagnitude uses the default locale's decimal separator, so a comma is turned into a
        // point: 5,3 becomes "M5.3".
        parts[1] = "M" + StringsKt.replace(formatMagnitude(), ",", ".", false);
        String distance = null;
        Location recentLocation = LocationViewModel.RecentLocation.getRecentLocation(context);
        if (recentLocation != null) {
            double haversineDistance = AppUtils.haversineDistance(new LatLng(this.latitude, this.longitude), new LatLng(recentLocation.getLatitude(), recentLocation.getLongitude())) / 1000;
            Locale locale = Locale.getDefault();
            String string = context.getString(R.string.text_km);
            Locale unitLocale = Locale.getDefault();
            String lowerCase = string.toLowerCase(unitLocale);
            // The distance is rounded to whole kilometres here, with no decimal part.
            distance = String.format(locale, "%.0f %s", Arrays.copyOf(new Object[]{Double.valueOf(haversineDistance), lowerCase}, 2));
        }
        parts[2] = distance;
        parts[3] = this.place;
        // Null parts are dropped before joining, so with no location the result reads "time, M5.3,
        // place", and a null place is also omitted. A limit of -1 means the join is never
        // truncated.
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < 4; i++) {
            String part = parts[i];
            if (part != null) {
                arrayList.add(part);
            }
        }
        return CollectionsKt.joinToString(arrayList, ", ", "", "", -1, "...", null);
    }

    public final SpannableString buildUrlSpan() {
        String link;
        String label = this.url;
        try {
            // When the url parses, only its host becomes the visible label; a malformed url is
            // left as the label in full.
            label = new URL(this.url).getHost();
        } catch (MalformedURLException unused) {
        }
        SpannableString spannableString = new SpannableString(label);
        // The size span and the link span both cover the whole label.
        spannableString.setSpan(new RelativeSizeSpan(1.35f), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The link keeps the full url and appends the default locale's language code, such as
        // "en", with an ampersand, so the url is expected to already carry a query.
        link = this.url + "&lang=" + Locale.getDefault().getLanguage();
        spannableString.setSpan(new URLSpan(link), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public EarthquakeEvent(OffsetDateTime created_at, OffsetDateTime updated_at, int tz, double longitude, double latitude, double depth, double magnitude, String place, String url) {
        this.created_at = created_at;
        this.updated_at = updated_at;
        this.tz = tz;
        this.longitude = longitude;
        this.latitude = latitude;
        this.depth = depth;
        this.magnitude = magnitude;
        this.place = place;
        this.url = url;
    }

    public final String formatTimeAndDate(Context context) {
        // Whole epoch seconds times 1000, so any sub-second part is dropped.
        long epochMillis = this.created_at.toEpochSecond() * 1000;
        // Joins the relative time with a medium-style absolute date from the device's date
        // settings.
        return DateUtils.getRelativeDateTimeString(context, epochMillis, DateUtils.MINUTE_IN_MILLIS, DateUtils.YEAR_IN_MILLIS, DateUtils.FORMAT_SHOW_DATE) + ", " + DateFormat.getMediumDateFormat(context).format(epochMillis);
    }

    public final double getDepth() {
        return this.depth;
    }

    public final double getLatitude() {
        return this.latitude;
    }

    public final double getLongitude() {
        return this.longitude;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EarthquakeEvent)) {
            return false;
        }
        EarthquakeEvent earthquakeEvent = (EarthquakeEvent) obj;
        // Doubles are compared with Double.compare, which matches the bit-based hashing in
        // hashCode; object fields use Objects.equals, which accepts nulls.
        return Objects.equals(this.created_at, earthquakeEvent.created_at) && Objects.equals(this.updated_at, earthquakeEvent.updated_at) && this.tz == earthquakeEvent.tz && Double.compare(this.longitude, earthquakeEvent.longitude) == 0 && Double.compare(this.latitude, earthquakeEvent.latitude) == 0 && Double.compare(this.depth, earthquakeEvent.depth) == 0 && Double.compare(this.magnitude, earthquakeEvent.magnitude) == 0 && Objects.equals(this.place, earthquakeEvent.place) && Objects.equals(this.url, earthquakeEvent.url);
    }

    public final String getPlace() {
        return this.place;
    }

    public final int getMagnitudeColor(Context context) {
        // Black text up to and including 7.0, white above it, where getMagnitudeIcon switches to
        // the red circles.
        return ContextCompat.getColor(context, magnitude <= 7.0d ? android.R.color.black : android.R.color.white);
    }

    public final String formatMagnitude() {
        // Rounds to at most one decimal and drops a trailing zero, using the default locale's
        // separator: 5.0 gives "5" and 4.56 gives "4.6".
        return new DecimalFormat("#.#").format(this.magnitude);
    }

    public String toString() {
        return "EarthquakeEventViewModel(created_at=" + this.created_at + ", updated_at=" + this.updated_at + ", tz=" + this.tz + ", longitude=" + this.longitude + ", latitude=" + this.latitude + ", depth=" + this.depth + ", magnitude=" + this.magnitude + ", place=" + this.place + ", url=" + this.url + ")";
    }

    public static final class Factory {
        public Factory() {
        }

        public static EarthquakeEvent fromEntity(Earthquake earthquake) {
            // Copies the entity's fields one to one; the entity's originUrl becomes url.
            return new EarthquakeEvent(earthquake.createdAt, earthquake.updatedAt, earthquake.tz, earthquake.longitude, earthquake.latitude, earthquake.depth, earthquake.magnitude, earthquake.place, earthquake.originUrl);
        }
    }
}
