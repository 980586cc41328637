/*
 * Shows a bare TimePicker whose 12- or 24-hour mode follows the device setting, fills it from the
 * preference's stored string when bound, and writes the time back only on a positive close.
 * timePicker is assigned in onCreateDialogView, so the bind and close callbacks depend on that
 * having run first.
 */
package com.solvivex.toolkitx.view.preference;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TimePicker;

import androidx.preference.PreferenceDialogFragmentCompat;

import java.time.LocalTime;

/**
 * The dialog of TimePickerPreference: a time picker set to the stored time; OK stores the chosen time as "HH:mm".
 */
public final class TimePickerDialogFragment extends PreferenceDialogFragmentCompat {
    private TimePicker timePicker;

    @Override
    protected View onCreateDialogView(Context context) {
        timePicker = new TimePicker(context);
        timePicker.setIs24HourView(DateFormat.is24HourFormat(context));
        return timePicker;
    }

    @Override
    protected void onBindDialogView(View view) {
        super.onBindDialogView(view);
        TimePickerPreference preference = (TimePickerPreference) getPreference();
        // A missing stored value falls back to "10:00"; a stored string that timeFormatter cannot
        // parse makes LocalTime.parse throw.
        LocalTime time = LocalTime.parse(preference.getSharedPreferences().getString(preference.getKey(), "10:00"),
                TimePickerPreference.timeFormatter);
        timePicker.setHour(time.getHour());
        timePicker.setMinute(time.getMinute());
    }

    @Override
    public void onDialogClosed(boolean positiveResult) {
        // Cancel or dismiss leaves the stored time unchanged.
        if (positiveResult) {
            ((TimePickerPreference) getPreference()).setTime(
                    TimePickerPreference.timeFormatter.format(LocalTime.of(timePicker.getHour(), timePicker.getMinute())));
        }
    }
}
