package com.solvivex.toolkitx.view.preference;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceDialogFragmentCompat;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;

import com.kb.apps.earthquakes.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.LocalTime;

import app.settings.RemoteConfigRepository;

@RunWith(RobolectricTestRunner.class)
public class TimePickerPreferenceTest {
    public static class Host extends PreferenceFragmentCompat {
        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            setPreferencesFromResource(R.xml.preferences, rootKey);
        }
    }

    private static TimePicker findPicker(View view) {
        if (view instanceof TimePicker) return (TimePicker) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TimePicker picker = findPicker(((ViewGroup) view).getChildAt(i));
                if (picker != null) return picker;
            }
        }
        return null;
    }

    /** The time preference's dialog (as SettingsFragment opens it) stores the chosen "HH:mm"; the summary shows it. */
    @Test
    @SuppressWarnings("deprecation")
    public void dialogStoresChosenTimeAndSummaryShowsIt() throws Exception {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.setup().get();
        Host host = new Host();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, host).commitNow();
        TimePickerPreference preference = host.findPreference("notification_time");

        PreferenceDialogFragmentCompat dialog =
                RemoteConfigRepository.dialogAdapter.get(preference.getClass()).newInstance();
        Bundle args = new Bundle(1);
        args.putString("key", preference.getKey());
        dialog.setArguments(args);
        dialog.setTargetFragment(host, 0);
        dialog.show(activity.getSupportFragmentManager(), "SettingsDialog");
        activity.getSupportFragmentManager().executePendingTransactions();
        TimePicker picker = findPicker(dialog.getDialog().getWindow().getDecorView());
        picker.setHour(7);
        picker.setMinute(5);
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("07:05", PreferenceManager.getDefaultSharedPreferences(activity).getString("notification_time", null));
        assertEquals(TimePickerPreference.localizedTimeFormatter.format(LocalTime.of(7, 5)), preference.getSummary().toString());
    }
}
