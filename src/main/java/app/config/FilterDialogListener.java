/*
 * Handles the filter dialog's button click. For each of magnitude, distance, depth and duration,
 * it reads the binding's ObservableInt, stores the value in Hawk under a "filter." key, and
 * applies it to the current FilterSettings. It then calls refreshFilterCriteria on the view model
 * once all four values are set.
 */
package app.config;

import android.content.Context;
import android.content.DialogInterface;

import androidx.databinding.ObservableInt;

import app.databinding.DialogFilterBinding;

import com.kb.apps.earthquakes.model.EarthquakeListViewModel;
import com.kb.apps.earthquakes.model.FilterSettings;

import kotlin.jvm.internal.Intrinsics;
import com.orhanobut.hawk.Hawk;

public final class FilterDialogListener implements DialogInterface.OnClickListener {
    public FilterDialogListener(EarthquakeListViewModel viewModel, DialogFilterBinding filterDialogBinding) {
        super();
        this.viewModel = viewModel;
        filterBinding = filterDialogBinding;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
        Intrinsics.checkNotNullParameter(filterBinding, "$filterBinding");

        Object current = viewModel.getFilterCriteria().getValue();
        // The filter criteria must already hold a FilterSettings; checkNotNull throws otherwise,
        // before anything is stored.
        Intrinsics.checkNotNull(current);
        FilterSettings filterSettings = (FilterSettings) current;
        // This context, taken from the dialog layout, is passed to each FilterSettings setter.
        Context context = filterBinding.filterLayout.getContext();
        ObservableInt magnitudeField = filterBinding.magnitude;
        Integer selectedDuration = null;
        // A missing binding field gives null rather than 0, and that null is both stored and
        // passed to the setter.
        Integer magnitude = magnitudeField != null ? Integer.valueOf(magnitudeField.get()) : null;
        // The value is stored before it is applied, so it stays stored even if the setter that
        // follows throws.
        Hawk.put("filter.magnitude", magnitude);
        ObservableInt magnitudeField2 = filterBinding.magnitude;
        // The field is read again instead of reusing magnitude; on this thread both reads return
        // the same value.
        filterSettings.setMagnitudeFromPreference(context, magnitudeField2 != null ? Integer.valueOf(magnitudeField2.get()) : null);
        ObservableInt distanceField = filterBinding.distance;
        Integer distance = distanceField != null ? Integer.valueOf(distanceField.get()) : null;
        Hawk.put("filter.distance", distance);
        ObservableInt distanceField2 = filterBinding.distance;
        filterSettings.setDistanceFromPreference(context, distanceField2 != null ? Integer.valueOf(distanceField2.get()) : null);
        ObservableInt depthField = filterBinding.depth;
        Integer depth = depthField != null ? Integer.valueOf(depthField.get()) : null;
        Hawk.put("filter.depth", depth);
        ObservableInt depthField2 = filterBinding.depth;
        filterSettings.setDepthFromPreference(context, depthField2 != null ? Integer.valueOf(depthField2.get()) : null);
        ObservableInt durationField = filterBinding.duration;
        Integer duration = durationField != null ? Integer.valueOf(durationField.get()) : null;
        Hawk.put("filter.duration", duration);
        ObservableInt durationField2 = filterBinding.duration;
        // Duration follows the same rule as the others: selectedDuration stays null when the
        // binding has no duration field.
        if (durationField2 != null) {
            selectedDuration = Integer.valueOf(durationField2.get());
        }
        filterSettings.setDurationFromPreference(context, selectedDuration);
        // Runs last, so the refresh sees all four values already applied to filterSettings.
        viewModel.refreshFilterCriteria();
    }

    public final EarthquakeListViewModel viewModel;
    public final DialogFilterBinding filterBinding;
}
