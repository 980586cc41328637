/*
 * Holds the earthquake list filter: limits on magnitude, distance, depth and age, and a sort
 * order. The constructor reads a stored position for each limit from Hawk and turns it into a
 * value through a string-array resource. bindSliders maps the current values back to slider
 * positions for the filter dialog. The settings are also turned into a cutoff time (getTimeLimit)
 * and a one-line summary (formatSummary). Only the sort order is written back by save().
 */
package com.kb.apps.earthquakes.model;

import android.app.Application;
import android.content.Context;
import android.text.format.DateUtils;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableInt;

import app.databinding.DialogFilterBinding;

import com.kb.apps.earthquakes.R;
import com.orhanobut.hawk.Hawk;

import earthquake.data.SortField;

import java.time.OffsetDateTime;

import java.util.Date;
import java.util.Locale;

/**
 * Holds the filter limits. Each preference setter looks up a resource array by position and then
 * calls notifyChange().
 */
public final class FilterSettings extends BaseObservable {
    /**
     * These four starting values are always replaced in the constructor, because each preference
     * setter assigns from the resource array even when no position is stored.
     */
    private double magnitudeLimit = 4.0;
    private double distanceLimit = 9.9999999E07;        //in meters
    private double depthLimit = 9999.0;
    private long durationLimit = 7 * 24L;               //in hours
    private SortField sortingType = SortField.TIME;

    /**
     * A stored position outside the range of its resource array makes the matching setter throw
     * ArrayIndexOutOfBoundsException.
     */
    public FilterSettings(Application app) {
        Integer index = Hawk.get("filter.magnitude");
        setMagnitudeFromPreference(app, index);

        index = Hawk.get("filter.distance");
        setDistanceFromPreference(app, index);

        index = Hawk.get("filter.depth");
        setDepthFromPreference(app, index);

        index = Hawk.get("filter.duration");
        setDurationFromPreference(app, index);

        SortField sort = Hawk.get("filter.sorting");
        // Without a stored sort order, TIME remains.
        if (sort != null)
            sortingType = sort;
    }

    /**
     * Keeps the sorting type; the limits are kept as positions by the filter dialog.
     */
    public final void save() {
        Hawk.put("filter.sorting", sortingType);
    }

    //region Slider definition
    public final void bindSliders(DialogFilterBinding bindings) {
        Context ctx = bindings.filterLayout.getContext();

        // Picks the first position whose value is at least the current limit; for example, with
        // values 2.5, 4.5 and 6.0 a limit of 4.0 gives position 1.
        String[] magnitudeValues = ctx.getResources().getStringArray(R.array.filter_magnitude_values);
        int position = 0;
        for (String s : magnitudeValues) {
            if (magnitudeLimit <= Double.parseDouble(s)) {
                break;
            }
            position++;
        }
        // No value reached the limit, so the loop ended one past the end; this steps back to the
        // last position (a limit of 7.0 in the example gives 2). An empty array would leave -1.
        if (position >= magnitudeValues.length)
            position--;
        bindings.setMagnitude(new ObservableInt(position));

        String[] distanceValues = ctx.getResources().getStringArray(R.array.filter_distance_values);
        position = 0;
        for (String s : distanceValues) {
            // A zero or negative limit never breaks the loop, so it maps to the last position, the
            // widest setting.
            if (0 < distanceLimit && distanceLimit <= Double.parseDouble(s)) {
                break;
            }
            position++;
        }
        if (position >= distanceValues.length)
            position--;
        bindings.setDistance(new ObservableInt(position));

        String[] depthValues = ctx.getResources().getStringArray(R.array.filter_depth_values);
        position = 0;
        for (String s : depthValues) {
            if (0 < depthLimit && depthLimit <= Double.parseDouble(s)) {
                break;
            }
            position++;
        }
        if (position >= depthValues.length)
            position--;
        bindings.setDepth(new ObservableInt(position));

        String[] durationValues = ctx.getResources().getStringArray(R.array.filter_duration_values);
        position = 0;
        for (String s : durationValues) {
            if (durationLimit <= Double.parseDouble(s)) {
                break;
            }
            position++;
        }
        if (position >= durationValues.length)
            position--;
        bindings.setDuration(new ObservableInt(position));
    }
    //endregion

    //region Preferences
    public final void setMagnitudeFromPreference(Context ctx, Integer position) {
        String[] values = ctx.getResources().getStringArray(R.array.filter_magnitude_values);
        // A null position, meaning nothing stored, uses index 2 here; the other three setters use
        // index 4.
        magnitudeLimit = Double.parseDouble(values[position != null ? position : 2]);
        notifyChange();
    }

    public final void setDistanceFromPreference(Context ctx, Integer position) {
        String[] values = ctx.getResources().getStringArray(R.array.filter_distance_values);
        distanceLimit = Double.parseDouble(values[position != null ? position : 4]);
        notifyChange();
    }

    public final void setDepthFromPreference(Context ctx, Integer position) {
        String[] values = ctx.getResources().getStringArray(R.array.filter_depth_values);
        depthLimit = Double.parseDouble(values[position != null ? position : 4]);
        notifyChange();
    }

    public final void setDurationFromPreference(Context ctx, Integer position) {
        String[] values = ctx.getResources().getStringArray(R.array.filter_duration_values);
        // The cast cuts off any fraction, so a value of "12.5" hours becomes 12.
        durationLimit = (long)Double.parseDouble(values[position != null ? position : 4]);
        notifyChange();
    }
    //endregion

    public final OffsetDateTime getTimeLimit() {
        // For the starting 168 hours this is the same moment one week ago, in the system's offset.
        return OffsetDateTime.now().minusHours(durationLimit);
    }

    public final String formatSummary(Context ctx) {
        long    millisPerSecond = 1000L;
        long    millisPerHour = 60L * 60L * millisPerSecond;

        String distanceUnit = ctx.getString(R.string.text_km);
        distanceUnit = distanceUnit.toLowerCase(Locale.getDefault());
        String magnitudeStr = ctx.getResources().getString(R.string.text_magnitude);
        String distanceStr = ctx.getResources().getString(R.string.text_distance);
        // The limit is in meters: 250000 shows as "250.0" km, and anything from 5000 km up shows
        // as ∞.
        String distanceValue = distanceLimit < 5E06 ? String.valueOf(distanceLimit / 1000.0) : "∞";
        String depthStr = ctx.getResources().getString(R.string.text_depth);
        // Depth is shown as it is stored, and 99 or more becomes ∞.
        String depthValue = depthLimit < 99.0 ? String.valueOf(depthLimit) : "∞";
        // The span ends one second before now and uses one-second resolution in abbreviated form.
        CharSequence duration = DateUtils.getRelativeTimeSpanString(
                new Date().getTime() - durationLimit * millisPerHour,
                new Date().getTime() - millisPerSecond,
                millisPerSecond,
                DateUtils.FORMAT_ABBREV_RELATIVE
        );
        // The magnitude is printed with one decimal in the default locale, so 4.0 becomes "4.0+"
        // or "4,0+".
        return String.format(Locale.getDefault(),
                "%s: %.1f+; %s: <%s %s; %s: <%s %s; %s",
                magnitudeStr, magnitudeLimit,
                distanceStr, distanceValue, distanceUnit,
                depthStr, depthValue, distanceUnit,
                duration
                );
    }

    //region Getters and setters
    public final double getMagnitudeLimit() {
        return magnitudeLimit;
    }
    public final double getDistanceLimit() {
        return distanceLimit;
    }
    public final double getDepthLimit() {
        return depthLimit;
    }

    public final SortField getSortingType() {
        return sortingType;
    }
    /**
     * Unlike the preference setters, this does not call notifyChange(), and the value is kept only
     * once save() is called.
     */
    public final void setSortingType(SortField sortingType) {
        this.sortingType = sortingType;
    }
    //endregion
}
