/*
 * Persists a time of day as an "HH:mm" string and shows it in the summary in the locale's short
 * time style. The XML default is read as a string, then checked and stored in onSetInitialValue,
 * and setTime stores later choices once the change listener agrees.
 */
package com.solvivex.toolkitx.view.preference;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.preference.DialogPreference;

import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;
import kotlin.jvm.internal.Intrinsics;

public final class TimePickerPreference extends DialogPreference {
    public static final DateTimeFormatter timeFormatter;
    public static final DateTimeFormatter localizedTimeFormatter;

    public TimePickerPreference(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public final CharSequence getSummary() {
        // With nothing stored the summary shows "10:00", and a stored string that is not HH:mm
        // makes getSummary throw DateTimeParseException. "14:05" appears in the locale's short
        // form, for example "2:05 PM" in US English.
        final LocalTime parsed = LocalTime.parse(getPersistedString("10:00"), TimePickerPreference.timeFormatter);
        final String formattedDate = TimePickerPreference.localizedTimeFormatter.format(parsed);
        Intrinsics.checkNotNullExpressionValue(formattedDate, "defaultFormatterLocal.fo\u2026, defaultFormatterStore))");
        return formattedDate;
    }

    @Override
    protected final void onSetInitialValue(final Object defaultValue) {
        if (defaultValue != null) {
            final String value = (String) defaultValue;
            final DateTimeFormatter pattern = TimePickerPreference.timeFormatter;
            // A default that does not match HH:mm throws here; a valid one is stored.
            persistString(pattern.format(pattern.parse(value)));
        }
    }

    @Override
    protected final Object onGetDefaultValue(final TypedArray a, final int index) {
        return a.getString(index);
    }

    /** Stores the time chosen in TimePickerDialogFragment ("HH:mm") and shows it in the summary. */
    public final void setTime(final String value) {
        // A listener returning false rejects the value, so nothing is stored and the summary stays
        // as it was.
        if (callChangeListener(value)) {
            persistString(value);
            notifyChanged();
        }
    }

    static {
        timeFormatter = DateTimeFormatter.ofPattern("HH:mm");
        localizedTimeFormatter = DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT);
    }
}
